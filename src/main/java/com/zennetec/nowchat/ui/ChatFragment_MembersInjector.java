/*
 * Sets thirteen dependency fields of an existing ChatFragment: adapters, input and button
 * controls, theming, the chat service, the hosting FragmentActivity, an image loader, a Moshi
 * instance and the long-click menu manager. The constructor and create store one Provider per
 * field, in the same order as the field declarations. Each injectMembers call takes one value from
 * every Provider and hands it to a static setter that assigns the field directly. The setters can
 * also be called alone, for example to place a single replacement value into a fragment.
 */
package com.zennetec.nowchat.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.controls.AnchoredButtonControl;
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl;
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * If this Provider is ConversationAdapter_Factory, each injection builds a new adapter,
     * because that factory's get() always calls the constructor.
     */
    private final Provider<ConversationAdapter> adapterProvider;

    /**
     * When backed by InlineTopicPickerListAdapter_Factory, every get() yields a fresh adapter even
     * though the factory object itself is a single shared instance.
     */
    private final Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider;

    private final Provider<AnchoredTextInputControl> textInputControlProvider;

    private final Provider<AnchoredButtonControl> anchoredButtonControlProvider;

    private final Provider<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider;

    /**
     * NewMessagesViewController_Factory works the same way. Each fragment injected through it gets
     * its own controller.
     */
    private final Provider<NewMessagesViewController> newMessagesViewControllerProvider;

    private final Provider<ThemingManager> themingManagerProvider;

    private final Provider<ChatService> chatServiceProvider;

    private final Provider<FragmentActivity> fragmentActivityProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<Moshi> moshiProvider;

    private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

    /**
     * Parameters follow the field order exactly. All thirteen Provider types differ, so the
     * compiler rejects any argument placed in the wrong slot.
     */
    public ChatFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ConversationAdapter> adapterProvider,
            Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider,
            Provider<AnchoredTextInputControl> textInputControlProvider,
            Provider<AnchoredButtonControl> anchoredButtonControlProvider,
            Provider<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider,
            Provider<NewMessagesViewController> newMessagesViewControllerProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<ChatService> chatServiceProvider,
            Provider<FragmentActivity> fragmentActivityProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<Moshi> moshiProvider,
            Provider<LongClickMenuManager> longClickMenuManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.adapterProvider = adapterProvider;
        this.suggestionsAdapterProvider = suggestionsAdapterProvider;
        this.textInputControlProvider = textInputControlProvider;
        this.anchoredButtonControlProvider = anchoredButtonControlProvider;
        this.pickerAnchoredButtonsControlProvider = pickerAnchoredButtonsControlProvider;
        this.newMessagesViewControllerProvider = newMessagesViewControllerProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.chatServiceProvider = chatServiceProvider;
        this.fragmentActivityProvider = fragmentActivityProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.moshiProvider = moshiProvider;
        this.longClickMenuManagerProvider = longClickMenuManagerProvider;
    }

    /**
     * Builds a separate injector on every call. Two injectors made from the same Providers still
     * differ only in identity, since they hold the same references.
     */
    public static MembersInjector<ChatFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<ConversationAdapter> adapterProvider,
            Provider<InlineTopicPickerListAdapter> suggestionsAdapterProvider,
            Provider<AnchoredTextInputControl> textInputControlProvider,
            Provider<AnchoredButtonControl> anchoredButtonControlProvider,
            Provider<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider,
            Provider<NewMessagesViewController> newMessagesViewControllerProvider,
            Provider<ThemingManager> themingManagerProvider,
            Provider<ChatService> chatServiceProvider,
            Provider<FragmentActivity> fragmentActivityProvider,
            Provider<ImageLoader> imageLoaderProvider, Provider<Moshi> moshiProvider,
            Provider<LongClickMenuManager> longClickMenuManagerProvider) {
         return new ChatFragment_MembersInjector(viewModelFactoryProvider, adapterProvider, suggestionsAdapterProvider, textInputControlProvider, anchoredButtonControlProvider, pickerAnchoredButtonsControlProvider, newMessagesViewControllerProvider, themingManagerProvider, chatServiceProvider, fragmentActivityProvider, imageLoaderProvider, moshiProvider, longClickMenuManagerProvider);
    }

    /**
     * Makes thirteen get() calls, one per Provider, in declaration order. None of the results is
     * checked or kept by this injector; each goes straight into the fragment.
     */
    @Override
    public void injectMembers(ChatFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectSuggestionsAdapter(instance, suggestionsAdapterProvider.get());
        injectTextInputControl(instance, textInputControlProvider.get());
        injectAnchoredButtonControl(instance, anchoredButtonControlProvider.get());
        injectPickerAnchoredButtonsControl(instance, pickerAnchoredButtonsControlProvider.get());
        injectNewMessagesViewController(instance, newMessagesViewControllerProvider.get());
        injectThemingManager(instance, themingManagerProvider.get());
        injectChatService(instance, chatServiceProvider.get());
        // The FragmentActivity stored here is whatever the Provider returns when the fragment is
        // injected. A later change of activity does not reach this field unless injectMembers or
        // injectFragmentActivity runs again.
        injectFragmentActivity(instance, fragmentActivityProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        // The fragment holds its own Moshi reference rather than creating one. Whether it is
        // shared with other users depends on the Provider.
        injectMoshi(instance, moshiProvider.get());
        injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
    }

    /**
     * Like every setter below, this assigns a field of ChatFragment directly. The field must stay
     * non-private and in this package, and a null argument is stored unchanged.
     */
    public static void injectAdapter(ChatFragment instance, ConversationAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectAnchoredButtonControl(ChatFragment instance,
            AnchoredButtonControl anchoredButtonControl) {
        instance.anchoredButtonControl = anchoredButtonControl;
    }

    public static void injectChatService(ChatFragment instance, ChatService chatService) {
        instance.chatService = chatService;
    }

    public static void injectFragmentActivity(ChatFragment instance,
            FragmentActivity fragmentActivity) {
        instance.fragmentActivity = fragmentActivity;
    }

    public static void injectImageLoader(ChatFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectLongClickMenuManager(ChatFragment instance,
            LongClickMenuManager longClickMenuManager) {
        instance.longClickMenuManager = longClickMenuManager;
    }

    public static void injectMoshi(ChatFragment instance, Moshi moshi) {
        instance.moshi = moshi;
    }

    public static void injectNewMessagesViewController(ChatFragment instance,
            NewMessagesViewController newMessagesViewController) {
        instance.newMessagesViewController = newMessagesViewController;
    }

    public static void injectPickerAnchoredButtonsControl(ChatFragment instance,
            PickerAnchoredButtonsControl pickerAnchoredButtonsControl) {
        instance.pickerAnchoredButtonsControl = pickerAnchoredButtonsControl;
    }

    public static void injectSuggestionsAdapter(ChatFragment instance,
            InlineTopicPickerListAdapter suggestionsAdapter) {
        instance.suggestionsAdapter = suggestionsAdapter;
    }

    public static void injectTextInputControl(ChatFragment instance,
            AnchoredTextInputControl textInputControl) {
        instance.textInputControl = textInputControl;
    }

    public static void injectThemingManager(ChatFragment instance, ThemingManager themingManager) {
        instance.themingManager = themingManager;
    }

    public static void injectViewModelFactory(ChatFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
