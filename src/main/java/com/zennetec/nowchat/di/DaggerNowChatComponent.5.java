package com.zennetec.nowchat.di;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import com.zennetec.nowchat.helpers.RandomUUIDProvider_Factory;
import com.zennetec.nowchat.helpers.UnreadMessageHelper_Factory;
import com.zennetec.nowchat.helpers.UrlUtils_Factory;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ChatMessagePublisher_Factory;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.ConversationHistory_Factory;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.network.PermissionHelper_Factory;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.InitialLoadingTracker;
import com.zennetec.nowchat.ui.InitialLoadingTracker_Factory;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.SessionStateUIHandler_Factory;
import com.zennetec.nowchat.ui.UIInteractionHandler_Factory;
import com.zennetec.nowchat.ui.ViewModelDelayQueue_Factory;
import com.zennetec.nowchat.ui.ViewModelTransformer_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel_Factory;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel_Factory;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.HtmlTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiLinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.UnfurlingCardTransformer_Factory;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.ImageLoader_Factory;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.zennetec.nowchat.utilities.MediaUploader_Factory;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel_Factory;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel_Factory;
import com.zennetec.nowchat.viewmodel.ViewModelFactory_Factory;

import gv.a;
import java.util.Map;

import app.permissions.PermissionFacade;
import permissions.PermissionFacade_Factory;
import app.permissions.PermissionManager;
import permissions.PermissionManager_Factory;

import tt.c_2;
import tt.f;
import tt.h;

public final class DaggerNowChatComponent {

  /**
   * This holds the bindings for one ChatActivity. Parent-level bindings are reached through
   * nowChatComponentImpl. The providers built here are used by the activity and by the fragment
   * factories created in initialize.
   */
  private static final class ChatActivitySubcomponentImpl
      implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    private a<FragmentManager> provideFragmentManagerProvider;

    private a<ChatAndroidViewModel> chatAndroidViewModelProvider;

    private a<ChatMessagePublisher> chatMessagePublisherProvider;

    private a<ConversationHistory> conversationHistoryProvider;

    private a<MediaUploader> mediaUploaderProvider;

    private a<PermissionFacade> permissionFacadeProvider;

    /**
     * Despite its name, this field holds PermissionManager, not PermissionHelper. The chat view
     * model takes this one.
     */
    private a<PermissionManager> permissionHelperProvider;

    private a<InitialLoadingTracker> initialLoadingTrackerProvider;

    private a<SessionStateUIHandler> sessionStateUIHandlerProvider;

    /**
     * This one holds PermissionHelper and feeds FileUploadControl. Swapping it with
     * permissionHelperProvider changes which permission type each consumer receives.
     */
    private a<PermissionHelper> permissionHelperProvider2;

    private a<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider;

    private a<FileUploadControl> fileUploadControlProvider;

    private a<FileTypeSelectionViewModel> fileTypeSelectionViewModelProvider;

    private a<ListPickerViewModel> listPickerViewModelProvider;

    private a<TopicPickerDialogViewModel> topicPickerDialogViewModelProvider;

    private a<ImageLoader> imageLoaderProvider;

    private a<DateTimeTransformer> dateTimeTransformerProvider;

    private a<SystemErrorTransformer> systemErrorTransformerProvider;

    private a<BooleanTransformer> booleanTransformerProvider;

    private a<TopicPickerTransformer> topicPickerTransformerProvider;

    private a<CustomTransformer> customTransformerProvider;

    private a<TextInputTransformer> textInputTransformerProvider;

    private a<MultiPartTransformer> multiPartTransformerProvider;

    private a<FileUploadTransformer> fileUploadTransformerProvider;

    private a<ImageOutputTransformer> imageOutputTransformerProvider;

    private a<SystemActionMessageTransformer> systemActionMessageTransformerProvider;

    private a<SeparatorTransformer> separatorTransformerProvider;

    /**
     * The map is keyed by message type. A type with no entry has no transformer in this graph.
     */
    private a<Map<MessageType, ItemTransformer>> mapOfMessageTypeAndItemTransformerProvider;

    private a<ChatActivity> arg0Provider;

    private a<DisplayOrientationProvider> providesOrientationManagerProvider;

    private a<TableOutputTransformer> tableOutputTransformerProvider;

    /**
     * The view model map is keyed by ViewModel class and is the only input to the view model
     * factory.
     */
    private a<Map<Class<? extends ViewModel>, a<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private a<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory> categoryTopicPickerDialogFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory> chatClosePromptDialogFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory> citationsBottomSheetFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory> contactSupportDialogFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory> endConversationWarningDialogFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory> errorDialogFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory> fileTypeSelectionDialogFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory> fullScreenCarouselFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory> largeImagePreviewDialogFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory> listPickerBottomSheetFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory> themeableDatePickerDialogFragmentSubcomponentFactoryProvider;

    private a<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory> themeableTimePickerDialogFragmentSubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    private void initialize(ChatActivity activity) {
      // Each fragment factory provider builds a new factory on every get call. Nothing is built
      // until a fragment asks for one. Each factory gets both the parent component and this
      // activity subcomponent, so fragments can reach bindings from either level.
      this.chatFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.fileTypeSelectionDialogFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory get() {
          return new FileTypeSelectionDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.themeableDatePickerDialogFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableDatePickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.themeableTimePickerDialogFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableTimePickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.largeImagePreviewDialogFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory get() {
          return new LargeImagePreviewDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.listPickerBottomSheetFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory get() {
          return new ListPickerBottomSheetFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.citationsBottomSheetFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory get() {
          return new CitationsBottomSheetFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.contactSupportDialogFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory get() {
          return new ContactSupportDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.fullScreenCarouselFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory get() {
          return new FullScreenCarouselFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.errorDialogFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory get() {
          return new ErrorDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.endConversationWarningDialogFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory get() {
          return new EndConversationWarningDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.chatClosePromptDialogFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory get() {
          return new ChatClosePromptDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.categoryTopicPickerDialogFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory get() {
          return new CategoryTopicPickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.topicPickerDialogFragmentSubcomponentFactoryProvider = new a<ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory get() {
          return new TopicPickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.topicPickerTransformerProvider = TopicPickerTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      this.booleanTransformerProvider = BooleanTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      this.customTransformerProvider = CustomTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.textInputTransformerProvider = TextInputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      this.systemErrorTransformerProvider = SystemErrorTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The multi-part transformer needs the full transformer map, so the map starts as a delegate filled in below.
      this.multiPartTransformerProvider = MultiPartTransformer_Factory.create(mapOfMessageTypeAndItemTransformerProvider = new c_2<>(),
          nowChatComponentImpl.provideResourcesProvider);
      this.dateTimeTransformerProvider = DateTimeTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      this.fileUploadTransformerProvider = FileUploadTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      this.imageOutputTransformerProvider = ImageOutputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.tableOutputTransformerProvider = TableOutputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.systemActionMessageTransformerProvider = SystemActionMessageTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.separatorTransformerProvider = SeparatorTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The map is filled only here, after every transformer field it names has been assigned.
      // Java passes each field's value at the time of the call, so moving this call above any of
      // those assignments would put a null into the map. The multi-part transformer and the
      // view-model transformer both hold this same map object, so they see every entry added here.
      c_2.a(mapOfMessageTypeAndItemTransformerProvider,
          h.b(21).c(MessageType.TOPIC_PICKER_MESSAGE, topicPickerTransformerProvider)
          .c(MessageType.BOOLEAN_CONTROL_MESSAGE, booleanTransformerProvider)
          .c(MessageType.CUSTOM_CONTROL_MESSAGE, customTransformerProvider)
          .c(MessageType.LIST_PICKER_CONTROL_MESSAGE, nowChatComponentImpl.listPickerTransformerProvider)
          .c(MessageType.INPUT_TEXT_CONTROL_MESSAGE, textInputTransformerProvider)
          .c(MessageType.SYSTEM_ERROR_CONTROL_MESSAGE, systemErrorTransformerProvider)
          .c(MessageType.MULTI_PART_CONTROL_MESSAGE, multiPartTransformerProvider)
          .c(MessageType.DATE_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider)
          .c(MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider)
          .c(MessageType.TIME_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider)
          .c(MessageType.FILE_UPLOAD_CONTROL_MESSAGE, fileUploadTransformerProvider)
          .c(MessageType.IMAGE_OUTPUT_CONTROL_MESSAGE, imageOutputTransformerProvider)
          .c(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE, OutputTextTransformer_Factory.create())
          .c(MessageType.LINK_CONTROL_MESSAGE, LinkTransformer_Factory.create())
          .c(MessageType.GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE, MultiLinkTransformer_Factory.create())
          .c(MessageType.OUTPUT_HTML_CONTROL_MESSAGE, HtmlTransformer_Factory.create())
          .c(MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE, UnfurlingCardTransformer_Factory.create())
          .c(MessageType.OUTPUT_TABLE_CONTROL_MESSAGE, tableOutputTransformerProvider)
          .c(MessageType.OUTPUT_CARD_CONTROL_MESSAGE, nowChatComponentImpl.outputCardTransformerProvider)
          .c(MessageType.SYSTEM, systemActionMessageTransformerProvider)
          .c(MessageType.SEPARATOR, separatorTransformerProvider).b());
      // The orientation provider must be assigned before the unread message helper, which takes it
      // as an argument.
      this.providesOrientationManagerProvider = tt.l_2.a(ApplicationModule_ProvidesOrientationManagerFactory.create(nowChatComponentImpl.provideResConfigurationProvider));
      this.unreadMessageHelperProvider = UnreadMessageHelper_Factory.create(nowChatComponentImpl.provideSessionInfoDaoProvider,
          providesOrientationManagerProvider);
      // The URL helper is shared by the view-model transformer and the image loader, so it is
      // assigned before both.
      this.urlUtilsProvider = UrlUtils_Factory.create(nowChatComponentImpl.baseUrlProvider);
      this.viewModelTransformerProvider = ViewModelTransformer_Factory.create(nowChatComponentImpl.provideSessionInfoDaoProvider,
          nowChatComponentImpl.provideSessionContextDaoProvider,
          nowChatComponentImpl.provideResourcesProvider, mapOfMessageTypeAndItemTransformerProvider,
          unreadMessageHelperProvider, nowChatComponentImpl.actionMessageHandlerProvider,
          nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider,
          nowChatComponentImpl.longClickMenuManagerProvider, urlUtilsProvider);
      this.conversationHistoryProvider = ConversationHistory_Factory.create(nowChatComponentImpl.getPlatformServiceProvider,
          nowChatComponentImpl.provideConsumerAccountIdProvider,
          nowChatComponentImpl.provideSessionContextDaoProvider,
          nowChatComponentImpl.conversationHistoryTransformerProvider,
          nowChatComponentImpl.bindChatRepoProvider, nowChatComponentImpl.nowChatProvider,
          nowChatComponentImpl.conversationRepositoryProvider);
      // The delay queue shares the view-model transformer with the chat view model. It also takes
      // the message delay interval from the parent module.
      this.viewModelDelayQueueProvider = ViewModelDelayQueue_Factory.create(nowChatComponentImpl.bindChatRepoProvider,
          viewModelTransformerProvider, nowChatComponentImpl.provideSessionContextDaoProvider,
          NowChatModule_ProvideMessageDelayIntervalFactory.create());
      // The publisher uses the parent's channel and session id providers. It must exist before the
      // UI interaction handler, which receives it.
      this.chatMessagePublisherProvider = ChatMessagePublisher_Factory.create(nowChatComponentImpl.getPlatformServiceProvider,
          NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.bindChatRepoProvider,
          nowChatComponentImpl.provideChannelIdProvider, nowChatComponentImpl.provideSessionIdProvider);
      this.mediaUploaderProvider = MediaUploader_Factory.create(nowChatComponentImpl.getOkHttpClientProvider,
          nowChatComponentImpl.provideContentResolverProvider, NetModule_Companion_GetMoshiFactory.create(),
          nowChatComponentImpl.baseUrlProvider, nowChatComponentImpl.nowChatProvider);
      // The activity given to initialize enters the graph only through arg0Provider. The fragment
      // manager is derived from it, so the fragment manager belongs to this activity instance.
      this.provideFragmentManagerProvider = ChatActivityModule_ProvideFragmentManagerFactory.create(arg0Provider = f.a(activity));
      // The UI interaction handler needs the message publisher, media uploader and fragment
      // manager, so those three must be assigned above this line. It is passed in turn to the chat
      // view model and to the file upload control.
      this.uIInteractionHandlerProvider = UIInteractionHandler_Factory.create(nowChatComponentImpl.bindChatRepoProvider,
          NetModule_Companion_GetMoshiFactory.create(), chatMessagePublisherProvider,
          nowChatComponentImpl.provideSessionContextDaoProvider, mediaUploaderProvider,
          nowChatComponentImpl.systemTopicStarterProvider, RandomUUIDProvider_Factory.create(),
          nowChatComponentImpl.chatServiceProvider, provideFragmentManagerProvider,
          nowChatComponentImpl.listPickerRepoProvider,
          nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider);
      this.permissionHelperProvider = PermissionManager_Factory.create(permissionFacadeProvider = PermissionFacade_Factory.create(nowChatComponentImpl.providesContextProvider));
      this.initialLoadingTrackerProvider = InitialLoadingTracker_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider);
      // The session state handler takes the initial loading tracker, so the tracker is assigned
      // first.
      this.sessionStateUIHandlerProvider = SessionStateUIHandler_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider,
          initialLoadingTrackerProvider, nowChatComponentImpl.provideResourcesProvider,
          ApplicationModule_ProvideIsDebugFlagFactory.create());
      // The chat view model depends on most of the providers above: conversation history, the
      // delay queue, the UI interaction handler, the permission manager and the session state
      // handler. It must stay after all of them.
      this.chatAndroidViewModelProvider = ChatAndroidViewModel_Factory.create(nowChatComponentImpl.bindChatRepoProvider,
          nowChatComponentImpl.bindTopicRepoProvider, viewModelTransformerProvider,
          nowChatComponentImpl.provideSessionContextDaoProvider, nowChatComponentImpl.nowChatProvider,
          conversationHistoryProvider, viewModelDelayQueueProvider,
          nowChatComponentImpl.provideSpeechRecognizerProvider, nowChatComponentImpl.chatServiceProvider,
          uIInteractionHandlerProvider, nowChatComponentImpl.contactSupportManagerProvider,
          nowChatComponentImpl.provideChatAgentStateRepositoryProvider, permissionHelperProvider,
          nowChatComponentImpl.textToSpeechHelperProvider, nowChatComponentImpl.listPickerRepoProvider,
          nowChatComponentImpl.actionMessageHandlerProvider,
          nowChatComponentImpl.provideSessionInfoDaoProvider,
          nowChatComponentImpl.networkChangeHandlerProvider, sessionStateUIHandlerProvider,
          nowChatComponentImpl.providesFileUploadRepoProvider,
          nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider);
      this.permissionHelperProvider2 = PermissionHelper_Factory.create(nowChatComponentImpl.provideApplicationContextProvider);
      this.fileUploadControlFileHandlerProvider = FileUploadControlFileHandler_Factory.create(nowChatComponentImpl.applicationProvider,
          nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider,
          nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider);
      // The file upload control provider is assigned while it is passed in. Here it feeds the file
      // type selection view model, and it needs the file handler built just above.
      this.fileTypeSelectionViewModelProvider = FileTypeSelectionViewModel_Factory.create(fileUploadControlProvider = FileUploadControl_Factory.create(uIInteractionHandlerProvider,
          permissionHelperProvider2, nowChatComponentImpl.providesFileUploadRepoProvider,
          nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider,
          nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider,
          nowChatComponentImpl.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider,
          fileUploadControlFileHandlerProvider));
      this.listPickerViewModelProvider = ListPickerViewModel_Factory.create(nowChatComponentImpl.listPickerRepoProvider,
          nowChatComponentImpl.getPlatformServiceProvider,
          ApplicationModule_ProvideIoDispatcherFactory.create());
      this.topicPickerDialogViewModelProvider = TopicPickerDialogViewModel_Factory.create(nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider);
      this.imageLoaderProvider = ImageLoader_Factory.create(nowChatComponentImpl.provideConfiguredPicassoProvider,
          urlUtilsProvider, nowChatComponentImpl.provideResourcesProvider);
      // This must be the last step, since the map names all five view model providers. The 5
      // passed here equals the number of entries chained below. The carousel view model takes no
      // dependencies and is created inline.
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider = tt.i_2.b(5)
          .c(ChatAndroidViewModel.class, chatAndroidViewModelProvider)
          .c(FileTypeSelectionViewModel.class, fileTypeSelectionViewModelProvider)
          .c(ListPickerViewModel.class, listPickerViewModelProvider)
          .c(TopicPickerDialogViewModel.class, topicPickerDialogViewModelProvider)
          .c(CarouselViewModel.class, CarouselViewModel_Factory.create()).b());
    }
  }
}
