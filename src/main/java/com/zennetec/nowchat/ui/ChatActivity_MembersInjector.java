package com.zennetec.nowchat.ui;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.utilities.ImageLoader;

import dagger.android.DispatchingAndroidInjector;

import gv.a;

import rt.b;

/**
 * Copies nine values into ChatActivity's fields; it builds none of them and keeps no reference to
 * the activity after injection.
 */
public final class ChatActivity_MembersInjector implements b<ChatActivity> {
    private final a<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final a<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final a<ImageLoader> imageLoaderProvider;

    private final a<ThemingManager> themingManagerProvider;

    private final a<NowChat> nowChatProvider;

    private final a<UIInteractionHandler> uiInteractionHandlerProvider;

    private final a<ContactSupportManager> contactSupportManagerProvider;

    private final a<LongClickMenuManager> longClickMenuManagerProvider;

    private final a<FeedbackUIHandler> feedbackUiHandlerProvider;

    /**
     * Parameters come in a different order than the fields are declared, with the image loader
     * before the view-model factory. Every type differs, so a swapped argument fails to compile
     * instead of miswiring a field.
     */
    public ChatActivity_MembersInjector(
            a<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            a<ImageLoader> imageLoaderProvider,
            a<ViewModelProvider.Factory> viewModelFactoryProvider,
            a<ThemingManager> themingManagerProvider,
            a<NowChat> nowChatProvider,
            a<UIInteractionHandler> uiInteractionHandlerProvider,
            a<ContactSupportManager> contactSupportManagerProvider,
            a<LongClickMenuManager> longClickMenuManagerProvider,
            a<FeedbackUIHandler> feedbackUiHandlerProvider) {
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
     * Returns a new injector on every call; nothing is cached or shared between calls.
     */
    public static b<ChatActivity> create(
            a<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            a<ImageLoader> imageLoaderProvider,
            a<ViewModelProvider.Factory> viewModelFactoryProvider,
            a<ThemingManager> themingManagerProvider,
            a<NowChat> nowChatProvider,
            a<UIInteractionHandler> uiInteractionHandlerProvider,
            a<ContactSupportManager> contactSupportManagerProvider,
            a<LongClickMenuManager> longClickMenuManagerProvider,
            a<FeedbackUIHandler> feedbackUiHandlerProvider) {
         return new ChatActivity_MembersInjector(dispatchingAndroidInjectorProvider, imageLoaderProvider, viewModelFactoryProvider, themingManagerProvider, nowChatProvider, uiInteractionHandlerProvider, contactSupportManagerProvider, longClickMenuManagerProvider, feedbackUiHandlerProvider);
    }

    /**
     * Calls get() once per field on every injection, so injecting the same activity twice
     * overwrites all nine fields with whatever the holders return then. If one get() throws,
     * fields set before it keep their new values and the rest keep their old ones.
     */
    @Override
    public void injectMembers(ChatActivity instance) {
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
     * Each setter writes the field directly, so ChatActivity must keep these fields non-private
     * and reachable from this package. A null from a holder is stored as given, with no check.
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
