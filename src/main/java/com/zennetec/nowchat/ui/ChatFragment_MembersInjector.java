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

import gv.a;

import rt.b;

/**
 * Copies thirteen values into ChatFragment's fields, in the order listed in injectMembers.
 */
public final class ChatFragment_MembersInjector implements b<ChatFragment> {
    private final a<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final a<ConversationAdapter> adapterProvider;

    private final a<InlineTopicPickerListAdapter> suggestionsAdapterProvider;

    private final a<AnchoredTextInputControl> textInputControlProvider;

    private final a<AnchoredButtonControl> anchoredButtonControlProvider;

    private final a<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider;

    private final a<NewMessagesViewController> newMessagesViewControllerProvider;

    private final a<ThemingManager> themingManagerProvider;

    private final a<ChatService> chatServiceProvider;

    private final a<FragmentActivity> fragmentActivityProvider;

    private final a<ImageLoader> imageLoaderProvider;

    private final a<Moshi> moshiProvider;

    private final a<LongClickMenuManager> longClickMenuManagerProvider;

    /**
     * Parameter order matches the field order. All thirteen types differ, so a swapped argument
     * fails to compile.
     */
    public ChatFragment_MembersInjector(a<ViewModelProvider.Factory> viewModelFactoryProvider,
            a<ConversationAdapter> adapterProvider,
            a<InlineTopicPickerListAdapter> suggestionsAdapterProvider,
            a<AnchoredTextInputControl> textInputControlProvider,
            a<AnchoredButtonControl> anchoredButtonControlProvider,
            a<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider,
            a<NewMessagesViewController> newMessagesViewControllerProvider,
            a<ThemingManager> themingManagerProvider,
            a<ChatService> chatServiceProvider,
            a<FragmentActivity> fragmentActivityProvider,
            a<ImageLoader> imageLoaderProvider, a<Moshi> moshiProvider,
            a<LongClickMenuManager> longClickMenuManagerProvider) {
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

    public static b<ChatFragment> create(
            a<ViewModelProvider.Factory> viewModelFactoryProvider,
            a<ConversationAdapter> adapterProvider,
            a<InlineTopicPickerListAdapter> suggestionsAdapterProvider,
            a<AnchoredTextInputControl> textInputControlProvider,
            a<AnchoredButtonControl> anchoredButtonControlProvider,
            a<PickerAnchoredButtonsControl> pickerAnchoredButtonsControlProvider,
            a<NewMessagesViewController> newMessagesViewControllerProvider,
            a<ThemingManager> themingManagerProvider,
            a<ChatService> chatServiceProvider,
            a<FragmentActivity> fragmentActivityProvider,
            a<ImageLoader> imageLoaderProvider, a<Moshi> moshiProvider,
            a<LongClickMenuManager> longClickMenuManagerProvider) {
         return new ChatFragment_MembersInjector(viewModelFactoryProvider, adapterProvider, suggestionsAdapterProvider, textInputControlProvider, anchoredButtonControlProvider, pickerAnchoredButtonsControlProvider, newMessagesViewControllerProvider, themingManagerProvider, chatServiceProvider, fragmentActivityProvider, imageLoaderProvider, moshiProvider, longClickMenuManagerProvider);
    }

    /**
     * Every call fetches all thirteen values from their holders and overwrites the fields, even
     * ones already set. An exception from any get() stops the remaining assignments. On a fresh
     * fragment, the later fields stay null.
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
        // The FragmentActivity comes from its holder, not from the fragment itself.
        injectFragmentActivity(instance, fragmentActivityProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectMoshi(instance, moshiProvider.get());
        injectLongClickMenuManager(instance, longClickMenuManagerProvider.get());
    }

    /**
     * Setters write fields directly, so ChatFragment's fields must stay non-private and visible in
     * this package. Null is stored as given.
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
