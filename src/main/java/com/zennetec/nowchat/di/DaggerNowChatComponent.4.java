package com.zennetec.nowchat.di;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import app.permissions.PermissionFacade;
import app.permissions.PermissionManager;
import com.zennetec.nowchat.helpers.UnreadMessageHelper;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.InitialLoadingTracker;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.SessionStateUIHandler;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.ViewModelDelayQueue;
import com.zennetec.nowchat.ui.ViewModelTransformer;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer;
import com.zennetec.nowchat.utilities.ImageLoader;
import com.zennetec.nowchat.utilities.MediaUploader;
import com.zennetec.nowchat.utilities.WebViewLinkResolver;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel;
import com.zennetec.nowchat.viewmodel.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Holds the chat component's subcomponent implementations. Each subcomponent keeps a reference to
 * the root NowChatComponentImpl and reaches shared bindings through its providers.
 */
public final class DaggerNowChatComponent {

  /**
   * Subcomponent for PermissionsActivity. The activity passed at construction is not stored, and
   * nothing else here depends on it.
   */
  private static final class PermissionsActivitySubcomponentImpl
      implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent {
    private final PermissionsActivitySubcomponentImpl permissionsActivitySubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private PermissionsActivitySubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        PermissionsActivity arg0Param) {
      this.nowChatComponentImpl = nowChatComponentImpl;

    }

    /**
     * Intentionally does nothing: this graph assigns no members into a PermissionsActivity.
     */
    @Override
    public void inject(PermissionsActivity arg0) {
    }
  }

  private static final class OptionSelectViewSubcomponentImpl
      implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * Returns a new resolver on every call. Whether the link launcher is shared depends on the
     * root provider, not on this method.
     */
    private WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    /**
     * Each plugin gets its own freshly built resolver, so two plugins never share a resolver
     * instance.
     */
    private WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }

  /**
   * Subcomponent for ChatActivity. Most dependencies are held as providers rather than instances,
   * so each binding decides at get() time whether it returns a new or a shared object.
   */
  private static final class ChatActivitySubcomponentImpl
      implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivity arg0;

    private Provider<ChatActivity> arg0Provider;

    private Provider<TopicPickerDialogViewModel> topicPickerDialogViewModelProvider;

    private Provider<ChatAndroidViewModel> chatAndroidViewModelProvider;

    private Provider<FileTypeSelectionViewModel> fileTypeSelectionViewModelProvider;

    private Provider<ListPickerViewModel> listPickerViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<UIInteractionHandler> uIInteractionHandlerProvider;

    private Provider<ViewModelDelayQueue> viewModelDelayQueueProvider;

    private Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;

    private Provider<DisplayOrientationProvider> providesOrientationManagerProvider;

    /**
     * Despite the similar names, this provider yields a PermissionManager, while
     * permissionHelperProvider2 yields a PermissionHelper; they are different bindings.
     */
    private Provider<PermissionManager> permissionHelperProvider;

    private Provider<PermissionFacade> permissionFacadeProvider;

    private Provider<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory> contactSupportDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory> chatClosePromptDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory> errorDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory> endConversationWarningDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory> fullScreenCarouselFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory> largeImagePreviewDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory> citationsBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory> fileTypeSelectionDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory> listPickerBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<InitialLoadingTracker> initialLoadingTrackerProvider;

    private Provider<UnreadMessageHelper> unreadMessageHelperProvider;

    private Provider<UrlUtils> urlUtilsProvider;

    private Provider<ConversationHistory> conversationHistoryProvider;

    private Provider<MultiPartTransformer> multiPartTransformerProvider;

    private Provider<BooleanTransformer> booleanTransformerProvider;

    private Provider<CustomTransformer> customTransformerProvider;

    private Provider<DateTimeTransformer> dateTimeTransformerProvider;

    private Provider<FileUploadTransformer> fileUploadTransformerProvider;

    private Provider<SeparatorTransformer> separatorTransformerProvider;

    private Provider<SystemActionMessageTransformer> systemActionMessageTransformerProvider;

    private Provider<SystemErrorTransformer> systemErrorTransformerProvider;

    private Provider<TableOutputTransformer> tableOutputTransformerProvider;

    private Provider<TextInputTransformer> textInputTransformerProvider;

    private Provider<ImageOutputTransformer> imageOutputTransformerProvider;

    private Provider<TopicPickerTransformer> topicPickerTransformerProvider;

    private Provider<Map<MessageType, ItemTransformer>> mapOfMessageTypeAndItemTransformerProvider;

    private Provider<ViewModelTransformer> viewModelTransformerProvider;

    private Provider<FileUploadControlFileHandler> fileUploadControlFileHandlerProvider;

    private Provider<FileUploadControl> fileUploadControlProvider;

    private Provider<MediaUploader> mediaUploaderProvider;

    private Provider<PermissionHelper> permissionHelperProvider2;

    private Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory> categoryTopicPickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory> themeableTimePickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory> themeableDatePickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory> topicPickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatMessagePublisher> chatMessagePublisherProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    /**
     * Both fields are set before initialize runs, so anything initialize reads from them is
     * already present.
     */
    private ChatActivitySubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivity arg0Param) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.arg0 = arg0Param;
      initialize(arg0Param);

    }

    /**
     * The work is delegated to injectChatActivity. Activity-derived bindings such as the fragment
     * manager still come from the activity given at construction, not from this argument.
     */
    @Override
    public void inject(ChatActivity arg0) {
      injectChatActivity(arg0);
    }

    /**
     * Builds a new publisher per call. The channel and session ids are passed as providers, not
     * resolved values, so the publisher can look them up when it needs them.
     */
    private ChatMessagePublisher chatMessagePublisher() {
      return new ChatMessagePublisher(nowChatComponentImpl.platformService(),
          NetModule_Companion_GetMoshiFactory.getMoshi(), nowChatComponentImpl.chatRepo(),
          nowChatComponentImpl.provideChannelIdProvider, nowChatComponentImpl.provideSessionIdProvider);
    }

    /**
     * Only class-keyed injector factories are supplied. The string-keyed map is always empty, so a
     * lookup by class name finds nothing here.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Derived from the activity this subcomponent was created for.
     */
    private FragmentManager fragmentManager() {
      return ChatActivityModule_ProvideFragmentManagerFactory.provideFragmentManager(arg0);
    }

    /**
     * Creates a new loader per call around the root's configured Picasso instance, with this
     * subcomponent's UrlUtils and the root's resources.
     */
    private ImageLoader imageLoader() {
      return new ImageLoader(nowChatComponentImpl.provideConfiguredPicassoProvider.get(), urlUtils(), nowChatComponentImpl.resources());
    }
  }
}
