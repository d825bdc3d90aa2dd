package com.zennetec.nowchat.di;
import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ChatFragment_MembersInjector;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.InlineTopicPickerListAdapter;
import com.zennetec.nowchat.ui.NewMessagesViewController;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.controls.LoadingIndicatorControl;
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl;
import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl;
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl;
import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl;
import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl;
import com.zennetec.nowchat.ui.controls.inline.InlineControl;
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl;
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl;
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl;
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl;
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl;
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl;
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import com.zennetec.nowchat.ui.views.EndConversationWarningDialogFragment;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultLocaleFactory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultZoneIdFactory;
import com.zennetec.nowchat.utilities.date.LocaleProvider;

import gv.a;
import java.util.Map;
import tt.g;
import tt.j;

/**
 * Dagger component for the chat feature. Its nested factories create one subcomponent per view,
 * activity or fragment. Each keeps references to the components above it, so it can reuse their
 * objects instead of building its own.
 */
public final class DaggerNowChatComponent {

  /**
   * Factory for the OptionSelectView subcomponent. It holds only the root component, so the
   * subcomponent it builds cannot reach anything owned by the chat activity subcomponent.
   */
  private static final class OptionSelectViewSubcomponentFactory implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private OptionSelectViewSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent create(
        OptionSelectView view) {
      j.b(view);
      return new OptionSelectViewSubcomponentImpl(nowChatComponentImpl, view);
    }
  }

  /**
   * Tied to the root component only, like the OptionSelectView factory, so PermissionsActivity
   * gets nothing from the chat activity subcomponent.
   */
  private static final class PermissionsActivitySubcomponentFactory implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private PermissionsActivitySubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent create(
        PermissionsActivity activity) {
      j.b(activity);
      return new PermissionsActivitySubcomponentImpl(nowChatComponentImpl, activity);
    }
  }

  /**
   * From here on, each fragment factory takes both the root component and the chat activity
   * subcomponent, so the subcomponent it builds can use objects held at either level. This one
   * serves TopicPickerDialogFragment, even though the interface it implements has SingleCategory
   * in its name. The pairing follows the parameter type of create, not the module name.
   */
  private static final class TopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private TopicPickerDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent create(
        TopicPickerDialogFragment fragment) {
      j.b(fragment);
      return new TopicPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * This factory serves CategoryTopicPickerDialogFragment through the interface from
   * ChatActivityModule_BindTopicPickerDialogFragment, which is the reverse of the factory above.
   * Each interface must stay with its own fragment type, whatever the module names suggest.
   */
  private static final class CategoryTopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CategoryTopicPickerDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent create(
        CategoryTopicPickerDialogFragment fragment) {
      j.b(fragment);
      return new CategoryTopicPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * ChatClosePromptDialogFragment is bound through the module named for a force-end conversation
   * warning. This binding is separate from the one for EndConversationWarningDialogFragment below.
   */
  private static final class ChatClosePromptDialogFragmentSubcomponentFactory implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ChatClosePromptDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent create(
        ChatClosePromptDialogFragment fragment) {
      j.b(fragment);
      return new ChatClosePromptDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  private static final class EndConversationWarningDialogFragmentSubcomponentFactory implements ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private EndConversationWarningDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent create(
        EndConversationWarningDialogFragment fragment) {
      j.b(fragment);
      return new EndConversationWarningDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  private static final class ErrorDialogFragmentSubcomponentFactory implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ErrorDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent create(
        ErrorDialogFragment fragment) {
      j.b(fragment);
      return new ErrorDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  private static final class FullScreenCarouselFragmentSubcomponentFactory implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private FullScreenCarouselFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent create(
        FullScreenCarouselFragment fragment) {
      j.b(fragment);
      return new FullScreenCarouselFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Subcomponent for ChatFragment. The control fields below feed the map of inline controls, one
   * entry per control class, alongside entries taken from the chat activity subcomponent and from
   * the control factories.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private a<AllTopicsButtonControl> allTopicsButtonControlProvider;

    private a<ClientMessageInlineControl> clientMessageInlineControlProvider;

    private a<ServerMessageInlineControl> serverMessageInlineControlProvider;

    private a<TypingIndicatorControl> typingIndicatorControlProvider;

    private a<SkipQuestionButtonControl> skipQuestionButtonControlProvider;

    private a<PromotedTopicsButtonControl> promotedTopicsButtonControlProvider;

    private a<TimePickerControl> timePickerControlProvider;

    private a<DateTimePickerControl> dateTimePickerControlProvider;

    private a<DatePickerControl> datePickerControlProvider;

    private a<LoadingIndicatorControl> loadingIndicatorControlProvider;

    private a<ImageOutputControl> imageOutputControlProvider;

    private a<ImageResponseControl> imageResponseControlProvider;

    private a<LinkInlineControl> linkInlineControlProvider;

    private a<MultiLinkInlineControl> multiLinkInlineControlProvider;

    private a<GeolocationCustomControl> geolocationCustomControlProvider;

    private a<MoreMultipartInlineControl> moreMultipartInlineControlProvider;

    private a<OutputHtmlInlineControl> outputHtmlInlineControlProvider;

    private a<OutputHtmlInlineCardControl> outputHtmlInlineCardControlProvider;

    private a<WaitingForAgentControl> waitingForAgentControlProvider;

    private a<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

    private a<CardCarouselInlineControl> cardCarouselInlineControlProvider;

    private a<OutputCardControl> outputCardControlProvider;

    /**
     * Fills every injected member of the fragment and returns the same instance.
     * InlineTopicPickerListAdapter and NewMessagesViewController are created new on each call, so
     * two fragments never share them. The view model factory, image loader and activity come from
     * the chat activity subcomponent. The theming manager, chat service and long-click menu
     * manager come from the root component.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      ChatFragment_MembersInjector.injectAdapter(instance, conversationAdapter());
      ChatFragment_MembersInjector.injectSuggestionsAdapter(instance, new InlineTopicPickerListAdapter());
      ChatFragment_MembersInjector.injectTextInputControl(instance, anchoredTextInputControl());
      ChatFragment_MembersInjector.injectAnchoredButtonControl(instance, anchoredButtonControl());
      ChatFragment_MembersInjector.injectPickerAnchoredButtonsControl(instance, pickerAnchoredButtonsControl());
      ChatFragment_MembersInjector.injectNewMessagesViewController(instance, new NewMessagesViewController());
      ChatFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatFragment_MembersInjector.injectChatService(instance, nowChatComponentImpl.chatServiceProvider.get());
      ChatFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.arg0);
      ChatFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      // Moshi comes straight from the NetModule factory method rather than from a field held here.
      ChatFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      ChatFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      return instance;
    }

    /**
     * Builds a new LocaleProvider on each call from the default locale and default zone ID.
     * Nothing here keeps the result between calls.
     */
    private LocaleProvider localeProvider() {
      return new LocaleProvider(DateTimeModule_Companion_ProvideDefaultLocaleFactory.provideDefaultLocale(), DateTimeModule_Companion_ProvideDefaultZoneIdFactory.provideDefaultZoneId());
    }

    /**
     * Keys are the concrete control classes. Each value is where the control of that class is
     * obtained.
     */
    private Map<Class<? extends InlineControl>, a<InlineControl>> mapOfClassOfAndProviderOfInlineControl(
        ) {
      // The 29 passed first equals the number of entries chained after it, so keep the two in step
      // when a control is added or removed. The raw (a) casts are needed because Java generics are
      // invariant: without them an a<AllTopicsButtonControl> cannot be stored where an
      // a<InlineControl> is expected. FileUploadControl is the only entry taken from the chat
      // activity subcomponent. The entries written as X_Factory.create() have no field in this
      // class.
      return g.<Class<? extends InlineControl>, a<InlineControl>>b(29).c(AllTopicsButtonControl.class, (a) allTopicsButtonControlProvider).c(SystemActionMessageControl.class, (a) SystemActionMessageControl_Factory.create()).c(SkipQuestionButtonControl.class, (a) skipQuestionButtonControlProvider).c(ServerMessageInlineControl.class, (a) serverMessageInlineControlProvider).c(ClientMessageInlineControl.class, (a) clientMessageInlineControlProvider).c(PromotedTopicsButtonControl.class, (a) promotedTopicsButtonControlProvider).c(TypingIndicatorControl.class, (a) typingIndicatorControlProvider).c(DateTimePickerControl.class, (a) dateTimePickerControlProvider).c(DatePickerControl.class, (a) datePickerControlProvider).c(TimePickerControl.class, (a) timePickerControlProvider).c(ImageOutputControl.class, (a) imageOutputControlProvider).c(ImageResponseControl.class, (a) imageResponseControlProvider).c(FileUploadControl.class, (a) chatActivitySubcomponentImpl.fileUploadControlProvider).c(LinkInlineControl.class, (a) linkInlineControlProvider).c(MultiLinkInlineControl.class, (a) multiLinkInlineControlProvider).c(GeolocationCustomControl.class, (a) geolocationCustomControlProvider).c(GeoMapCustomControl.class, (a) GeoMapCustomControl_Factory.create()).c(MoreMultipartInlineControl.class, (a) moreMultipartInlineControlProvider).c(OutputHtmlInlineControl.class, (a) outputHtmlInlineControlProvider).c(OutputHtmlInlineCardControl.class, (a) outputHtmlInlineCardControlProvider).c(LoadingIndicatorControl.class, (a) loadingIndicatorControlProvider).c(PictureCarouselInlineControl.class, (a) pictureCarouselInlineControlProvider).c(CardCarouselInlineControl.class, (a) cardCarouselInlineControlProvider).c(SeparatorControl.class, (a) SeparatorControl_Factory.create()).c(UnreadDividerControl.class, (a) UnreadDividerControl_Factory.create()).c(EmptyInlineControl.class, (a) EmptyInlineControl_Factory.create()).c(WaitingForAgentControl.class, (a) waitingForAgentControlProvider).c(TableOutputControl.class, (a) TableOutputControl_Factory.create()).c(OutputCardControl.class, (a) outputCardControlProvider).a();
    }

    /**
     * Each call builds a fresh chain of MarkdownUtils, WebViewMarkwonPlugin and
     * WebViewLinkResolver. Only the link launcher at the end of the chain comes from the root
     * component.
     */
    private MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    /**
     * A new instance on each call. The theming manager and list picker repository it wraps come
     * from the root component and are shared with the rest of the component.
     */
    private PickerAnchoredButtonsControl pickerAnchoredButtonsControl() {
      return new PickerAnchoredButtonsControl(nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.listPickerRepoProvider.get());
    }

    private WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    private WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }
}
