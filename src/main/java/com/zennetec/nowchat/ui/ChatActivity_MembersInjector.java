/*
 * Sets the dependency fields of a ChatActivity that already exists, drawing each value from one of
 * nine Providers. The Providers are captured once, through the constructor or create. Every
 * injectMembers call asks each of them for a value with get() and passes it to a static setter,
 * which assigns the matching field directly. The setters are public and static, so one field can
 * also be set without building the injector. Whether get() returns a new or a shared object is up
 * to each Provider.
 */
package com.zennetec.nowchat.ui;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.ImageLoader;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    /**
     * Fields are declared with viewModelFactoryProvider before imageLoaderProvider, but the
     * constructor takes them the other way round. Callers must follow the constructor's order.
     * Every Provider here has a different type argument, so passing two of them in swapped
     * positions fails to compile instead of misassigning.
     */
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<ThemingManager> themingManagerProvider;

    private final Provider<NowChat> nowChatProvider;

    private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

    private final Provider<ContactSupportManager> contactSupportManagerProvider;

    private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

    private final Provider<FeedbackUIHandler> feedbackUiHandlerProvider;

    public ChatActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<NowChat> nowChatProvider,
            Provider<UIInteractionHandler> uiInteractionHandlerProvider,
            Provider<ContactSupportManager> contactSupportManagerProvider,
            Provider<LongClickMenuManager> longClickMenuManagerProvider,
            Provider<FeedbackUIHandler> feedbackUiHandlerProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.nowChatProvider = nowChatProvider;
        this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
        this.contactSupportManagerProvider = contactSupportManagerProvider;
        this.longClickMenuManagerProvider = longClickMenuManagerProvider;
        this.feedbackUiHandlerProvider = feedbackUiHandlerProvider;
    }

    /**
     * A static route to the constructor that returns the MembersInjector interface type. Nothing
     * is cached, so each call builds a separate injector over the same Providers.
     */
    public static MembersInjector<ChatActivity> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<NowChat> nowChatProvider,
            Provider<UIInteractionHandler> uiInteractionHandlerProvider,
            Provider<ContactSupportManager> contactSupportManagerProvider,
            Provider<LongClickMenuManager> longClickMenuManagerProvider,
            Provider<FeedbackUIHandler> feedbackUiHandlerProvider) {
         return new ChatActivity_MembersInjector(dispatchingAndroidInjectorProvider, imageLoaderProvider, viewModelFactoryProvider, themingManagerProvider, nowChatProvider, uiInteractionHandlerProvider, contactSupportManagerProvider, longClickMenuManagerProvider, feedbackUiHandlerProvider);
    }

    /**
     * Calls get() exactly once per Provider on each injection. With a Provider whose get() builds
     * an object, every activity injected receives its own instance, and the objects are built in
     * the order the statements appear.
     */
    @Override
    public void injectMembers(ChatActivity instance) {
        // The activity's DispatchingAndroidInjector is set before its other dependencies. Anything
        // the activity does with it before injectMembers returns would still see the later fields
        // unset.
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectThemingManager(instance, themingManagerProvider.get());
        injectNowChat(instance, nowChatProvider.get());
        injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
        injectContactSupportManager(instance, contactSupportManagerProvider.get());
        injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
        injectFeedbackUiHandler(instance, feedbackUiHandlerProvider.get());
    }

    /**
     * The setters appear in alphabetical order, not in injection order. Each one writes straight
     * to a field of ChatActivity, so those fields cannot be private and must stay visible in this
     * package. There is no null check, so a null argument is stored as null.
     */
    public static void injectContactSupportManager(ChatActivity instance,
            ContactSupportManager contactSupportManager) {
        instance.contactSupportManager = contactSupportManager;
    }

    public static void injectDispatchingAndroidInjector(ChatActivity instance,
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectFeedbackUiHandler(ChatActivity instance,
            FeedbackUIHandler feedbackUiHandler) {
        instance.feedbackUiHandler = feedbackUiHandler;
    }

    public static void injectImageLoader(ChatActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectLongClickMenuManager(ChatActivity instance,
            LongClickMenuManager longClickMenuManager) {
        instance.longClickMenuManager = longClickMenuManager;
    }

    public static void injectNowChat(ChatActivity instance, NowChat nowChat) {
        instance.nowChat = nowChat;
    }

    public static void injectThemingManager(ChatActivity instance, ThemingManager themingManager) {
        instance.themingManager = themingManager;
    }

    public static void injectUiInteractionHandler(ChatActivity instance,
            UIInteractionHandler uiInteractionHandler) {
        instance.uiInteractionHandler = uiInteractionHandler;
    }

    public static void injectViewModelFactory(ChatActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
