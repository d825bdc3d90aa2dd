package com.zennetec.nowchat.di;

import androidx.fragment.app.Fragment;
import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ConversationAdapter;
import com.zennetec.nowchat.ui.controls.AnchoredButtonControl;
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebChromeClient_Factory;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlWebViewClient_Factory;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl_Factory;
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment;
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory_Impl;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.MarkdownUtils_Factory;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewLinkResolver_Factory;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin_Factory;
import com.zennetec.nowchat.utilities.date.DateFormatter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Needed for the raw Provider cast used when exposing the fragment as a Fragment.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerNowChatComponent {

  // This subcomponent is created per ChatFragment. It builds the inline control providers from
  // bindings held by the app-level and activity-level components it keeps references to. Only the
  // fragment and bottom sheet launcher providers cache their result. The other providers are used
  // as created.
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

    private Provider<ChatFragment> fragmentProvider;

    private Provider<Fragment> provideFragmentProvider;

    private Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

    private Provider<CardCarouselInlineControl> cardCarouselInlineControlProvider;

    private Provider<ServerMessageInlineControl> serverMessageInlineControlProvider;

    private Provider<ClientMessageInlineControl> clientMessageInlineControlProvider;

    private Provider<MarkdownUtils> markdownUtilsProvider;

    private Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider;

    private Provider<WebViewLinkResolver> webViewLinkResolverProvider;

    private Provider<LoadingIndicatorControl> loadingIndicatorControlProvider;

    private Provider<PromotedTopicsButtonControl> promotedTopicsButtonControlProvider;

    private Provider<AllTopicsButtonControl> allTopicsButtonControlProvider;

    private Provider<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

    private Provider<TypingIndicatorControl> typingIndicatorControlProvider;

    private Provider<DateTimePickerControl> dateTimePickerControlProvider;

    private Provider<DatePickerControl> datePickerControlProvider;

    private Provider<TimePickerControl> timePickerControlProvider;

    private Provider<ImageOutputControl> imageOutputControlProvider;

    private Provider<ImageResponseControl> imageResponseControlProvider;

    private Provider<LinkInlineControl> linkInlineControlProvider;

    private Provider<MultiLinkInlineControl> multiLinkInlineControlProvider;

    private Provider<GeolocationCustomControl> geolocationCustomControlProvider;

    private Provider<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

    private Provider<OutputHtmlWebViewClient> outputHtmlWebViewClientProvider;

    private Provider<OutputHtmlWebChromeClient> outputHtmlWebChromeClientProvider;

    private Provider<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

    private Provider<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

    /**
     * This field holds the concrete factory type rather than a Provider interface, because that is
     * the type the builder factory's create method receives.
     */
    private ProgressViewProvider_Factory progressViewProvider;

    private Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    private Provider<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

    private Provider<OutputCardControl> outputCardControlProvider;

    private Provider<WaitingForAgentControl> waitingForAgentControlProvider;

    /**
     * The parent components must be stored before initialize runs, because initialize reads their
     * provider fields. Swapping these steps would throw a NullPointerException on the first
     * dereference.
     */
    private ChatFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatFragment fragmentParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      initialize(fragmentParam);

    }

    /**
     * Order matters here: each factory keeps the Provider reference it is given at create time,
     * and every field starts out null. A provider must be assigned before any line that passes it
     * on. For example, webViewLinkResolverProvider feeds webViewMarkwonPluginProvider, which feeds
     * markdownUtilsProvider, which the two message controls then take. Moving a consumer above its
     * source would hand it null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChatFragment fragmentParam) {
      this.allTopicsButtonControlProvider = AllTopicsButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider);
      this.skipQuestionButtonControlProvider = SkipQuestionButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider);
      this.webViewLinkResolverProvider = WebViewLinkResolver_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.webViewMarkwonPluginProvider = WebViewMarkwonPlugin_Factory.create(webViewLinkResolverProvider);
      this.markdownUtilsProvider = MarkdownUtils_Factory.create(webViewMarkwonPluginProvider);
      this.serverMessageInlineControlProvider = ServerMessageInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, markdownUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      this.clientMessageInlineControlProvider = ClientMessageInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, markdownUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      this.promotedTopicsButtonControlProvider = PromotedTopicsButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themeColorSupplierProvider);
      this.typingIndicatorControlProvider = TypingIndicatorControl_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.provideSessionInfoDaoProvider);
      this.dateTimePickerControlProvider = DateTimePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.datePickerControlProvider = DatePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.timePickerControlProvider = TimePickerControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.dateFormatUtilsProvider);
      this.imageOutputControlProvider = ImageOutputControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider);
      this.imageResponseControlProvider = ImageResponseControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      this.linkInlineControlProvider = LinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.multiLinkInlineControlProvider = MultiLinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.geolocationCustomControlProvider = GeolocationCustomControl_Factory.create(chatActivitySubcomponentImpl.activityProvider, nowChatComponentImpl.provideSessionContextDaoProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.themingManagerProvider);
      this.moreMultipartInlineControlProvider = MoreMultipartInlineControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      this.outputHtmlWebViewClientProvider = OutputHtmlWebViewClient_Factory.create(nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.providesAssetManagerProvider, nowChatComponentImpl.nowChatProvider);
      this.outputHtmlWebChromeClientProvider = OutputHtmlWebChromeClient_Factory.create(chatActivitySubcomponentImpl.activityProvider, nowChatComponentImpl.linkLauncherProvider);
      // Both HTML controls take the same two client providers and the same base URL and URL utils.
      // Neither client provider is wrapped in DoubleCheck here.
      this.outputHtmlInlineControlProvider = OutputHtmlInlineControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider);
      this.outputHtmlInlineCardControlProvider = OutputHtmlInlineCardControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      this.progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider, nowChatComponentImpl.themingManagerProvider);
      // progressViewProvider is kept as the concrete factory type because
      // ProgressViewBuilderFactory_Impl.create takes it directly. The chain runs progress view,
      // then builder factory, then loading indicator, and must stay in that order.
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.create(progressViewProvider);
      this.loadingIndicatorControlProvider = LoadingIndicatorControl_Factory.create(progressViewBuilderFactoryProvider, nowChatComponentImpl.provideResourcesProvider);
      this.pictureCarouselInlineControlProvider = PictureCarouselInlineControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.applicationProvider);
      // The fragment passed to this subcomponent is fixed for its whole life. Each get() returns
      // that same object.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // The raw cast lets the fragment be served where a Fragment is asked for. DoubleCheck caches
      // the first get() result, so every consumer sees the same fragment. This cast is why the
      // class-level unchecked and rawtypes warnings are suppressed.
      this.provideFragmentProvider = DoubleCheck.provider((Provider) fragmentProvider);
      // The launcher is wrapped in DoubleCheck, so one instance lives for this subcomponent. The
      // card carousel and output card controls below share it. It must be built after
      // provideFragmentProvider and before either of those controls.
      this.bottomSheetLauncherProvider = DoubleCheck.provider(BottomSheetLauncher_Factory.create(NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
      this.cardCarouselInlineControlProvider = CardCarouselInlineControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themeColorSupplierProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, bottomSheetLauncherProvider, chatActivitySubcomponentImpl.viewModelFactoryProvider, nowChatComponentImpl.feedbackUIHandlerProvider);
      this.waitingForAgentControlProvider = WaitingForAgentControl_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.outputCardControlProvider = OutputCardControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, nowChatComponentImpl.longClickMenuManagerProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.linkLauncherProvider, bottomSheetLauncherProvider, nowChatComponentImpl.feedbackUIHandlerProvider);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    /**
     * Builds a new control on every call. The theming manager is fetched from its provider at that
     * moment.
     */
    private AnchoredButtonControl anchoredButtonControl() {
      return new AnchoredButtonControl(nowChatComponentImpl.themingManagerProvider.get());
    }

    /**
     * Builds a new control on every call. The topic category repo is read through its provider at
     * call time.
     */
    private AnchoredTextInputControl anchoredTextInputControl() {
      return new AnchoredTextInputControl(nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider.get());
    }

    /**
     * The nowChat value is read straight from the app component's field rather than through a
     * provider.
     */
    private DateFormatter dateFormatter() {
      return new DateFormatter(localeProvider(), nowChatComponentImpl.nowChat, nowChatComponentImpl.context());
    }

    /**
     * Each call builds a new adapter with a fresh DateFormatter and control map. Calling this
     * twice gives two adapters that share no formatter.
     */
    private ConversationAdapter conversationAdapter() {
      return new ConversationAdapter(mapOfClassOfAndProviderOfInlineControl(), chatActivitySubcomponentImpl.imageLoader(), nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.linkLauncherProvider.get(), markdownUtils(), nowChatComponentImpl.resources(), nowChatComponentImpl.longClickMenuManagerProvider.get(), dateFormatter());
    }
  }

  // This dialog subcomponent keeps only the activity subcomponent. The dialog instance passed to
  // the constructor is not stored. All values come from the activity level at injection time.
  private static final class FileTypeSelectionDialogFragmentSubcomponentImpl implements ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent {
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private FileTypeSelectionDialogFragmentSubcomponentImpl(
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        FileTypeSelectionDialogFragment instanceParam) {
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

    }

    @Override
    public void inject(FileTypeSelectionDialogFragment fileTypeSelectionDialogFragment) {
      injectFileTypeSelectionDialogFragment(fileTypeSelectionDialogFragment);
    }

    /**
     * The same instance is returned after its members are set, so the caller can use the result
     * directly.
     */
    private FileTypeSelectionDialogFragment injectFileTypeSelectionDialogFragment(
        FileTypeSelectionDialogFragment instance) {
      dagger.android.support.e.a(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // A view model factory is obtained from the activity subcomponent on each injection and set
      // on the dialog.
      FileTypeSelectionDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }
}
