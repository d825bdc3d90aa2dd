/*
 * Wires the chat SDK's object graph with Dagger. A builder takes the NowChat, the Application, the
 * base URL, a server-branding flag and a logger, and yields a root component whose providers
 * create networking, database, messaging and theming objects and cache the long-lived ones. The
 * root hands out subcomponents for ChatActivity, PermissionsActivity and OptionSelectView through
 * a DispatchingAndroidInjector keyed by class. The ChatActivity subcomponent in turn creates
 * fragment subcomponents that can reach both its own providers and the root's. Objects come either
 * from Provider fields wired once in the constructors, where DoubleCheck marks the ones cached for
 * the component's life, or from private methods that build a new instance on every call.
 * Dependency cycles, such as ChatService with the live-agent handshake and AuthManager with the
 * unread-count poller, are closed with DelegateFactory placeholders whose targets are filled in
 * later in initialize.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.speech.SpeechRecognizer;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.amb.BayeuxClientProvider;
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.helpers.ColorHelper;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.models.ThemeColorsImpl;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationRepository;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.network.IncomingMessageDispatcher;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageSyncService;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.StartSessionInformation;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;
import com.zennetec.nowchat.network.handlers.RichControlHandler;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.providers.StringProviderImpl;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import com.zennetec.nowchat.repo.ConversationDao;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileOperationRepoImpl;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.ConnectionSpec;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.net.SocketFactory;
import retrofit2.Retrofit;
import theme.ThemeColors;
import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;
import com.zennetec.nowchat.UnreadMessageCountPoller_Factory;
import com.zennetec.nowchat.amb.AMBClient_Factory;
import com.zennetec.nowchat.amb.BayeuxClientProvider_Factory;
import com.zennetec.nowchat.helpers.ColorHelper_Factory;
import com.zennetec.nowchat.helpers.ColorResolver_Factory;
import com.zennetec.nowchat.helpers.DateFormatUtils_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeHandler_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier_Factory;
import com.zennetec.nowchat.helpers.RandomUUIDProvider_Factory;
import com.zennetec.nowchat.helpers.ThemeColorSupplier_Factory;
import com.zennetec.nowchat.helpers.UrlUtils_Factory;
import com.zennetec.nowchat.network.AuthManager_Factory;
import com.zennetec.nowchat.network.ChatService_Factory;
import com.zennetec.nowchat.network.ContactSupportManager_Factory;
import com.zennetec.nowchat.network.ConversationHistoryTransformer_Factory;
import com.zennetec.nowchat.network.ConversationRepository_Factory;
import com.zennetec.nowchat.network.GuestSessionInterceptor_Factory;
import com.zennetec.nowchat.network.IncomingMessageDispatcher_Factory;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer_Factory;
import com.zennetec.nowchat.network.MessageIdentifier_Factory;
import com.zennetec.nowchat.network.MessageSyncService_Factory;
import com.zennetec.nowchat.network.SystemTopicStarter_Factory;
import com.zennetec.nowchat.network.ThemingManager_Factory;
import com.zennetec.nowchat.network.handlers.AMBAckHandler_Factory;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.RichControlHandler_Factory;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler_Factory;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler_Factory;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler_Factory;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake_Factory;
import com.zennetec.nowchat.network.handshake.TopicCancel_Factory;
import com.zennetec.nowchat.providers.StringProviderImpl_Factory;
import com.zennetec.nowchat.repo.AuthTokenRepo_Factory;
import com.zennetec.nowchat.repo.ChatRepoImpl_Factory;
import com.zennetec.nowchat.repo.PlatformRepo_Factory;
import com.zennetec.nowchat.repo.TopicRepoImpl_Factory;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy_Factory;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder_Factory;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer_Factory;
import com.zennetec.nowchat.utilities.LocationUtils_Factory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultLocaleFactory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDeviceTimezoneFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import com.zennetec.nowchat.NowChat_MembersInjector;
import com.zennetec.nowchat.helpers.TextToSpeechHelper_Factory;
import com.zennetec.nowchat.models.ThemeColorsImpl_Factory;
import com.zennetec.nowchat.network.MessageSyncMonitor;
import com.zennetec.nowchat.network.handshake.Handshake_MembersInjector;
import com.zennetec.nowchat.network.handshake.TopicCancel_MembersInjector;
import com.zennetec.nowchat.repo.FileOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.FileUploadUIActionRepoImpl_Factory;
import com.zennetec.nowchat.repo.ListPickerRepo_Factory;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.TopicCategoryRepoImpl_Factory;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer_Factory;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.OptionSelectViewAdapter;
import com.zennetec.nowchat.ui.views.OptionSelectView_MembersInjector;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory_Impl;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.utilities.LinkLauncher_Factory;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import app.permissions.PermissionFacade;
import app.permissions.PermissionManager;
import com.zennetec.nowchat.helpers.UnreadMessageHelper;
import com.zennetec.nowchat.network.ChatMessagePublisher;
import com.zennetec.nowchat.network.ConversationHistory;
import com.zennetec.nowchat.network.PermissionHelper;
import com.zennetec.nowchat.ui.InitialLoadingTracker;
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
import com.zennetec.nowchat.helpers.UnreadMessageHelper_Factory;
import com.zennetec.nowchat.network.ChatMessagePublisher_Factory;
import com.zennetec.nowchat.network.ConversationHistory_Factory;
import com.zennetec.nowchat.network.PermissionHelper_Factory;
import com.zennetec.nowchat.ui.InitialLoadingTracker_Factory;
import com.zennetec.nowchat.ui.SessionStateUIHandler_Factory;
import com.zennetec.nowchat.ui.UIInteractionHandler_Factory;
import com.zennetec.nowchat.ui.ViewModelDelayQueue_Factory;
import com.zennetec.nowchat.ui.ViewModelTransformer_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControlFileHandler_Factory;
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CarouselViewModel_Factory;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerViewModel_Factory;
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.BooleanTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.CustomTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.DateTimeTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.FileUploadTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.HtmlTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ImageOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.LinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiLinkTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.MultiPartTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputTextTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SeparatorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemActionMessageTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.SystemErrorTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TableOutputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.TopicPickerTransformer_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.UnfurlingCardTransformer_Factory;
import com.zennetec.nowchat.utilities.ImageLoader_Factory;
import com.zennetec.nowchat.utilities.MediaUploader_Factory;
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel_Factory;
import com.zennetec.nowchat.viewmodel.FileTypeSelectionViewModel_Factory;
import com.zennetec.nowchat.viewmodel.ViewModelFactory_Factory;
import app.permissions.PermissionFacade_Factory;
import app.permissions.PermissionManager_Factory;
import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.nowchat.ui.ChatActivity_MembersInjector;
import com.zennetec.nowchat.ui.ChatFragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.CategoryTopicPickerListAdapter;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.topicpicker.TopicPickerListAdapter;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment;
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment;
import com.zennetec.nowchat.ui.views.EndConversationWarningDialogFragment;
import com.zennetec.nowchat.ui.views.EndConversationWarningDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment;
import com.zennetec.nowviews.dateTimePickers.calendar.CalendarDatePickerFragment;
import com.zennetec.nowviews.dateTimePickers.clock.TimePickerDialogFragment;
import androidx.fragment.app.Fragment;
import com.zennetec.nowchat.ui.ErrorDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher;
import com.zennetec.nowchat.ui.controls.inline.outputCard.BottomSheetLauncher_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CitationsBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FullScreenCarouselFragment_MembersInjector;
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment_MembersInjector;
import com.zennetec.nowchat.ui.views.LargeImagePreviewDialogFragment_MembersInjector;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.calendar.ThemeableDatePickerDialogFragment_MembersInjector;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment;
import com.zennetec.nowviews.dateTimePickers.clock.ThemeableTimePickerDialogFragment_MembersInjector;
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
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl_Factory;
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment_MembersInjector;
import com.zennetec.nowchat.utilities.MarkdownUtils_Factory;
import com.zennetec.nowchat.utilities.WebViewLinkResolver_Factory;
import com.zennetec.nowchat.utilities.WebViewMarkwonPlugin_Factory;
import com.zennetec.nowchat.utilities.date.DateFormatter;
import com.zennetec.nowchat.ui.ChatFragment_MembersInjector;
import com.zennetec.nowchat.ui.InlineTopicPickerListAdapter;
import com.zennetec.nowchat.ui.NewMessagesViewController;
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl;
import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.InlineControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl;
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl;
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl;
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl;
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl_Factory;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl;
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl_Factory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultZoneIdFactory;
import com.zennetec.nowchat.utilities.date.LocaleProvider;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
/**
 * Holds no state of its own. The only way in is builder(), and everything else is a private nested
 * class, so callers see nothing but the NowChatComponent interfaces.
 */
public final class DaggerNowChatComponent {
  /**
   * Private and empty, so no instance of the outer holder can exist; it only groups the nested
   * component classes.
   */
  private DaggerNowChatComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so two builders never share the values set on them.
   */
  public static NowChatComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the five inputs of the root component. Each setter rejects null at once, and build()
   * refuses to run until all five are set. The setters may be called in any order and more than
   * once; the last value wins.
   */
  private static final class Builder implements NowChatComponent.Builder {
    private Application application;

    private String baseUrl;

    /**
     * Stored boxed, although the setter takes a primitive, so that null can mean "never set" and
     * build() can tell that apart from false.
     */
    private Boolean disableServerBranding;

    private NowChatLogging logger;

    private NowChat nowChat;

    @Override
    public Builder application(Application app) {
      // Preconditions.checkNotNull throws a NullPointerException right here, so a null Application
      // fails at the call site rather than deep inside the graph.
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public Builder baseUrl(String instanceUrl) {
      // The same string reaches Retrofit, the Bayeux client, UrlUtils, ChatRepoImpl, the media
      // uploader and the HTML controls, so changing it changes every endpoint the component talks
      // to.
      this.baseUrl = Preconditions.checkNotNull(instanceUrl);
      return this;
    }

    @Override
    public Builder disableServerBranding(boolean disableServerBranding) {
      // Autoboxing turns the primitive into a non-null Boolean, so this check cannot fail; what
      // matters is that the field stops being null.
      this.disableServerBranding = Preconditions.checkNotNull(disableServerBranding);
      return this;
    }

    @Override
    public Builder logger(NowChatLogging logger) {
      // Only kept and handed back by provideLogger(); no provider in this file takes the logger as
      // input.
      this.logger = Preconditions.checkNotNull(logger);
      return this;
    }

    @Override
    public Builder nowChat(NowChat nowChat) {
      // This instance is wrapped in nowChatProvider and reaches cookie handling, OkHttp
      // configuration, repositories, link launching and many UI pieces.
      this.nowChat = Preconditions.checkNotNull(nowChat);
      return this;
    }

    @Override
    public NowChatComponent build() {
      // The checks run in this order and stop at the first one that fails. If only baseUrl was
      // never set, the third check throws an IllegalStateException saying java.lang.String must be
      // set, and no component is built.
      Preconditions.checkBuilderRequirement(nowChat, NowChat.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(baseUrl, String.class);
      Preconditions.checkBuilderRequirement(disableServerBranding, Boolean.class);
      Preconditions.checkBuilderRequirement(logger, NowChatLogging.class);
      // The constructor wires every provider in one go, so the component returned here is ready
      // for inject(NowChat) and the subcomponent factories at once.
      return new NowChatComponentImpl(nowChat, application, baseUrl, disableServerBranding, logger);
    }
  }
  /**
   * The root graph. Provider fields are assigned once, in initialize and then initialize2, and
   * stay fixed for the component's life. The private methods below build objects directly: each
   * call gives a new instance, except where it reads a cached provider. Subcomponents keep a
   * reference to this object and read its provider fields directly.
   */
  private static final class NowChatComponentImpl implements NowChatComponent {
    private Provider<AMBClient> aMBClientProvider;

    private Provider<ActionMessageHandler> actionMessageHandlerProvider;

    private Provider<Application> applicationProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<AuthTokenRepo> authTokenRepoProvider;

    private Provider<String> baseUrlProvider;

    private Provider<BayeuxClientProvider> bayeuxClientProvider;

    /**
     * Unscoped wrapper around chatRepoImplProvider, which is DoubleCheck-cached, so every ChatRepo
     * handed out sits on the one ChatRepoImpl of this component.
     */
    private Provider<ChatRepo> bindChatRepoProvider;

    private Provider<TopicRepo> bindTopicRepoProvider;

    /**
     * Cached binding of FileOperationRepoImpl to its interface. The ChatActivity subcomponent
     * reads it for the file upload handler and control.
     */
    private Provider<FileOperationRepo> bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<FileUploadUIActionRepo> bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<NowChatOperationRepo> bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<ThemeColors> bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<TopicCategoryRepo> bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;

    /**
     * Anonymous provider that builds a new ChatActivitySubcomponentFactory on every get(); each
     * factory in turn creates one subcomponent per activity instance.
     */
    private Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private Provider<ChatRepoImpl> chatRepoImplProvider;

    /**
     * A DelegateFactory until initialize calls setDelegate on it. A get() before that throws
     * IllegalStateException. Once set, it yields one cached ChatService.
     */
    private Provider<ChatService> chatServiceProvider;

    private Provider<ClipDataBuilderProxy> clipDataBuilderProxyProvider;

    private Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

    private Provider<ColorHelper> colorHelperProvider;

    private Provider<ContactSupportManager> contactSupportManagerProvider;

    private Provider<ConversationHistoryTransformer> conversationHistoryTransformerProvider;

    private Provider<ConversationRepository> conversationRepositoryProvider;

    private Provider<DateFormatUtils> dateFormatUtilsProvider;

    private Provider<Boolean> disableServerBrandingProvider;

    private Provider<FallbackOutputCard> fallbackOutputCardProvider;

    private Provider<FeedbackService> feedbackServiceProvider;

    private Provider<FeedbackUIHandler> feedbackUIHandlerProvider;

    private Provider<FileOperationRepoImpl> fileOperationRepoImplProvider;

    private Provider<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    /**
     * Unscoped, so each get() calls getAuthorizationHeader again with the cached AuthTokenRepo;
     * holders of this Provider read the header when they use it rather than keeping a copy.
     */
    private Provider<String> getAuthorizationHeaderProvider;

    private Provider<ChatDatabase> getChatRoomDatabaseProvider;

    /**
     * Unscoped. Each get() asks okHttpClientProvider for a fresh OkHttpClientProvider and calls
     * getOkHttpClient on it; nothing here caches the client.
     */
    private Provider<OkHttpClient> getOkHttpClientProvider;

    private Provider<PlatformService> getPlatformServiceProvider;

    /**
     * Unscoped, so each get() calls getRetrofit again with Moshi, the base URL and a client from
     * getOkHttpClientProvider.
     */
    private Provider<Retrofit> getRetrofitProvider;

    private Provider<GuestSessionInterceptor> guestSessionInterceptorProvider;

    private Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

    private Provider<LinkLauncher> linkLauncherProvider;

    private Provider<ListPickerRepo> listPickerRepoProvider;

    private Provider<ListPickerTransformer> listPickerTransformerProvider;

    private Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    private Provider<LocationUtils> locationUtilsProvider;

    private Provider<LongClickMenuManager> longClickMenuManagerProvider;

    /**
     * Each get() builds a new unmodifiable map by calling all five card providers; four of them
     * are cached, and the SkillCardNDS entry yields a new card every time.
     */
    private Provider<Map<String, OutputCard>> mapOfStringAndOutputCardProvider;

    private Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

    private Provider<MessageIdentifier> messageIdentifierProvider;

    private Provider<MessageSyncService> messageSyncServiceProvider;

    private Provider<NetworkChangeHandler> networkChangeHandlerProvider;

    private Provider<NetworkChangeNotifier> networkChangeNotifierProvider;

    private Provider<NowChatOperationRepoImpl> nowChatOperationRepoImplProvider;

    private Provider<NowChat> nowChatProvider;

    /**
     * Yields a new OkHttpClientProvider on every get(). It is shared as a Provider with the Bayeux
     * client factory and getOkHttpClientProvider.
     */
    private Provider<OkHttpClientProvider> okHttpClientProvider;

    private Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    private Provider<OutputCardTransformer> outputCardTransformerProvider;

    private Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    private Provider<PlatformRepo> platformRepoProvider;

    /**
     * One of the seven contributions to setOfIncomingMessageHandlerProvider; it wraps
     * AMBAckHandler_Factory.create(), which is unscoped.
     */
    private Provider<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;

    private Provider<IncomingMessageHandler> provideActionMessageHandlerProvider;

    private Provider<Scheduler> provideAmbSchedulerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<BrandingSettingsDao> provideBrandingSettingsDaoProvider;

    private Provider<BrandingSettings> provideBrandingSettingsProvider;

    /**
     * Derived from the session start information on each get(), with no caching, so handshake,
     * cancel and publisher code that holds this Provider sees the value current at call time.
     */
    private Provider<String> provideChannelIdProvider;

    private Provider<ChatAgentStateRepository> provideChatAgentStateRepositoryProvider;

    private Provider<ClipboardManager> provideClipboardManagerProvider;

    private Provider<Picasso> provideConfiguredPicassoProvider;

    private Provider<List<ConnectionSpec>> provideConnectionSpecProvider;

    private Provider<ConnectivityManager> provideConnetivityManagerProvider;

    private Provider<String> provideConsumerAccountIdProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<ConversationDao> provideConversationDaoProvider;

    private Provider<ConversationItemDao> provideConversationItemDaoProvider;

    private Provider<CookieStore2> provideCookieDirectorProvider;

    /**
     * DoubleCheck-cached, so the device id is worked out at most once per component from
     * SharedPreferences and a random UUID provider; later gets return the same string.
     */
    private Provider<String> provideDeviceIdProvider;

    private Provider<String> provideGuestSessionIdProvider;

    private Provider<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    private Provider<HttpClientConfigurer> provideMamOkHttpClientBuilderSetterProvider;

    private Provider<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    /**
     * Unscoped. Every get() calls provideMessageTemplateMap again with the asset manager and JSON
     * adapter, and every MessageIdentifier built from a get() starts from that call's result.
     */
    private Provider<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    private Provider<NowChatCallback> provideNowChatCallbackProvider;

    private Provider<Cache> providePicassoCacheProvider;

    private Provider<Configuration> provideResConfigurationProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<IncomingMessageHandler> provideRichControlMessageHandlerProvider;

    private Provider<SessionContextDao> provideSessionContextDaoProvider;

    /**
     * Like the channel id, re-derived from provideSessionStartMessageProvider on every get();
     * nothing caches it.
     */
    private Provider<String> provideSessionIdProvider;

    private Provider<SharedPreferences> provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<SessionInformationDao> provideSessionInfoDaoProvider;

    /**
     * Unscoped view of the session start information, read from the cached SessionInformationDao
     * each time. The session, channel, consumer account and guest session ids all derive from it.
     */
    private Provider<StartSessionInformation> provideSessionStartMessageProvider;

    private Provider<IncomingMessageHandler> provideSetTopActionHandlerProvider;

    private Provider<SocketFactory> provideSocketFactoryProvider;

    private Provider<SpeechRecognizer> provideSpeechRecognizerProvider;

    private Provider<IncomingMessageHandler> provideSystemErrorHandlerProvider;

    private Provider<IncomingMessageHandler> provideUnknownRichControlHandlerProvider;

    private Provider<AssetManager> providesAssetManagerProvider;

    /**
     * Assigned only inside initialize2, as a side effect of building the TextToSpeechHelper. It
     * stays null until then, and the ChatActivity subcomponent's PermissionFacade needs it set.
     */
    private Provider<Context> providesContextProvider;

    private Provider<FileUploadActionRepo> providesFileUploadRepoProvider;

    private Provider<QACardNDSOutputCard> qACardNDSOutputCardProvider;

    private Provider<RichControlHandler> richControlHandlerProvider;

    /**
     * Each get() builds a new set by calling all seven handler providers. Only the
     * ActionMessageHandler is cached; the other six handlers are new objects in every set.
     */
    private Provider<Set<IncomingMessageHandler>> setOfIncomingMessageHandlerProvider;

    private Provider<SetTopActionHandler> setTopActionHandlerProvider;

    private Provider<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

    private Provider<StringProviderImpl> stringProviderImplProvider;

    private Provider<SystemErrorHandler> systemErrorHandlerProvider;

    private Provider<SystemTopicStarter> systemTopicStarterProvider;

    private Provider<TextToSpeechHelper> textToSpeechHelperProvider;

    private Provider<ThemeColorSupplier> themeColorSupplierProvider;

    private Provider<ThemeColorsImpl> themeColorsImplProvider;

    private Provider<ThemingManager> themingManagerProvider;

    private Provider<TopicCancel> topicCancelProvider;

    private Provider<TopicRepoImpl> topicRepoImplProvider;

    private Provider<UnknownRichControlHandler> unknownRichControlHandlerProvider;

    /**
     * A DelegateFactory because AuthManager, the poller and the unread-count repo depend on each
     * other; its target is a DoubleCheck, so there is one poller per component.
     */
    private Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

    private Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

    private Provider<UrlUtils> urlUtilsProvider;

    /**
     * Points at this same object. The anonymous providers in initialize pass it on to the
     * subcomponent factories so that subcomponents reach this component's fields.
     */
    private final NowChatComponentImpl nowChatComponentImpl = this;

    /**
     * Kept as a plain field as well, for the direct-construction methods and the injections that
     * need the instance rather than nowChatProvider.
     */
    private final NowChat nowChat;

    private final Application application;

    private final NowChatLogging logger;

    private final String baseUrl;

    /**
     * The field assignments come first, then the two wiring passes, so the direct-construction
     * methods can read application, nowChat and baseUrl once any provider calls them.
     */
    private NowChatComponentImpl(NowChat nowChatParam, Application applicationParam,
        String baseUrlParam, Boolean disableServerBrandingParam, NowChatLogging loggerParam) {
      this.nowChat = nowChatParam;
      this.application = applicationParam;
      this.logger = loggerParam;
      this.baseUrl = baseUrlParam;
      // Creates every Provider field that initialize2 and the subcomponents read, including the
      // delegates and their targets.
      initialize(nowChatParam, applicationParam, baseUrlParam, disableServerBrandingParam, loggerParam);
      // Must follow initialize: it reads mapOfStringAndOutputCardProvider,
      // fallbackOutputCardProvider, themingManagerProvider, urlUtilsProvider, applicationProvider
      // and other fields that are null until initialize has run.
      initialize2(nowChatParam, applicationParam, baseUrlParam, disableServerBrandingParam, loggerParam);
    }

    /**
     * Calls the module method straight from the stored Application on every call; nothing is
     * cached.
     */
    private AssetManager assetManager() {
      return ApplicationModule_ProvidesAssetManagerFactory.providesAssetManager(application);
    }

    /**
     * Binds the cached ChatRepoImpl through the module method. The underlying repo is the same one
     * bindChatRepoProvider uses.
     */
    private ChatRepo chatRepo() {
      return ApplicationModule_BindChatRepoFactory.bindChatRepo(chatRepoImplProvider.get());
    }

    /**
     * Built from the Application on each call. Only dateFormatter() in the ChatFragment
     * subcomponent uses it here.
     */
    private Context context() {
      return ChatServiceModule_ProvidesContextFactory.providesContext(application);
    }

    /**
     * Each call builds a new injector over a fresh three-entry map. It resolves ChatActivity,
     * PermissionsActivity and OptionSelectView by their exact runtime class, and the string-keyed
     * map is empty.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    // The NowChat instance is passed lazily to the interceptor.
    private GuestSessionInterceptor guestSessionInterceptor() {
      // Builds a new interceptor per call. The header and base URL go in as Providers, so they are
      // read per use, while the cookie store comes from its cached provider.
      return new GuestSessionInterceptor(getAuthorizationHeaderProvider, DoubleCheck.lazy(nowChatProvider), provideCookieDirectorProvider.get(), baseUrlProvider);
    }

    /**
     * The order of assignments matters: every factory gets the provider fields assigned above it,
     * and a field still null at that point would be passed as null. The delegates break the two
     * places where that order cannot be met.
     */
    private void initialize(NowChat chat, Application application, String baseUrl,
        Boolean disableServerBranding, NowChatLogging logging) {
      // Each get() returns a new factory bound to this component, and each create(activity) from
      // it builds a separate subcomponent. This is the entry the injector map uses for
      // ChatActivity.
      this.chatActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory get() {
          return new ChatActivitySubcomponentFactory(NowChatComponentImpl.this.nowChatComponentImpl);
        }
      };
      // Same shape as the ChatActivity entry. The subcomponent it leads to injects nothing, but
      // its presence in the map lets a PermissionsActivity be injected without an error.
      this.permissionsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory get() {
          return new PermissionsActivitySubcomponentFactory(NowChatComponentImpl.this.nowChatComponentImpl);
        }
      };
      // Provides the factory for OptionSelectView, which is a view rather than an activity; each
      // view injected gets its own subcomponent and its own progress-view provider chain.
      this.optionSelectViewSubcomponentFactoryProvider = new Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory get() {
          return new OptionSelectViewSubcomponentFactory(NowChatComponentImpl.this.nowChatComponentImpl);
        }
      };
      // InstanceFactory hands back the same string on every get(); it rejects null, which the
      // builder has already ruled out.
      this.baseUrlProvider = InstanceFactory.create(baseUrl);
      // The single AuthTokenRepo of the component, read by the authorization header provider,
      // OkHttpClientProvider and AuthManager alike.
      this.authTokenRepoProvider = DoubleCheck.provider(AuthTokenRepo_Factory.create());
      this.getAuthorizationHeaderProvider = NetModule_Companion_GetAuthorizationHeaderFactory.create(authTokenRepoProvider);
      // Wraps the NowChat given to the builder; every factory below that takes nowChatProvider
      // sees this one instance.
      this.nowChatProvider = InstanceFactory.create(chat);
      // The cookie store and the OkHttp configurer are each built once from NowChat and reused by
      // every client and interceptor.
      this.provideCookieDirectorProvider = DoubleCheck.provider(ApplicationModule_ProvideCookieDirectorFactory.create(nowChatProvider));
      this.provideMamOkHttpClientBuilderSetterProvider = DoubleCheck.provider(ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory.create(nowChatProvider));
      // Unscoped; the connection specs are recomputed from NowChat each time a client is
      // assembled.
      this.provideConnectionSpecProvider = NetModule_Companion_ProvideConnectionSpecFactory.create(nowChatProvider);
      this.guestSessionInterceptorProvider = GuestSessionInterceptor_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, provideCookieDirectorProvider, baseUrlProvider);
      // Takes eight inputs. The header and base URL stay as Providers, while the others are
      // resolved each time the OkHttpClientProvider factory runs.
      this.okHttpClientProvider = OkHttpClientProvider_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, authTokenRepoProvider, baseUrlProvider, provideCookieDirectorProvider, provideMamOkHttpClientBuilderSetterProvider, provideConnectionSpecProvider, guestSessionInterceptorProvider);
      this.getOkHttpClientProvider = NetModule_Companion_GetOkHttpClientFactory.create(okHttpClientProvider);
      // Moshi comes from a no-argument module factory; the Retrofit, PlatformService and client
      // providers built on it here are all unscoped.
      this.getRetrofitProvider = NetModule_Companion_GetRetrofitFactory.create(NetModule_Companion_GetMoshiFactory.create(), baseUrlProvider, getOkHttpClientProvider);
      this.getPlatformServiceProvider = NetModule_Companion_GetPlatformServiceFactory.create(getRetrofitProvider);
      this.applicationProvider = InstanceFactory.create(application);
      // SharedPreferences are opened once per component and then feed the device id below.
      this.provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory.create(applicationProvider));
      this.provideDeviceIdProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceIdFactory.create(provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider, RandomUUIDProvider_Factory.create()));
      // Unscoped; each get() asks for a new map adapter from Moshi. Both the template map and the
      // platform repo use it.
      this.provideMessageJsonAdapterProvider = ChatServiceModule_ProvideMessageJsonAdapterFactory.create(NetModule_Companion_GetMoshiFactory.create());
      this.locationUtilsProvider = LocationUtils_Factory.create(applicationProvider);
      // Unscoped, so each get() builds a new PlatformRepo over the current platform service,
      // device id, NowChat, JSON adapter, location utilities and base URL.
      this.platformRepoProvider = PlatformRepo_Factory.create(getPlatformServiceProvider, provideDeviceIdProvider, nowChatProvider, provideMessageJsonAdapterProvider, locationUtilsProvider, baseUrlProvider);
      this.provideConnetivityManagerProvider = ApplicationModule_ProvideConnetivityManagerFactory.create(applicationProvider);
      this.provideSocketFactoryProvider = NetModule_Companion_ProvideSocketFactoryFactory.create(nowChatProvider);
      // Unscoped. It receives okHttpClientProvider as a Provider, so the Bayeux side gets its
      // client builder through the same OkHttpClientProvider type as REST calls.
      this.bayeuxClientProvider = BayeuxClientProvider_Factory.create(NetModule_Companion_GetMoshiFactory.create(), baseUrlProvider, okHttpClientProvider, provideConnetivityManagerProvider, provideSocketFactoryProvider);
      this.provideApplicationContextProvider = ApplicationModule_ProvideApplicationContextFactory.create(applicationProvider);
      // One database per component; every DAO below comes from it and is itself cached, so all
      // repositories share the same DAO objects.
      this.getChatRoomDatabaseProvider = DoubleCheck.provider(ChatRepoModule_Companion_GetChatRoomDatabaseFactory.create(provideApplicationContextProvider));
      this.provideSessionContextDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideSessionContextDaoFactory.create(getChatRoomDatabaseProvider));
      // Cached so that AMBClient and anything else given this scheduler use one instance.
      this.provideAmbSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideAmbSchedulerFactory.create());
      // One AMBClient per component, shared by ChatService, TopicCancel, the live-agent handshake
      // and ContactSupportManager.
      this.aMBClientProvider = DoubleCheck.provider(AMBClient_Factory.create(bayeuxClientProvider, nowChatProvider, provideSessionContextDaoProvider, provideAmbSchedulerProvider));
      this.provideConversationItemDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideConversationItemDaoFactory.create(getChatRoomDatabaseProvider));
      this.liveAgentMessageHandlerProvider = LiveAgentMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider);
      // The provide method returns the handler as an IncomingMessageHandler so that it can be
      // added to the handler set; it is unscoped like the handler under it.
      this.provideLiveAgentMessageHandlerProvider = ChatServiceModule_ProvideLiveAgentMessageHandlerFactory.create(liveAgentMessageHandlerProvider);
      this.providesAssetManagerProvider = ApplicationModule_ProvidesAssetManagerFactory.create(applicationProvider);
      // Recomputed per get(), so each MessageIdentifier built through messageIdentifierProvider
      // receives its own template map.
      this.provideMessageTemplateMapProvider = ChatServiceModule_ProvideMessageTemplateMapFactory.create(providesAssetManagerProvider, provideMessageJsonAdapterProvider);
      this.messageIdentifierProvider = MessageIdentifier_Factory.create(provideMessageTemplateMapProvider);
      this.richControlHandlerProvider = RichControlHandler_Factory.create(provideConversationItemDaoProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideRichControlMessageHandlerProvider = ChatServiceModule_ProvideRichControlMessageHandlerFactory.create(richControlHandlerProvider);
      this.provideSessionInfoDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideSessionInfoDaoFactory.create(getChatRoomDatabaseProvider));
      // Reads through the cached SessionInformationDao on every get(); the id providers below
      // inherit that re-evaluation.
      this.provideSessionStartMessageProvider = ChatServiceModule_ProvideSessionStartMessageFactory.create(provideSessionInfoDaoProvider);
      this.provideSessionIdProvider = ChatServiceModule_ProvideSessionIdFactory.create(provideSessionStartMessageProvider);
      this.provideChannelIdProvider = NetModule_Companion_ProvideChannelIdFactory.create(provideSessionStartMessageProvider);
      // Unscoped; each get() builds a TopicCancel that reads the session and channel ids through
      // this component's providers.
      this.topicCancelProvider = TopicCancel_Factory.create(provideSessionContextDaoProvider, provideSessionIdProvider, aMBClientProvider, provideChannelIdProvider);
      this.provideResourcesProvider = ApplicationModule_ProvideResourcesFactory.create(provideApplicationContextProvider);
      // Delegate provider; its target is set further down to break the dependency cycle.
      this.chatServiceProvider = new DelegateFactory<>();
      // Receives chatServiceProvider while it is still an unset delegate; that is allowed because
      // the factory only keeps the Provider, and get() is not called during wiring.
      this.startLiveAgentHandshakeProvider = StartLiveAgentHandshake_Factory.create(provideResourcesProvider, aMBClientProvider, provideChannelIdProvider, provideSessionIdProvider, provideSessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
      this.provideConversationDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideConversationDaoFactory.create(getChatRoomDatabaseProvider));
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideSessionContextDaoProvider, provideConversationDaoProvider);
      // Builds DateFormatUtils from the default locale and the device time zone; unscoped, so the
      // values are taken each time one is created.
      this.dateFormatUtilsProvider = DateFormatUtils_Factory.create(DateTimeModule_Companion_ProvideDefaultLocaleFactory.create(), DateTimeModule_Companion_ProvideDeviceTimezoneFactory.create());
      this.provideChatAgentStateRepositoryProvider = DoubleCheck.provider(ChatServiceModule_ProvideChatAgentStateRepositoryFactory.create());
      this.messageDataToConversationItemTransformerProvider = MessageDataToConversationItemTransformer_Factory.create(provideResourcesProvider, messageIdentifierProvider, NetModule_Companion_GetMoshiFactory.create(), dateFormatUtilsProvider, provideSessionContextDaoProvider, provideChatAgentStateRepositoryProvider);
      this.conversationHistoryTransformerProvider = ConversationHistoryTransformer_Factory.create(messageIdentifierProvider, messageDataToConversationItemTransformerProvider);
      // One ChatRepoImpl per component. It takes a current-milliseconds provider and the IO
      // dispatcher along with the DAOs, the base URL and the history transformer.
      this.chatRepoImplProvider = DoubleCheck.provider(ChatRepoImpl_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider, provideSessionInfoDaoProvider, baseUrlProvider, conversationRepositoryProvider, conversationHistoryTransformerProvider, ApplicationModule_ProvideCurrentMillisecondsFactory.create(), ApplicationModule_ProvideIoDispatcherFactory.create()));
      this.bindChatRepoProvider = ApplicationModule_BindChatRepoFactory.create(chatRepoImplProvider);
      // Closes the cycle: SystemTopicStarter needs StartLiveAgentHandshake, which holds
      // chatServiceProvider, while ChatService itself needs the dispatcher that ends up needing
      // this starter.
      this.systemTopicStarterProvider = SystemTopicStarter_Factory.create(provideSessionContextDaoProvider, topicCancelProvider, startLiveAgentHandshakeProvider, bindChatRepoProvider);
      this.systemErrorHandlerProvider = SystemErrorHandler_Factory.create(provideSessionContextDaoProvider, systemTopicStarterProvider);
      this.provideSystemErrorHandlerProvider = ChatServiceModule_ProvideSystemErrorHandlerFactory.create(systemErrorHandlerProvider);
      this.setTopActionHandlerProvider = SetTopActionHandler_Factory.create(provideSessionContextDaoProvider, NetModule_Companion_GetMoshiFactory.create());
      this.provideSetTopActionHandlerProvider = ChatServiceModule_ProvideSetTopActionHandlerFactory.create(setTopActionHandlerProvider);
      this.unknownRichControlHandlerProvider = UnknownRichControlHandler_Factory.create(provideSessionContextDaoProvider, systemTopicStarterProvider);
      this.provideUnknownRichControlHandlerProvider = ChatServiceModule_ProvideUnknownRichControlHandlerFactory.create(unknownRichControlHandlerProvider);
      this.provideAMBReflectMessageHandlerProvider = ChatServiceModule_ProvideAMBReflectMessageHandlerFactory.create(AMBAckHandler_Factory.create());
      // The only cached handler in the set, so state it keeps is shared between the incoming
      // dispatcher, ViewModelTransformer and ChatAndroidViewModel.
      this.actionMessageHandlerProvider = DoubleCheck.provider(ActionMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider, NetModule_Companion_GetMoshiFactory.create(), provideChatAgentStateRepositoryProvider, ApplicationModule_ProvideCurrentMillisecondsFactory.create()));
      this.provideActionMessageHandlerProvider = ChatServiceModule_ProvideActionMessageHandlerFactory.create(actionMessageHandlerProvider);
      // The builder is sized for seven single-element providers and no collection providers. The
      // result is a Set, so handlers that are equal to one another would collapse into one entry.
      this.setOfIncomingMessageHandlerProvider = SetFactory.<IncomingMessageHandler>builder(7, 0).addProvider(provideLiveAgentMessageHandlerProvider).addProvider(provideRichControlMessageHandlerProvider).addProvider(provideSystemErrorHandlerProvider).addProvider(provideSetTopActionHandlerProvider).addProvider(provideUnknownRichControlHandlerProvider).addProvider(provideAMBReflectMessageHandlerProvider).addProvider(provideActionMessageHandlerProvider).build();
      // Unscoped. The dispatcher receives the set provider, the message identifier and the session
      // context DAO each time it is built.
      this.incomingMessageDispatcherProvider = IncomingMessageDispatcher_Factory.create(setOfIncomingMessageHandlerProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideBrandingSettingsDaoProvider = DoubleCheck.provider(ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory.create(getChatRoomDatabaseProvider));
      this.colorHelperProvider = ColorHelper_Factory.create(ColorResolver_Factory.create());
      this.provideBrandingSettingsProvider = ChatServiceModule_ProvideBrandingSettingsFactory.create(provideBrandingSettingsDaoProvider);
      this.stringProviderImplProvider = StringProviderImpl_Factory.create(provideResourcesProvider);
      // The raw Provider cast lets a Provider of StringProviderImpl stand where the factory's
      // parameter type differs, since Java generic Providers are not covariant.
      this.themeColorSupplierProvider = DoubleCheck.provider(ThemeColorSupplier_Factory.create(provideBrandingSettingsProvider, (Provider) stringProviderImplProvider, provideApplicationContextProvider));
      // One ThemingManager per component. Almost every UI object in the subcomponents takes it, so
      // a theme change made through it is seen by all of them.
      this.themingManagerProvider = DoubleCheck.provider(ThemingManager_Factory.create(colorHelperProvider, themeColorSupplierProvider));
      // Cached. It combines session info, the AMB client, theming, resources and the application
      // context.
      this.contactSupportManagerProvider = DoubleCheck.provider(ContactSupportManager_Factory.create(provideSessionInfoDaoProvider, aMBClientProvider, themingManagerProvider, provideResourcesProvider, provideApplicationContextProvider));
      // Wraps the builder's flag; only ChatService takes it here.
      this.disableServerBrandingProvider = InstanceFactory.create(disableServerBranding);
      // Placeholder for the poller: AuthManager needs the poller, the poller needs
      // UnreadMessageCountRepo, and that repo needs AuthManager, so one link has to be filled in
      // after the others exist.
      this.unreadMessageCountPollerProvider = new DelegateFactory<>();
      this.authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(authTokenRepoProvider, unreadMessageCountPollerProvider));
      this.unreadMessageCountRepoProvider = UnreadMessageCountRepo_Factory.create(getPlatformServiceProvider, authManagerProvider, nowChatProvider);
      // Sets the poller's target exactly once; a second setDelegate on the same DelegateFactory
      // throws IllegalStateException. The main-thread handler provider is passed to the poller
      // factory here.
      DelegateFactory.setDelegate(unreadMessageCountPollerProvider, DoubleCheck.provider(UnreadMessageCountPoller_Factory.create(unreadMessageCountRepoProvider, ChatServiceModule_ProvideMainThreadHandlerFactory.create())));
      // Unscoped; it holds the poller delegate, which is set by now, so a later get() yields the
      // cached poller.
      this.messageSyncServiceProvider = MessageSyncService_Factory.create(provideSessionInfoDaoProvider, provideSessionContextDaoProvider, getPlatformServiceProvider, messageDataToConversationItemTransformerProvider, bindChatRepoProvider, unreadMessageCountPollerProvider);
      // Fills in the delegate created above, completing the ChatService cycle. From here on
      // chatServiceProvider.get() builds, once, a ChatService over the platform repo, AMB client,
      // dispatcher, DAOs, channel id, support manager, branding flag, chat repo and sync service.
      DelegateFactory.setDelegate(chatServiceProvider, DoubleCheck.provider(ChatService_Factory.create(platformRepoProvider, aMBClientProvider, incomingMessageDispatcherProvider, provideSessionInfoDaoProvider, provideBrandingSettingsDaoProvider, provideSessionContextDaoProvider, provideChannelIdProvider, contactSupportManagerProvider, disableServerBrandingProvider, bindChatRepoProvider, messageSyncServiceProvider)));
      this.networkChangeNotifierProvider = NetworkChangeNotifier_Factory.create(provideApplicationContextProvider);
      // One NetworkChangeHandler per component. It reaches ChatService through the Provider, so
      // building the handler does not force ChatService to be built.
      this.networkChangeHandlerProvider = DoubleCheck.provider(NetworkChangeHandler_Factory.create(networkChangeNotifierProvider, provideSessionContextDaoProvider, chatServiceProvider));
      this.providePicassoCacheProvider = DoubleCheck.provider(ApplicationModule_ProvidePicassoCacheFactory.create(applicationProvider));
      // Picasso is cached with the client obtained on its first get(); later changes in what
      // getOkHttpClientProvider yields do not reach that Picasso.
      this.provideConfiguredPicassoProvider = DoubleCheck.provider(NetModule_Companion_ProvideConfiguredPicassoFactory.create(provideApplicationContextProvider, getOkHttpClientProvider, providePicassoCacheProvider));
      this.provideConsumerAccountIdProvider = ChatServiceModule_ProvideConsumerAccountIdFactory.create(provideSessionStartMessageProvider);
      // Unscoped; every get() of bindTopicRepoProvider builds a new TopicRepoImpl.
      this.topicRepoImplProvider = TopicRepoImpl_Factory.create(getPlatformServiceProvider, provideConsumerAccountIdProvider, provideDeviceIdProvider, nowChatProvider);
      this.bindTopicRepoProvider = ApplicationModule_BindTopicRepoFactory.create(topicRepoImplProvider);
      this.urlUtilsProvider = UrlUtils_Factory.create(baseUrlProvider);
      // Cached fallback card; OutputCardTransformer and the card controls also receive it
      // separately as the default when a template name is not in the map.
      this.fallbackOutputCardProvider = DoubleCheck.provider(FallbackOutputCard_Factory.create(provideResourcesProvider));
      this.catalogCardNDSOutputCardProvider = DoubleCheck.provider(CatalogCardNDSOutputCard_Factory.create());
      this.gAIQACardNDSOutputCardProvider = DoubleCheck.provider(GAIQACardNDSOutputCard_Factory.create(themeColorSupplierProvider));
      this.qACardNDSOutputCardProvider = DoubleCheck.provider(QACardNDSOutputCard_Factory.create());
      // Five entries, keyed by template name. Asking this map for "QACardNDS" gives the single
      // cached QACardNDSOutputCard, while "SkillCardNDS" gives a fresh card on every get() of the
      // map.
      this.mapOfStringAndOutputCardProvider = ((MapFactory.Builder) MapFactory.builder(5)).put("DefaultOutputCard", fallbackOutputCardProvider).put("CatalogCardNDS", catalogCardNDSOutputCardProvider).put("GAIQACardNDS", gAIQACardNDSOutputCardProvider).put("QACardNDS", qACardNDSOutputCardProvider).put("SkillCardNDS", SkillCardNDSOutputCard_Factory.create()).build();
      this.clipboardConversationStringBuilderProvider =
          ClipboardConversationStringBuilder_Factory.create(provideConversationItemDaoProvider);
      // The clipboard manager and ClipData proxy are each built once and then used by
      // LongClickMenuManager.
      this.provideClipboardManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideClipboardManagerFactory.create(provideApplicationContextProvider));
      this.clipDataBuilderProxyProvider = DoubleCheck.provider(ClipDataBuilderProxy_Factory.create());
      this.feedbackServiceProvider = FeedbackService_Factory.create(getPlatformServiceProvider, ApplicationModule_ProvideIoDispatcherFactory.create());
      this.provideGuestSessionIdProvider = ChatServiceModule_ProvideGuestSessionIdFactory.create(provideSessionStartMessageProvider);
      // One FeedbackUIHandler per component; it gets the IO dispatcher, the feedback service, the
      // chat repo, the guest session id provider, resources and NowChat.
      this.feedbackUIHandlerProvider = DoubleCheck.provider(FeedbackUIHandler_Factory.create(ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackServiceProvider, bindChatRepoProvider, provideGuestSessionIdProvider, provideResourcesProvider, nowChatProvider));
      // Cached, so the activity, fragments and inline controls that take it all work with the same
      // menu manager and feedback handler.
      this.longClickMenuManagerProvider = DoubleCheck.provider(LongClickMenuManager_Factory.create(clipboardConversationStringBuilderProvider, provideClipboardManagerProvider, clipDataBuilderProxyProvider, bindChatRepoProvider, ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackUIHandlerProvider));
      // Cached, and also the transformer registered for LIST_PICKER_CONTROL_MESSAGE in each
      // ChatActivity subcomponent's transformer map.
      this.listPickerTransformerProvider =
          DoubleCheck.provider(ListPickerTransformer_Factory.create(provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create(), urlUtilsProvider, provideMessageJsonAdapterProvider, mapOfStringAndOutputCardProvider, longClickMenuManagerProvider));
    }

    /**
     * The parameters repeat the builder inputs but are not read here; everything comes from fields
     * that initialize has already set.
     */
    private void initialize2(NowChat chat, Application application, String baseUrlNamedParam,
        Boolean enableMAMNamedParam, NowChatLogging logging) {
      // Cached transformer for output cards: it gets the card map and, separately, the fallback
      // card to use for template names the map lacks.
      this.outputCardTransformerProvider = DoubleCheck.provider(OutputCardTransformer_Factory.create(provideMessageJsonAdapterProvider,
          mapOfStringAndOutputCardProvider, fallbackOutputCardProvider));
      // Unscoped; the Configuration is read from Resources each time, and the ChatActivity
      // subcomponent caches the orientation provider built on it.
      this.provideResConfigurationProvider = ApplicationModule_ProvideResConfigurationFactory.create(provideResourcesProvider);
      // Cached. The topic category repo is shared by ViewModelTransformer,
      // TopicPickerDialogViewModel and AnchoredTextInputControl.
      this.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) TopicCategoryRepoImpl_Factory.create());
      // Unscoped; each get() asks the module for a SpeechRecognizer.
      this.provideSpeechRecognizerProvider = ApplicationModule_ProvideSpeechRecognizerFactory.create(provideApplicationContextProvider);
      this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationProvider));
      // Cached list picker repo, shared by the UI interaction handler, ChatAndroidViewModel, the
      // list picker view model and the picker controls.
      this.listPickerRepoProvider = DoubleCheck.provider(ListPickerRepo_Factory.create());
      this.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) FileUploadUIActionRepoImpl_Factory.create());
      // The assignment inside the argument sets providesContextProvider as a side effect; this is
      // the only place it is assigned.
      this.textToSpeechHelperProvider = DoubleCheck.provider(TextToSpeechHelper_Factory.create(providesContextProvider = ChatServiceModule_ProvidesContextFactory.create(applicationProvider)));
      this.providesFileUploadRepoProvider = DoubleCheck.provider(ApplicationModule_ProvidesFileUploadRepoFactory.create());
      // The inner assignment keeps the unscoped FileOperationRepoImpl factory in its own field,
      // while the interface binding wraps it in DoubleCheck.
      this.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) (fileOperationRepoImplProvider = FileOperationRepoImpl_Factory.create(nowChatProvider)));
      // Same pattern as the line above: an unscoped implementation factory kept in a field, with
      // the cached interface binding built on it.
      this.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) (nowChatOperationRepoImplProvider = NowChatOperationRepoImpl_Factory.create(nowChatProvider)));
      // Cached LinkLauncher built on UrlUtils and NowChat; the message controls, web clients and
      // citations sheet all open links through it.
      this.linkLauncherProvider = DoubleCheck.provider(LinkLauncher_Factory.create(urlUtilsProvider, nowChatProvider));
      this.provideNowChatCallbackProvider = DoubleCheck.provider(ApplicationModule_ProvideNowChatCallbackFactory.create(nowChatProvider));
      // ThemeColorsImpl is built once from ThemingManager and bound as ThemeColors for the
      // themeable date and time picker dialogs.
      this.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider((Provider) (themeColorsImplProvider = ThemeColorsImpl_Factory.create(themingManagerProvider)));
    }

    /**
     * Fills the members of the NowChat passed to inject. ChatService, AuthManager and
     * NetworkChangeHandler go in as Lazy, while the database, the sync monitor, the poller and the
     * theme supplier are resolved now.
     */
    private NowChat injectNowChat(NowChat instance) {
      NowChat_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The Lazy wraps the cached provider. messageSyncMonitor() further down calls
      // chatServiceProvider.get(), so the ChatService is built during this injection anyway, and
      // this Lazy later returns that same instance.
      NowChat_MembersInjector.injectChatService(instance, DoubleCheck.lazy(chatServiceProvider));
      NowChat_MembersInjector.injectAuthManager(instance, DoubleCheck.lazy(authManagerProvider));
      NowChat_MembersInjector.injectNetworkChangeHandler(instance, DoubleCheck.lazy(networkChangeHandlerProvider));
      // Forces the database to open, or to be created, at injection time.
      NowChat_MembersInjector.injectChatDatabase(instance, getChatRoomDatabaseProvider.get());
      NowChat_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      // Builds a new MessageSyncMonitor on each injection, around the one cached ChatService.
      NowChat_MembersInjector.injectMessageSyncMonitor(instance, messageSyncMonitor());
      // Gives NowChat the same poller that AuthManager and MessageSyncService hold.
      NowChat_MembersInjector.injectUnreadMessageCountPoller(instance, unreadMessageCountPoller());
      NowChat_MembersInjector.injectThemeColorSupplier(instance, themeColorSupplierProvider.get());
      return instance;
    }

    /**
     * Used by startLiveAgentHandshake(): members are set after construction, which is the path
     * taken when the handshake is built directly rather than through its factory.
     */
    private StartLiveAgentHandshake injectStartLiveAgentHandshake(
        StartLiveAgentHandshake instance) {
      Handshake_MembersInjector.injectAmbClient(instance, aMBClientProvider.get());
      // The channel and session ids go in as Providers, so the handshake reads them when it runs
      // rather than at injection.
      Handshake_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
      Handshake_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
      Handshake_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
      // The Provider rather than the service is injected; this keeps building a handshake free of
      // the ChatService cycle.
      Handshake_MembersInjector.injectChatServiceProvider(instance, chatServiceProvider);
      // A new MessageIdentifier with its own template map, separate from the ones built through
      // messageIdentifierProvider.
      Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifier());
      return instance;
    }

    /**
     * Members-only injection for a TopicCancel made with a no-argument constructor; the DAO and
     * AMB client are resolved now, the ids later.
     */
    private TopicCancel injectTopicCancel(TopicCancel instance) {
      TopicCancel_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
      // Providers again, so a TopicCancel built early still sends the ids of the session that is
      // current when it runs.
      TopicCancel_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
      TopicCancel_MembersInjector.injectAmbClient(instance, aMBClientProvider.get());
      TopicCancel_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
      return instance;
    }

    /**
     * A new adapter request to Moshi on each call; it feeds the template map built by the direct
     * path.
     */
    private JsonAdapter<Map<String, Object>> jsonAdapterOfMapOfStringAndObject() {
      return ChatServiceModule_ProvideMessageJsonAdapterFactory.provideMessageJsonAdapter(NetModule_Companion_GetMoshiFactory.getMoshi());
    }

    /**
     * Recomputed from nowChatProvider on each call; the direct OkHttpClientProvider path uses it.
     */
    private List<ConnectionSpec> listOfConnectionSpec() {
      return NetModule.Companion.provideConnectionSpec(nowChatProvider);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Three entries, one per Android type this root can inject. Each call yields a new map whose
      // values are the subcomponent factory providers made in initialize.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
          .put(ChatActivity.class, (Provider) chatActivitySubcomponentFactoryProvider)
          .put(PermissionsActivity.class, (Provider) permissionsActivitySubcomponentFactoryProvider)
          .put(OptionSelectView.class, (Provider) optionSelectViewSubcomponentFactoryProvider).build();
    }

    /**
     * Each call reads assets through a new AssetManager lookup and a new adapter; nothing is
     * cached.
     */
    private Map<MessageType, Map<String, Object>> mapOfMessageTypeAndMapOfStringAndObject() {
      return ChatServiceModule_ProvideMessageTemplateMapFactory.provideMessageTemplateMap(assetManager(),
          jsonAdapterOfMapOfStringAndObject());
    }

    // Output cards keyed by the card template name.
    private Map<String, OutputCard> mapOfStringAndOutputCard() {
      // SkillCardNDS is constructed here with new on every call, while the other four cards come
      // from cached providers, so only that entry differs between two maps from this method.
      return MapBuilder.<String, OutputCard>newMapBuilder(5).put("DefaultOutputCard", fallbackOutputCardProvider.get())
          .put("CatalogCardNDS", catalogCardNDSOutputCardProvider.get())
          .put("GAIQACardNDS", gAIQACardNDSOutputCardProvider.get())
          .put("QACardNDS", qACardNDSOutputCardProvider.get()).put("SkillCardNDS", new SkillCardNDSOutputCard())
          .build();
    }

    /**
     * Each call builds a MessageIdentifier over a freshly built template map.
     */
    private MessageIdentifier messageIdentifier() {
      return new MessageIdentifier(mapOfMessageTypeAndMapOfStringAndObject());
    }

    /**
     * Calling chatServiceProvider.get() here is what builds ChatService, if it is not built yet.
     */
    private MessageSyncMonitor messageSyncMonitor() {
      return new MessageSyncMonitor(chatServiceProvider.get());
    }

    /**
     * The application Context as returned by the named module method, taken from the stored
     * Application on each call.
     */
    private Context namedContext() {
      return ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(application);
    }

    /**
     * Asks a brand-new OkHttpClientProvider for a client on each call; nothing here caches the
     * result.
     */
    private OkHttpClient okHttpClient() {
      return NetModule_Companion_GetOkHttpClientFactory.getOkHttpClient(okHttpClientProvider());
    }

    /**
     * Mirrors okHttpClientProvider's factory, but with the direct-path pieces: the connection
     * specs and the guest interceptor are built anew, while the token repo, cookie store and
     * configurer come from their cached providers.
     */
    private OkHttpClientProvider okHttpClientProvider() {
      return new OkHttpClientProvider(getAuthorizationHeaderProvider, DoubleCheck.lazy(nowChatProvider),
          authTokenRepoProvider.get(), baseUrlProvider, provideCookieDirectorProvider.get(),
          provideMamOkHttpClientBuilderSetterProvider.get(), listOfConnectionSpec(),
          guestSessionInterceptor());
    }

    /**
     * Used by chatMessagePublisher() in the activity subcomponent; each call builds it over a new
     * Retrofit.
     */
    private PlatformService platformService() {
      return NetModule_Companion_GetPlatformServiceFactory.getPlatformService(retrofit());
    }

    /**
     * Each call goes through namedContext() and reads Resources from it.
     */
    private Resources resources() {
      return ApplicationModule_ProvideResourcesFactory.provideResources(namedContext());
    }

    /**
     * Builds a Retrofit from Moshi, the stored base URL and a fresh client on each call.
     */
    private Retrofit retrofit() {
      return NetModule_Companion_GetRetrofitFactory.getRetrofit(NetModule_Companion_GetMoshiFactory.getMoshi(),
          baseUrl, okHttpClient());
    }

    /**
     * Constructs the handshake with Resources and then injects its remaining members.
     */
    private StartLiveAgentHandshake startLiveAgentHandshake() {
      return injectStartLiveAgentHandshake(StartLiveAgentHandshake_Factory.newInstance(resources()));
    }

    /**
     * Builds a SystemTopicStarter whose TopicCancel and handshake are new objects, while the DAO
     * and chat repo are the shared ones.
     */
    private SystemTopicStarter systemTopicStarter() {
      return new SystemTopicStarter(provideSessionContextDaoProvider.get(), topicCancel(),
          startLiveAgentHandshake(), chatRepo());
    }

    /**
     * Constructor takes nothing; every dependency arrives through injectTopicCancel.
     */
    private TopicCancel topicCancel() {
      return injectTopicCancel(TopicCancel_Factory.newInstance());
    }

    /**
     * The component's one poller (NowChatScope), which AuthManager and MessageSyncService hold too;
     * it gets a main-thread handler, so work it posts through that handler runs on the main thread.
     */
    private UnreadMessageCountPoller unreadMessageCountPoller() {
      // The delegate was filled in during initialize, so this get() never meets an unset delegate
      // once construction has finished.
      return unreadMessageCountPollerProvider.get();
    }

    private UnreadMessageCountRepo unreadMessageCountRepo() {
      return new UnreadMessageCountRepo(DoubleCheck.lazy(getPlatformServiceProvider), DoubleCheck.lazy(authManagerProvider), nowChat);
    }

    /**
     * Delegates to injectNowChat. The argument's fields are set in place, and calling it twice on
     * the same object sets them again with new direct-path objects.
     */
    @Override
    public void inject(NowChat chat) {
      injectNowChat(chat);
    }

    /**
     * Returns the Application given to the builder, not a copy.
     */
    @Override
    public Application provideApplication() {
      return application;
    }

    /**
     * Returns the logger given to the builder; this is the only place it is used.
     */
    @Override
    public NowChatLogging provideLogger() {
      return logger;
    }
  }
  /**
   * One per OptionSelectView injected. It owns a progress-view factory chain and otherwise reads
   * cached objects from the root.
   */
  private static final class OptionSelectViewSubcomponentImpl
      implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent {
    private Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    private ProgressViewProvider_Factory progressViewProvider;

    private final OptionSelectViewSubcomponentImpl optionSelectViewSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * The view is passed on to initialize, which does not read it; only the root reference is
     * kept.
     */
    private OptionSelectViewSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        OptionSelectView view) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      initialize(view);
    }

    @Override
    public void inject(OptionSelectView view) {
      injectOptionSelectView(view);
    }

    private void initialize(final OptionSelectView view) {
      // Chains ProgressViewProvider into a ProgressViewBuilderFactory; the inline assignment also
      // keeps the provider factory in its own field.
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.create(progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider,
          nowChatComponentImpl.themingManagerProvider));
    }

    /**
     * Each injection gets a new MarkdownUtils and a new adapter, while theming and the IO
     * dispatcher come from the root.
     */
    private OptionSelectView injectOptionSelectView(OptionSelectView instance) {
      OptionSelectView_MembersInjector.injectMarkdownUtils(instance, markdownUtils());
      // The adapter builds its own MarkdownUtils, so the view and its adapter hold two different
      // MarkdownUtils objects.
      OptionSelectView_MembersInjector.injectOptionSelectViewAdapter(instance, optionSelectViewAdapter());
      OptionSelectView_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      OptionSelectView_MembersInjector.injectDispatcher(instance, ApplicationModule_ProvideIoDispatcherFactory.provideIoDispatcher());
      return instance;
    }

    /**
     * Chains MarkdownUtils, WebViewMarkwonPlugin and WebViewLinkResolver anew on each call, over
     * the root's cached LinkLauncher.
     */
    private MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    /**
     * Also receives the list picker repo and Resources from the root, and a progress-view factory
     * from this subcomponent.
     */
    private OptionSelectViewAdapter optionSelectViewAdapter() {
      return new OptionSelectViewAdapter(markdownUtils(), nowChatComponentImpl.themingManagerProvider.get(),
          ApplicationModule_ProvideIoDispatcherFactory.provideIoDispatcher(), progressViewBuilderFactoryProvider.get(),
          nowChatComponentImpl.listPickerRepoProvider.get(), nowChatComponentImpl.resources());
    }

    /**
     * New resolver per call, built on the root's single LinkLauncher.
     */
    private WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    private WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }

  /**
   * Keeps only the root reference and sets no members. Its entry in the root injector map is what
   * lets injecting a PermissionsActivity succeed.
   */
  private static final class PermissionsActivitySubcomponentImpl
      implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent {
    private final PermissionsActivitySubcomponentImpl permissionsActivitySubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * The activity argument is not stored; nothing here needs it.
     */
    private PermissionsActivitySubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        PermissionsActivity arg0Param) {
      this.nowChatComponentImpl = nowChatComponentImpl;

    }

    /**
     * Deliberately empty: a PermissionsActivity receives nothing from the graph.
     */
    @Override
    public void inject(PermissionsActivity arg0) {
    }
  }
  /**
   * One per ChatActivity. It wires activity-level providers for view models, transformers,
   * controls and fragment subcomponent factories, and its direct-path methods serve the activity
   * and its dialog fragments.
   */
  private static final class ChatActivitySubcomponentImpl
      implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent {
    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * The activity itself. The fragment manager, ContactSupportDialogFragment and ChatFragment
     * receive it as a FragmentActivity.
     */
    private final ChatActivity arg0;

    /**
     * InstanceFactory over the activity, assigned inside initialize; GeolocationCustomControl and
     * OutputHtmlWebChromeClient in the ChatFragment subcomponent read it.
     */
    private Provider<ChatActivity> arg0Provider;

    private Provider<TopicPickerDialogViewModel> topicPickerDialogViewModelProvider;

    private Provider<ChatAndroidViewModel> chatAndroidViewModelProvider;

    private Provider<FileTypeSelectionViewModel> fileTypeSelectionViewModelProvider;

    private Provider<ListPickerViewModel> listPickerViewModelProvider;

    /**
     * Class-to-Provider map for ViewModelFactory, assigned inline in initialize; the values are
     * Providers, so view models are not built until requested.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<UIInteractionHandler> uIInteractionHandlerProvider;

    private Provider<ViewModelDelayQueue> viewModelDelayQueueProvider;

    private Provider<SessionStateUIHandler> sessionStateUIHandlerProvider;

    private Provider<DisplayOrientationProvider> providesOrientationManagerProvider;

    /**
     * Despite the name, it yields PermissionManager built over PermissionFacade; PermissionHelper
     * lives in permissionHelperProvider2.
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

    /**
     * Provider of PermissionHelper built on the application context; FileUploadControl takes it.
     */
    private Provider<PermissionHelper> permissionHelperProvider2;

    private Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory> categoryTopicPickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory> themeableTimePickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory> themeableDatePickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory> topicPickerDialogFragmentSubcomponentFactoryProvider;

    private Provider<ChatMessagePublisher> chatMessagePublisherProvider;

    private Provider<FragmentManager> provideFragmentManagerProvider;

    /**
     * Stores the root and the activity before initialize, since initialize wraps the activity in
     * arg0Provider.
     */
    private ChatActivitySubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivity arg0Param) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.arg0 = arg0Param;
      initialize(arg0Param);

    }

    /**
     * Resolves the activity's members through injectChatActivity; each call builds new direct-path
     * objects.
     */
    @Override
    public void inject(ChatActivity arg0) {
      injectChatActivity(arg0);
    }

    /**
     * The direct-path publisher, built over platformService(), so each call stands on a new
     * Retrofit and client, unlike the provider-path publisher, which uses
     * getPlatformServiceProvider.
     */
    private ChatMessagePublisher chatMessagePublisher() {
      return new ChatMessagePublisher(nowChatComponentImpl.platformService(),
          NetModule_Companion_GetMoshiFactory.getMoshi(), nowChatComponentImpl.chatRepo(),
          nowChatComponentImpl.provideChannelIdProvider, nowChatComponentImpl.provideSessionIdProvider);
    }

    /**
     * Seventeen entries: the three root types plus fourteen fragment types. Each fragment
     * subcomponent below uses this injector, so nested fragments resolve through the activity.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Calls the module method with the stored activity each time.
     */
    private FragmentManager fragmentManager() {
      return ChatActivityModule_ProvideFragmentManagerFactory.provideFragmentManager(arg0);
    }

    /**
     * New ImageLoader per call, on the root's cached Picasso, a new UrlUtils and Resources.
     */
    private ImageLoader imageLoader() {
      return new ImageLoader(nowChatComponentImpl.provideConfiguredPicassoProvider.get(), urlUtils(), nowChatComponentImpl.resources());
    }

    /**
     * Unscoped; the image controls in ChatFragment get a new ImageLoader from each get().
     */
    private Provider<ImageLoader> imageLoaderProvider;

    /**
     * Only the transformer map needs a delegate here; every other field is assigned after the
     * fields it reads.
     */
    @SuppressWarnings("unchecked")
    private void initialize(ChatActivity activity) {
      // Every fragment factory provider below follows this shape: each get() builds a factory that
      // holds both the root and this subcomponent.
      this.chatFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory get() {
          return new ChatFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.fileTypeSelectionDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory get() {
          return new FileTypeSelectionDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.themeableDatePickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableDatePickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.themeableTimePickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory get() {
          return new ThemeableTimePickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.largeImagePreviewDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory get() {
          return new LargeImagePreviewDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.listPickerBottomSheetFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory get() {
          return new ListPickerBottomSheetFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.citationsBottomSheetFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory get() {
          return new CitationsBottomSheetFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.contactSupportDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory get() {
          return new ContactSupportDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.fullScreenCarouselFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent.Factory get() {
          return new FullScreenCarouselFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.errorDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent.Factory get() {
          return new ErrorDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.endConversationWarningDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent.Factory get() {
          return new EndConversationWarningDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.chatClosePromptDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent.Factory get() {
          return new ChatClosePromptDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.categoryTopicPickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent.Factory get() {
          return new CategoryTopicPickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      this.topicPickerDialogFragmentSubcomponentFactoryProvider = new Provider<ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory>() {
        @Override
        public ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory get() {
          return new TopicPickerDialogFragmentSubcomponentFactory(ChatActivitySubcomponentImpl.this.nowChatComponentImpl,
              ChatActivitySubcomponentImpl.this.chatActivitySubcomponentImpl);
        }
      };
      // The transformers below are unscoped; each lookup through the transformer map builds new
      // instances.
      this.topicPickerTransformerProvider = TopicPickerTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      this.booleanTransformerProvider = BooleanTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      this.customTransformerProvider = CustomTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.textInputTransformerProvider = TextInputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      this.systemErrorTransformerProvider = SystemErrorTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // The multi-part transformer needs the full transformer map, so the map starts as a delegate filled in below.
      this.multiPartTransformerProvider = MultiPartTransformer_Factory.create(mapOfMessageTypeAndItemTransformerProvider = new DelegateFactory<>(),
          nowChatComponentImpl.provideResourcesProvider);
      this.dateTimeTransformerProvider = DateTimeTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      this.fileUploadTransformerProvider = FileUploadTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider,
          NetModule_Companion_GetMoshiFactory.create());
      this.imageOutputTransformerProvider = ImageOutputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.tableOutputTransformerProvider = TableOutputTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.systemActionMessageTransformerProvider = SystemActionMessageTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      this.separatorTransformerProvider = SeparatorTransformer_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // Twenty-one message types. DATE_PICKER, DATE_TIME_PICKER and TIME_PICKER share one
      // provider, list picker and output card use the root's cached transformers, and the five
      // types mapped to X_Factory.create() have no field here.
      DelegateFactory.setDelegate(mapOfMessageTypeAndItemTransformerProvider,
          ((MapFactory.Builder) MapFactory.builder(21)).put(MessageType.TOPIC_PICKER_MESSAGE, topicPickerTransformerProvider)
          .put(MessageType.BOOLEAN_CONTROL_MESSAGE, booleanTransformerProvider)
          .put(MessageType.CUSTOM_CONTROL_MESSAGE, customTransformerProvider)
          .put(MessageType.LIST_PICKER_CONTROL_MESSAGE, nowChatComponentImpl.listPickerTransformerProvider)
          .put(MessageType.INPUT_TEXT_CONTROL_MESSAGE, textInputTransformerProvider)
          .put(MessageType.SYSTEM_ERROR_CONTROL_MESSAGE, systemErrorTransformerProvider)
          .put(MessageType.MULTI_PART_CONTROL_MESSAGE, multiPartTransformerProvider)
          .put(MessageType.DATE_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider)
          .put(MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider)
          .put(MessageType.TIME_PICKER_CONTROL_MESSAGE, dateTimeTransformerProvider)
          .put(MessageType.FILE_UPLOAD_CONTROL_MESSAGE, fileUploadTransformerProvider)
          .put(MessageType.IMAGE_OUTPUT_CONTROL_MESSAGE, imageOutputTransformerProvider)
          .put(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE, OutputTextTransformer_Factory.create())
          .put(MessageType.LINK_CONTROL_MESSAGE, LinkTransformer_Factory.create())
          .put(MessageType.GROUPED_PARTS_OUTPUT_CONTROL_MESSAGE, MultiLinkTransformer_Factory.create())
          .put(MessageType.OUTPUT_HTML_CONTROL_MESSAGE, HtmlTransformer_Factory.create())
          .put(MessageType.OUTPUT_UNFURLING_CARD_CONTROL_MESSAGE, UnfurlingCardTransformer_Factory.create())
          .put(MessageType.OUTPUT_TABLE_CONTROL_MESSAGE, tableOutputTransformerProvider)
          .put(MessageType.OUTPUT_CARD_CONTROL_MESSAGE, nowChatComponentImpl.outputCardTransformerProvider)
          .put(MessageType.SYSTEM, systemActionMessageTransformerProvider)
          .put(MessageType.SEPARATOR, separatorTransformerProvider).build());
      // SingleCheck caches the orientation provider for this activity without a lock, so two
      // threads racing on the first get() could each build one.
      this.providesOrientationManagerProvider = SingleCheck.provider(ApplicationModule_ProvidesOrientationManagerFactory.create(nowChatComponentImpl.provideResConfigurationProvider));
      this.unreadMessageHelperProvider = UnreadMessageHelper_Factory.create(nowChatComponentImpl.provideSessionInfoDaoProvider,
          providesOrientationManagerProvider);
      // A separate UrlUtils provider over the same base URL as the root's.
      this.urlUtilsProvider = UrlUtils_Factory.create(nowChatComponentImpl.baseUrlProvider);
      // Combines the DAOs, Resources, the transformer map, the unread helper, the cached action
      // handler, the topic category repo, the long-click manager and UrlUtils.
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
      // The delay interval comes from NowChatModule and is passed together with the repo, the
      // transformer and the session DAO.
      this.viewModelDelayQueueProvider = ViewModelDelayQueue_Factory.create(nowChatComponentImpl.bindChatRepoProvider,
          viewModelTransformerProvider, nowChatComponentImpl.provideSessionContextDaoProvider,
          NowChatModule_ProvideMessageDelayIntervalFactory.create());
      // The provider-path publisher, built on the unscoped platform service provider, so each
      // get() builds a new one.
      this.chatMessagePublisherProvider = ChatMessagePublisher_Factory.create(nowChatComponentImpl.getPlatformServiceProvider,
          NetModule_Companion_GetMoshiFactory.create(), nowChatComponentImpl.bindChatRepoProvider,
          nowChatComponentImpl.provideChannelIdProvider, nowChatComponentImpl.provideSessionIdProvider);
      // Takes the client Provider itself, so the uploader can ask for a client per upload.
      this.mediaUploaderProvider = MediaUploader_Factory.create(nowChatComponentImpl.getOkHttpClientProvider,
          nowChatComponentImpl.provideContentResolverProvider, NetModule_Companion_GetMoshiFactory.create(),
          nowChatComponentImpl.baseUrlProvider, nowChatComponentImpl.nowChatProvider);
      // Besides the fragment manager provider, this line assigns arg0Provider; fields in the
      // ChatFragment subcomponent read it later.
      this.provideFragmentManagerProvider = ChatActivityModule_ProvideFragmentManagerFactory.create((Provider) (arg0Provider = InstanceFactory.create(activity)));
      // Unscoped. Every control in ChatFragment that takes this Provider may receive a separate
      // UIInteractionHandler.
      this.uIInteractionHandlerProvider = UIInteractionHandler_Factory.create(nowChatComponentImpl.bindChatRepoProvider,
          NetModule_Companion_GetMoshiFactory.create(), chatMessagePublisherProvider,
          nowChatComponentImpl.provideSessionContextDaoProvider, mediaUploaderProvider,
          nowChatComponentImpl.systemTopicStarterProvider, RandomUUIDProvider_Factory.create(),
          nowChatComponentImpl.chatServiceProvider, provideFragmentManagerProvider,
          nowChatComponentImpl.listPickerRepoProvider,
          nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider);
      // Needs the root's providesContextProvider, which only initialize2 sets; that is why the
      // root runs initialize2 in its constructor before any activity subcomponent can exist.
      this.permissionHelperProvider = PermissionManager_Factory.create(permissionFacadeProvider = PermissionFacade_Factory.create(nowChatComponentImpl.providesContextProvider));
      this.initialLoadingTrackerProvider = InitialLoadingTracker_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider);
      this.sessionStateUIHandlerProvider = SessionStateUIHandler_Factory.create(nowChatComponentImpl.provideSessionContextDaoProvider,
          initialLoadingTrackerProvider, nowChatComponentImpl.provideResourcesProvider,
          ApplicationModule_ProvideIsDebugFlagFactory.create());
      // ChatAndroidViewModel gathers twenty-one Providers. It reaches ChatService,
      // NetworkChangeHandler and most repositories through the root's cached providers.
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
      // FileUploadControl is assigned inline. FileTypeSelectionViewModel consumes it, and
      // ChatFragment's inline control map lists it under FileUploadControl.class.
      this.fileTypeSelectionViewModelProvider = FileTypeSelectionViewModel_Factory.create(fileUploadControlProvider = FileUploadControl_Factory.create(uIInteractionHandlerProvider,
          permissionHelperProvider2, nowChatComponentImpl.providesFileUploadRepoProvider,
          nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider,
          nowChatComponentImpl.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider,
          nowChatComponentImpl.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider,
          fileUploadControlFileHandlerProvider));
      // The list picker view model gets the cached repo, the platform service provider and the IO
      // dispatcher.
      this.listPickerViewModelProvider = ListPickerViewModel_Factory.create(nowChatComponentImpl.listPickerRepoProvider,
          nowChatComponentImpl.getPlatformServiceProvider,
          ApplicationModule_ProvideIoDispatcherFactory.create());
      this.topicPickerDialogViewModelProvider = TopicPickerDialogViewModel_Factory.create(nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider);
      this.imageLoaderProvider = ImageLoader_Factory.create(nowChatComponentImpl.provideConfiguredPicassoProvider,
          urlUtilsProvider, nowChatComponentImpl.provideResourcesProvider);
      // MapProviderFactory keeps the Providers unresolved, so ViewModelFactory holds five
      // Providers and builds a view model only when one is asked for.
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider = (Provider) ((MapProviderFactory.Builder) MapProviderFactory.builder(5))
          .put(ChatAndroidViewModel.class, chatAndroidViewModelProvider)
          .put(FileTypeSelectionViewModel.class, fileTypeSelectionViewModelProvider)
          .put(ListPickerViewModel.class, listPickerViewModelProvider)
          .put(TopicPickerDialogViewModel.class, topicPickerDialogViewModelProvider)
          .put(CarouselViewModel.class, CarouselViewModel_Factory.create()).build());
    }

        /**
         * Resolves the activity's nine members. The image loader, view model factory and UI
         * interaction handler are new; theming, the support manager, the menu manager and the
         * feedback handler come from the root's caches.
         */
        private ChatActivity injectChatActivity(ChatActivity activity) {
            // The activity gets the seventeen-entry injector, so fragments attached to it resolve
            // through this subcomponent.
            ChatActivity_MembersInjector.injectDispatchingAndroidInjector(activity, dispatchingAndroidInjectorOfObject());
            ChatActivity_MembersInjector.injectImageLoader(activity, imageLoader());
            ChatActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
            ChatActivity_MembersInjector.injectThemingManager(activity, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
            ChatActivity_MembersInjector.injectNowChat(activity, nowChatComponentImpl.nowChat);
            // A new UIInteractionHandler with its own publisher, uploader and topic starter;
            // dialog fragments injected later get handlers of their own.
            ChatActivity_MembersInjector.injectUiInteractionHandler(activity, uIInteractionHandler());
            ChatActivity_MembersInjector.injectContactSupportManager(activity, (ContactSupportManager) nowChatComponentImpl.contactSupportManagerProvider.get());
            ChatActivity_MembersInjector.injectLongClickMenuManager(activity, (LongClickMenuManager) nowChatComponentImpl.longClickMenuManagerProvider.get());
            ChatActivity_MembersInjector.injectFeedbackUiHandler(activity, (FeedbackUIHandler) nowChatComponentImpl.feedbackUIHandlerProvider.get());
            return activity;
        }

        // Injector factories keyed by the Android class they inject.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Seventeen entries. Lookup goes by the runtime class of the object, so the calendar
            // and clock pickers are found under CalendarDatePickerFragment and
            // TimePickerDialogFragment while their factories take the themeable picker types; each
            // keyed class must be assignable to the type its factory accepts.
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17)
                    .put(ChatActivity.class, (Provider) nowChatComponentImpl.chatActivitySubcomponentFactoryProvider)
                    .put(PermissionsActivity.class, (Provider) nowChatComponentImpl.permissionsActivitySubcomponentFactoryProvider)
                    .put(OptionSelectView.class, (Provider) nowChatComponentImpl.optionSelectViewSubcomponentFactoryProvider)
                    .put(ChatFragment.class, (Provider) chatFragmentSubcomponentFactoryProvider)
                    .put(FileTypeSelectionDialogFragment.class, (Provider) fileTypeSelectionDialogFragmentSubcomponentFactoryProvider)
                    .put(CalendarDatePickerFragment.class, (Provider) themeableDatePickerDialogFragmentSubcomponentFactoryProvider)
                    .put(TimePickerDialogFragment.class, (Provider) themeableTimePickerDialogFragmentSubcomponentFactoryProvider)
                    .put(LargeImagePreviewDialogFragment.class, (Provider) largeImagePreviewDialogFragmentSubcomponentFactoryProvider)
                    .put(ListPickerBottomSheetFragment.class, (Provider) listPickerBottomSheetFragmentSubcomponentFactoryProvider)
                    .put(CitationsBottomSheetFragment.class, (Provider) citationsBottomSheetFragmentSubcomponentFactoryProvider)
                    .put(ContactSupportDialogFragment.class, (Provider) contactSupportDialogFragmentSubcomponentFactoryProvider)
                    .put(FullScreenCarouselFragment.class, (Provider) fullScreenCarouselFragmentSubcomponentFactoryProvider)
                    .put(ErrorDialogFragment.class, (Provider) errorDialogFragmentSubcomponentFactoryProvider)
                    .put(EndConversationWarningDialogFragment.class, (Provider) endConversationWarningDialogFragmentSubcomponentFactoryProvider)
                    .put(ChatClosePromptDialogFragment.class, (Provider) chatClosePromptDialogFragmentSubcomponentFactoryProvider)
                    .put(CategoryTopicPickerDialogFragment.class, (Provider) categoryTopicPickerDialogFragmentSubcomponentFactoryProvider)
                    .put(TopicPickerDialogFragment.class, (Provider) topicPickerDialogFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * The same five view-model Providers as the provider-path map; CarouselViewModel uses a
         * new factory instance on each call.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
                    .put(ChatAndroidViewModel.class, (Provider) chatAndroidViewModelProvider)
                    .put(FileTypeSelectionViewModel.class, (Provider) fileTypeSelectionViewModelProvider)
                    .put(ListPickerViewModel.class, (Provider) listPickerViewModelProvider)
                    .put(TopicPickerDialogViewModel.class, (Provider) topicPickerDialogViewModelProvider)
                    .put(CarouselViewModel.class, (Provider) CarouselViewModel_Factory.create())
                    .build();
        }

        /**
         * A direct-path uploader. It holds the root's client Provider and base URL Provider, the
         * cached ContentResolver and the NowChat instance.
         */
        private MediaUploader mediaUploader() {
            return new MediaUploader(nowChatComponentImpl.getOkHttpClientProvider,
                    (ContentResolver) nowChatComponentImpl.provideContentResolverProvider.get(),
                    NetModule_Companion_GetMoshiFactory.getMoshi(), nowChatComponentImpl.baseUrlProvider,
                    nowChatComponentImpl.nowChat);
        }

        /**
         * Each call returns a new UIInteractionHandler; the activity and every dialog fragment
         * injected through this subcomponent each receive their own, built on shared DAOs, repos
         * and ChatService.
         */
        private UIInteractionHandler uIInteractionHandler() {
            return new UIInteractionHandler(nowChatComponentImpl.chatRepo(),
                    NetModule_Companion_GetMoshiFactory.getMoshi(), chatMessagePublisher(),
                    (SessionContextDao) nowChatComponentImpl.provideSessionContextDaoProvider.get(), mediaUploader(),
                    nowChatComponentImpl.systemTopicStarter(), new RandomUUIDProvider(),
                    (ChatService) nowChatComponentImpl.chatServiceProvider.get(), fragmentManager(),
                    (ListPickerRepo) nowChatComponentImpl.listPickerRepoProvider.get(),
                    (FileUploadUIActionRepo) nowChatComponentImpl.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider.get());
        }

        /**
         * Built on the root's base URL Provider, so each UrlUtils reads the URL when it is used.
         */
        private UrlUtils urlUtils() {
            return new UrlUtils(nowChatComponentImpl.baseUrlProvider);
        }

        /**
         * A new factory per call over the same view-model Providers.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }
  }


    /**
     * Per-fragment subcomponent for TopicPickerDialogFragment. It keeps the root and the activity
     * subcomponent, and its members come from them.
     */
    private static final class TopicPickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent {


        private final NowChatComponentImpl nowChatComponentImpl;

        private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

        private final TopicPickerDialogFragmentSubcomponentImpl topicPickerDialogFragmentSubcomponentImpl = this;


        /**
         * The fragment argument is not kept; injection receives it again.
         */
        private TopicPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, TopicPickerDialogFragment topicPickerDialogFragmentParam) {
            this.nowChatComponentImpl = nowChatComponentImpl;
            this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


        }


        @Override

        public void inject(TopicPickerDialogFragment fragment) {
            injectTopicPickerDialogFragment(fragment);
        }

        /**
         * Five members: the activity's injector, theming, a new UI interaction handler, a new list
         * adapter and a new view model factory.
         */
        private TopicPickerDialogFragment injectTopicPickerDialogFragment(TopicPickerDialogFragment instance) {
            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
            // A handler of the fragment's own, distinct from the activity's handler.
            com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
            com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectTopicCategoryListAdapter(instance, topicPickerListAdapter());
            com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
            return instance;
        }

        /**
         * Each injection constructs a new adapter on the shared ThemingManager.
         */
        private TopicPickerListAdapter topicPickerListAdapter() {
            return new TopicPickerListAdapter((ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
        }
    }


    /**
     * Per-fragment subcomponent for CategoryTopicPickerDialogFragment, with the same root and
     * activity references as the single-category one.
     */
    private static final class CategoryTopicPickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTopicPickerDialogFragment.CategoryTopicPickerDialogFragmentSubcomponent {

        private final NowChatComponentImpl nowChatComponentImpl;

        private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

        private final CategoryTopicPickerDialogFragmentSubcomponentImpl categoryTopicPickerDialogFragmentSubcomponentImpl = this;


        private CategoryTopicPickerDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, CategoryTopicPickerDialogFragment categoryTopicPickerDialogFragmentParam) {
            this.nowChatComponentImpl = nowChatComponentImpl;
            this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


        }

        @Override
        public void inject(CategoryTopicPickerDialogFragment fragment) {
            injectCategoryTopicPickerDialogFragment(fragment);
        }

        /**
         * Members are set in order: injector, adapter, theming, handler and then view model
         * factory.
         */
        private CategoryTopicPickerDialogFragment injectCategoryTopicPickerDialogFragment(CategoryTopicPickerDialogFragment instance) {
            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            // The category adapter takes no arguments, so it is simply constructed anew.
            CategoryTopicPickerDialogFragment_MembersInjector.injectTopicPickerListAdapter(instance, new CategoryTopicPickerListAdapter());
            CategoryTopicPickerDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
            CategoryTopicPickerDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
            CategoryTopicPickerDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
            return instance;
        }




    }






    /**
     * Per-fragment subcomponent for ChatClosePromptDialogFragment; it has no providers of its own.
     */
    private static final class ChatClosePromptDialogFragmentSubcomponentImpl implements ChatActivityModule_BindForceEndConversationWarningDialogFragment.ChatClosePromptDialogFragmentSubcomponent {

        private final NowChatComponentImpl nowChatComponentImpl;

        private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

        private final ChatClosePromptDialogFragmentSubcomponentImpl chatClosePromptDialogFragmentSubcomponentImpl = this;


        private ChatClosePromptDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatClosePromptDialogFragment chatClosePromptDialogFragmentParam) {
            this.nowChatComponentImpl = nowChatComponentImpl;
            this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


        }

        @Override
        public void inject(ChatClosePromptDialogFragment fragment) {
            injectChatClosePromptDialogFragment(fragment);
        }

        /**
         * Gives the prompt a UI interaction handler of its own, the shared ThemingManager and the
         * root's NowChat instance.
         */
        private ChatClosePromptDialogFragment injectChatClosePromptDialogFragment(ChatClosePromptDialogFragment instance) {
            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            ChatClosePromptDialogFragment_MembersInjector.injectUiInteractionHandler(instance, this.chatActivitySubcomponentImpl.uIInteractionHandler());
            ChatClosePromptDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager)this.nowChatComponentImpl.themingManagerProvider.get());
            // Passes the stored NowChat field directly, the same object nowChatProvider wraps.
            ChatClosePromptDialogFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
            return instance;
        }

    }


    /**
     * Per-fragment subcomponent for EndConversationWarningDialogFragment; it injects the same
     * three kinds of dependency as the close prompt.
     */
    private static final class EndConversationWarningDialogFragmentSubcomponentImpl implements ChatActivityModule_BindEndConversationWarningDialogFragment.EndConversationWarningDialogFragmentSubcomponent {

        private final NowChatComponentImpl nowChatComponentImpl;

        private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

        private final EndConversationWarningDialogFragmentSubcomponentImpl endConversationWarningDialogFragmentSubcomponentImpl = this;


        private EndConversationWarningDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, EndConversationWarningDialogFragment endConversationWarningDialogFragmentParam) {
            this.nowChatComponentImpl = nowChatComponentImpl;
            this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


        }

        @Override
        public void inject(EndConversationWarningDialogFragment fragment) {
            injectEndConversationWarningDialogFragment(fragment);
        }

        /**
         * Injector, a new handler, the shared theming and NowChat, in that order.
         */
        private EndConversationWarningDialogFragment injectEndConversationWarningDialogFragment(EndConversationWarningDialogFragment instance) {
            dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            EndConversationWarningDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
            EndConversationWarningDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
            EndConversationWarningDialogFragment_MembersInjector.injectNowChat(instance, nowChatComponentImpl.nowChat);
            return instance;
        }

    }
  /**
   * Per-fragment subcomponent for ErrorDialogFragment, holding only the two parent references.
   */
  private static final class ErrorDialogFragmentSubcomponentImpl implements ChatActivityModule_BindErrorDialogFragment.ErrorDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ErrorDialogFragmentSubcomponentImpl errorDialogFragmentSubcomponentImpl = this;

    private ErrorDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ErrorDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(ErrorDialogFragment errorDialogFragment) {
      injectErrorDialogFragment(errorDialogFragment);
    }

    /**
     * The dialog gets the activity's injector, the shared ThemingManager and a new
     * UIInteractionHandler.
     */
    private ErrorDialogFragment injectErrorDialogFragment(ErrorDialogFragment instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ErrorDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      ErrorDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      return instance;
    }
  }

  /**
   * Per-fragment subcomponent for FullScreenCarouselFragment. Unlike most dialog subcomponents it
   * keeps providers of its own, because BottomSheetLauncher needs the fragment instance.
   */
  private static final class FullScreenCarouselFragmentSubcomponentImpl implements ChatActivityModule_BindFullScreenCarouselFragment.FullScreenCarouselFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final FullScreenCarouselFragmentSubcomponentImpl fullScreenCarouselFragmentSubcomponentImpl = this;

    /**
     * Wraps the very fragment being injected; set in initialize from the create() argument.
     */
    private Provider<FullScreenCarouselFragment> fragmentProvider;

    private Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

    /**
     * DoubleCheck over the fragment instance, reached through a raw cast because the launcher
     * factory expects a Provider of Fragment.
     */
    private Provider<Fragment> provideFragmentProvider;

    private FullScreenCarouselFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        FullScreenCarouselFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      initialize(instance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FullScreenCarouselFragment instance) {
      // Captures the fragment from create(); later injections through this subcomponent still use
      // this fragment.
      this.fragmentProvider = InstanceFactory.create(instance);
      this.provideFragmentProvider = DoubleCheck.provider((Provider) fragmentProvider);
      // One BottomSheetLauncher per carousel fragment subcomponent, bound to that fragment.
      this.bottomSheetLauncherProvider = DoubleCheck.provider(BottomSheetLauncher_Factory.create(NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
    }

    @Override
    public void inject(FullScreenCarouselFragment fullScreenCarouselFragment) {
      injectFullScreenCarouselFragment(fullScreenCarouselFragment);
    }

    /**
     * Built directly with eleven arguments: the card map from the direct path, the cached fallback
     * card, a new handler, shared theming, Picasso, link and menu objects, this fragment's
     * launcher and a new view model factory.
     */
    private CardCarouselInlineControl cardCarouselInlineControl() {
      return new CardCarouselInlineControl(nowChatComponentImpl.mapOfStringAndOutputCard(), (FallbackOutputCard) nowChatComponentImpl.fallbackOutputCardProvider.get(), chatActivitySubcomponentImpl.uIInteractionHandler(), (ThemeColorSupplier) nowChatComponentImpl.themeColorSupplierProvider.get(), (Picasso) nowChatComponentImpl.provideConfiguredPicassoProvider.get(), chatActivitySubcomponentImpl.urlUtils(), (LinkLauncher) nowChatComponentImpl.linkLauncherProvider.get(), (LongClickMenuManager) nowChatComponentImpl.longClickMenuManagerProvider.get(), bottomSheetLauncherProvider.get(), chatActivitySubcomponentImpl.viewModelFactory(), (FeedbackUIHandler) nowChatComponentImpl.feedbackUIHandlerProvider.get());
    }

    /**
     * Seven members; the carousel control is built fresh and holds the same launcher this
     * subcomponent cached.
     */
    private FullScreenCarouselFragment injectFullScreenCarouselFragment(
        FullScreenCarouselFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      FullScreenCarouselFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      FullScreenCarouselFragment_MembersInjector.injectThemeColorSupplier(instance, (ThemeColorSupplier) nowChatComponentImpl.themeColorSupplierProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectPicasso(instance, (Picasso) nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      FullScreenCarouselFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      FullScreenCarouselFragment_MembersInjector.injectLongClickMenuManager(instance, (LongClickMenuManager) nowChatComponentImpl.longClickMenuManagerProvider.get());
      // The control handed over here is distinct from any CardCarouselInlineControl created
      // through the ChatFragment subcomponent.
      FullScreenCarouselFragment_MembersInjector.injectCardCarouselInlineControl(instance, cardCarouselInlineControl());
      return instance;
    }
  }

  /**
   * Per-fragment subcomponent for ContactSupportDialogFragment. Its injection sets no
   * AndroidInjector field, unlike most of the other dialogs.
   */
  private static final class ContactSupportDialogFragmentSubcomponentImpl implements ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ContactSupportDialogFragmentSubcomponentImpl contactSupportDialogFragmentSubcomponentImpl = this;

    private ContactSupportDialogFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ContactSupportDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(ContactSupportDialogFragment contactSupportDialogFragment) {
      injectContactSupportDialogFragment(contactSupportDialogFragment);
    }

    /**
     * Sets the view model factory, the host activity, a new handler, theming and the shared
     * ContactSupportManager.
     */
    private ContactSupportDialogFragment injectContactSupportDialogFragment(
        ContactSupportDialogFragment instance) {
      ContactSupportDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      // Hands over the ChatActivity held by the parent subcomponent as the fragment's
      // FragmentActivity.
      ContactSupportDialogFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.arg0);
      ContactSupportDialogFragment_MembersInjector.injectUiInteractionHandler(instance, chatActivitySubcomponentImpl.uIInteractionHandler());
      ContactSupportDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      ContactSupportDialogFragment_MembersInjector.injectContactSupportManager(instance, (ContactSupportManager) nowChatComponentImpl.contactSupportManagerProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment subcomponent for CitationsBottomSheetFragment.
   */
  private static final class CitationsBottomSheetFragmentSubcomponentImpl implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final CitationsBottomSheetFragmentSubcomponentImpl citationsBottomSheetFragmentSubcomponentImpl = this;

    private CitationsBottomSheetFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        CitationsBottomSheetFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(CitationsBottomSheetFragment citationsBottomSheetFragment) {
      injectCitationsBottomSheetFragment(citationsBottomSheetFragment);
    }

    /**
     * The citations sheet gets the link launcher, theme color supplier, Picasso, a new UrlUtils
     * and Moshi, besides the injector.
     */
    private CitationsBottomSheetFragment injectCitationsBottomSheetFragment(
        CitationsBottomSheetFragment instance) {
      dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      CitationsBottomSheetFragment_MembersInjector.injectLinkLauncher(instance, (LinkLauncher) nowChatComponentImpl.linkLauncherProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectThemeColors(instance, (ThemeColorSupplier) nowChatComponentImpl.themeColorSupplierProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectPicasso(instance, (Picasso) nowChatComponentImpl.provideConfiguredPicassoProvider.get());
      CitationsBottomSheetFragment_MembersInjector.injectUrlUtils(instance, chatActivitySubcomponentImpl.urlUtils());
      CitationsBottomSheetFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      return instance;
    }
  }

  /**
   * Per-fragment subcomponent for ListPickerBottomSheetFragment. It builds its own progress-view
   * factory chain, as OptionSelectView does.
   */
  private static final class ListPickerBottomSheetFragmentSubcomponentImpl implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ListPickerBottomSheetFragmentSubcomponentImpl listPickerBottomSheetFragmentSubcomponentImpl = this;

    /**
     * Provider of the assisted ProgressViewBuilderFactory, fixed in initialize and read once per
     * injection.
     */
    private Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    private ProgressViewProvider_Factory progressViewProvider;

    private ListPickerBottomSheetFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ListPickerBottomSheetFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      initialize(instance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ListPickerBottomSheetFragment instance) {
      // The progress views are made with the NowChat callback and ThemingManager from the root.
      this.progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider, nowChatComponentImpl.themingManagerProvider);
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.create(progressViewProvider);
    }

    @Override
    public void inject(ListPickerBottomSheetFragment listPickerBottomSheetFragment) {
      injectListPickerBottomSheetFragment(listPickerBottomSheetFragment);
    }

    /**
     * Sets five members. This sheet, like the contact support dialog, is not given an
     * AndroidInjector here.
     */
    private ListPickerBottomSheetFragment injectListPickerBottomSheetFragment(
        ListPickerBottomSheetFragment instance) {
      ListPickerBottomSheetFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      ListPickerBottomSheetFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectListPickerRepo(instance, (ListPickerRepo) nowChatComponentImpl.listPickerRepoProvider.get());
      ListPickerBottomSheetFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      // The factory from this subcomponent's own chain; other subcomponents build separate chains
      // of the same shape.
      ListPickerBottomSheetFragment_MembersInjector.injectProgressViewFactory(instance, progressViewBuilderFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment subcomponent for LargeImagePreviewDialogFragment.
   */
  private static final class LargeImagePreviewDialogFragmentSubcomponentImpl implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final LargeImagePreviewDialogFragmentSubcomponentImpl largeImagePreviewDialogFragmentSubcomponentImpl = this;

    private LargeImagePreviewDialogFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        LargeImagePreviewDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(LargeImagePreviewDialogFragment largeImagePreviewDialogFragment) {
      injectLargeImagePreviewDialogFragment(largeImagePreviewDialogFragment);
    }

    /**
     * The preview gets the injector, a new ImageLoader from the activity subcomponent and the
     * shared ThemingManager.
     */
    private LargeImagePreviewDialogFragment injectLargeImagePreviewDialogFragment(
        LargeImagePreviewDialogFragment instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      LargeImagePreviewDialogFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      LargeImagePreviewDialogFragment_MembersInjector.injectThemingManager(instance, (ThemingManager) nowChatComponentImpl.themingManagerProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment subcomponent for the themeable time picker; its only dependency besides the
   * injector is ThemeColors.
   */
  private static final class ThemeableTimePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ThemeableTimePickerDialogFragmentSubcomponentImpl themeableTimePickerDialogFragmentSubcomponentImpl = this;

    private ThemeableTimePickerDialogFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ThemeableTimePickerDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(ThemeableTimePickerDialogFragment themeableTimePickerDialogFragment) {
      injectThemeableTimePickerDialogFragment(themeableTimePickerDialogFragment);
    }

    /**
     * Sets the injector and then the cached ThemeColors.
     */
    private ThemeableTimePickerDialogFragment injectThemeableTimePickerDialogFragment(
        ThemeableTimePickerDialogFragment instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The cached ThemeColorsImpl bound in initialize2, shared with the date picker.
      ThemeableTimePickerDialogFragment_MembersInjector.injectThemeColors(instance, (ThemeColors) nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment subcomponent for the themeable date picker, the counterpart of the time picker
   * one.
   */
  private static final class ThemeableDatePickerDialogFragmentSubcomponentImpl implements ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ThemeableDatePickerDialogFragmentSubcomponentImpl themeableDatePickerDialogFragmentSubcomponentImpl = this;

    private ThemeableDatePickerDialogFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        ThemeableDatePickerDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(ThemeableDatePickerDialogFragment themeableDatePickerDialogFragment) {
      injectThemeableDatePickerDialogFragment(themeableDatePickerDialogFragment);
    }

    /**
     * Same two members as the time picker: the activity's injector and the shared ThemeColors.
     */
    private ThemeableDatePickerDialogFragment injectThemeableDatePickerDialogFragment(
        ThemeableDatePickerDialogFragment instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      ThemeableDatePickerDialogFragment_MembersInjector.injectThemeColors(instance, (ThemeColors) nowChatComponentImpl.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider.get());
      return instance;
    }
  }
  /**
   * Per-fragment subcomponent for FileTypeSelectionDialogFragment.
   */
  private static final class FileTypeSelectionDialogFragmentSubcomponentImpl implements ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final FileTypeSelectionDialogFragmentSubcomponentImpl fileTypeSelectionDialogFragmentSubcomponentImpl = this;

    private FileTypeSelectionDialogFragmentSubcomponentImpl(
        NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl,
        FileTypeSelectionDialogFragment instance) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;


    }

    @Override
    public void inject(FileTypeSelectionDialogFragment fileTypeSelectionDialogFragment) {
      injectFileTypeSelectionDialogFragment(fileTypeSelectionDialogFragment);
    }

    /**
     * The dialog needs only the injector and a view model factory; its FileTypeSelectionViewModel
     * comes through that factory.
     */
    private FileTypeSelectionDialogFragment injectFileTypeSelectionDialogFragment(
        FileTypeSelectionDialogFragment instance) {
      dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, chatActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      FileTypeSelectionDialogFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      return instance;
    }
  }
  /**
   * Per-ChatFragment subcomponent. It wires Providers for the twenty-nine inline controls and
   * builds the conversation adapter and anchored controls handed to the fragment.
   */
  private static final class ChatFragmentSubcomponentImpl implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private final ChatFragmentSubcomponentImpl chatFragmentSubcomponentImpl = this;

    private Provider<ChatFragment> fragmentProvider;

    private Provider<Fragment> provideFragmentProvider;

    private Provider<BottomSheetLauncher> bottomSheetLauncherProvider;

    /**
     * Unscoped control provider, but it holds this fragment's cached BottomSheetLauncher.
     */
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
     * Provider factory for progress views, kept so progressViewBuilderFactoryProvider can wrap it.
     */
    private ProgressViewProvider_Factory progressViewProvider;

    private Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    private Provider<PictureCarouselInlineControl> pictureCarouselInlineControlProvider;

    private Provider<OutputCardControl> outputCardControlProvider;

    private Provider<WaitingForAgentControl> waitingForAgentControlProvider;

    /**
     * Runs initialize before returning, so every control provider exists by the time inject is
     * called.
     */
    private ChatFragmentSubcomponentImpl(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl, ChatFragment fragmentParam) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;

      initialize(fragmentParam);

    }

    /**
     * Fields are assigned so that each is set before the line that reads it;
     * markdownUtilsProvider, for example, comes after the plugin and resolver it needs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ChatFragment fragmentParam) {
      // Most control providers take the activity subcomponent's unscoped UIInteractionHandler
      // Provider.
      this.allTopicsButtonControlProvider = AllTopicsButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider);
      this.skipQuestionButtonControlProvider = SkipQuestionButtonControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider);
      // Resolver, plugin and MarkdownUtils form a chain here used by the server and client message
      // controls.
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
      // The image controls read the activity's unscoped ImageLoader Provider.
      this.imageOutputControlProvider = ImageOutputControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider);
      this.imageResponseControlProvider = ImageResponseControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      this.linkInlineControlProvider = LinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      this.multiLinkInlineControlProvider = MultiLinkInlineControl_Factory.create(nowChatComponentImpl.linkLauncherProvider);
      // Takes the activity Provider as well as the session DAO, handler, NowChat and theming.
      this.geolocationCustomControlProvider = GeolocationCustomControl_Factory.create(chatActivitySubcomponentImpl.arg0Provider, nowChatComponentImpl.provideSessionContextDaoProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.nowChatProvider, nowChatComponentImpl.themingManagerProvider);
      this.moreMultipartInlineControlProvider = MoreMultipartInlineControl_Factory.create(chatActivitySubcomponentImpl.uIInteractionHandlerProvider);
      this.outputHtmlWebViewClientProvider = OutputHtmlWebViewClient_Factory.create(nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.providesAssetManagerProvider, nowChatComponentImpl.nowChatProvider);
      this.outputHtmlWebChromeClientProvider = OutputHtmlWebChromeClient_Factory.create(chatActivitySubcomponentImpl.arg0Provider, nowChatComponentImpl.linkLauncherProvider);
      // Both HTML controls share the same web view and chrome client providers, which are
      // unscoped, so each control built gets its own clients.
      this.outputHtmlInlineControlProvider = OutputHtmlInlineControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider);
      this.outputHtmlInlineCardControlProvider = OutputHtmlInlineCardControl_Factory.create(outputHtmlWebViewClientProvider, outputHtmlWebChromeClientProvider, nowChatComponentImpl.baseUrlProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.longClickMenuManagerProvider);
      // The progress chain feeds LoadingIndicatorControl.
      this.progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider, nowChatComponentImpl.themingManagerProvider);
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.create(progressViewProvider);
      this.loadingIndicatorControlProvider = LoadingIndicatorControl_Factory.create(progressViewBuilderFactoryProvider, nowChatComponentImpl.provideResourcesProvider);
      this.pictureCarouselInlineControlProvider = PictureCarouselInlineControl_Factory.create(chatActivitySubcomponentImpl.imageLoaderProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themingManagerProvider, nowChatComponentImpl.applicationProvider);
      // Wraps the fragment from create(), as in the carousel subcomponent.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      // Raw cast so the ChatFragment Provider can stand as a Provider of Fragment for the launcher
      // factory.
      this.provideFragmentProvider = DoubleCheck.provider((Provider) fragmentProvider);
      // One launcher per ChatFragment subcomponent; the card carousel and output card controls
      // share it.
      this.bottomSheetLauncherProvider = DoubleCheck.provider(BottomSheetLauncher_Factory.create(NetModule_Companion_GetMoshiFactory.create(), provideFragmentProvider));
      // Takes the root's card map Provider, so each carousel built sees the map as built on that
      // get(), and takes the activity's ViewModelFactory Provider through a raw cast.
      this.cardCarouselInlineControlProvider = CardCarouselInlineControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.themeColorSupplierProvider, nowChatComponentImpl.provideConfiguredPicassoProvider, chatActivitySubcomponentImpl.urlUtilsProvider, nowChatComponentImpl.linkLauncherProvider, nowChatComponentImpl.longClickMenuManagerProvider, bottomSheetLauncherProvider, (Provider) chatActivitySubcomponentImpl.viewModelFactoryProvider, nowChatComponentImpl.feedbackUIHandlerProvider);
      this.waitingForAgentControlProvider = WaitingForAgentControl_Factory.create(nowChatComponentImpl.provideResourcesProvider);
      // Output cards use the same card map, fallback card, launcher and feedback handler as the
      // carousel.
      this.outputCardControlProvider = OutputCardControl_Factory.create(nowChatComponentImpl.mapOfStringAndOutputCardProvider, nowChatComponentImpl.fallbackOutputCardProvider, nowChatComponentImpl.longClickMenuManagerProvider, chatActivitySubcomponentImpl.uIInteractionHandlerProvider, nowChatComponentImpl.linkLauncherProvider, bottomSheetLauncherProvider, nowChatComponentImpl.feedbackUIHandlerProvider);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    /**
     * New per call over the shared ThemingManager.
     */
    private AnchoredButtonControl anchoredButtonControl() {
      return new AnchoredButtonControl(nowChatComponentImpl.themingManagerProvider.get());
    }

    /**
     * New text input control on theming and the cached topic category repo.
     */
    private AnchoredTextInputControl anchoredTextInputControl() {
      return new AnchoredTextInputControl(nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider.get());
    }

    /**
     * Each call takes a new LocaleProvider and Context, plus the root's NowChat.
     */
    private DateFormatter dateFormatter() {
      return new DateFormatter(localeProvider(), nowChatComponentImpl.nowChat, nowChatComponentImpl.context());
    }

    /**
     * The adapter gets the control map of Providers, a new ImageLoader, theming, the link
     * launcher, a new MarkdownUtils, Resources, the menu manager and a new DateFormatter.
     */
    private ConversationAdapter conversationAdapter() {
      return new ConversationAdapter(mapOfClassOfAndProviderOfInlineControl(), chatActivitySubcomponentImpl.imageLoader(), nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.linkLauncherProvider.get(), markdownUtils(), nowChatComponentImpl.resources(), nowChatComponentImpl.longClickMenuManagerProvider.get(), dateFormatter());
    }

    /**
     * Thirteen members. Most objects are new for this injection; theming, ChatService and the menu
     * manager are the root's shared instances.
     */
    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectViewModelFactory(instance, chatActivitySubcomponentImpl.viewModelFactory());
      // The adapter is built here with its own ImageLoader, separate from the one injected a few
      // lines below.
      ChatFragment_MembersInjector.injectAdapter(instance, conversationAdapter());
      ChatFragment_MembersInjector.injectSuggestionsAdapter(instance, new InlineTopicPickerListAdapter());
      ChatFragment_MembersInjector.injectTextInputControl(instance, anchoredTextInputControl());
      ChatFragment_MembersInjector.injectAnchoredButtonControl(instance, anchoredButtonControl());
      ChatFragment_MembersInjector.injectPickerAnchoredButtonsControl(instance, pickerAnchoredButtonsControl());
      // Takes no arguments, so a new controller is constructed for each injection.
      ChatFragment_MembersInjector.injectNewMessagesViewController(instance, new NewMessagesViewController());
      ChatFragment_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      ChatFragment_MembersInjector.injectChatService(instance, nowChatComponentImpl.chatServiceProvider.get());
      // The activity that created the parent subcomponent, handed over as the fragment's
      // FragmentActivity.
      ChatFragment_MembersInjector.injectFragmentActivity(instance, chatActivitySubcomponentImpl.arg0);
      // A second new ImageLoader for the fragment itself, distinct from the adapter's.
      ChatFragment_MembersInjector.injectImageLoader(instance, chatActivitySubcomponentImpl.imageLoader());
      ChatFragment_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      ChatFragment_MembersInjector.injectLongClickMenuManager(instance, nowChatComponentImpl.longClickMenuManagerProvider.get());
      return instance;
    }

    /**
     * The locale and zone are the values the two module methods return at the moment this runs,
     * during injection.
     */
    private LocaleProvider localeProvider() {
      return new LocaleProvider(DateTimeModule_Companion_ProvideDefaultLocaleFactory.provideDefaultLocale(), DateTimeModule_Companion_ProvideDefaultZoneIdFactory.provideDefaultZoneId());
    }

    /**
     * Returns Providers, not controls, so the adapter asks for a control only when it needs one.
     * FileUploadControl comes from the activity subcomponent and is shared across fragments of
     * that activity.
     */
    private Map<Class<? extends InlineControl>, Provider<InlineControl>> mapOfClassOfAndProviderOfInlineControl(
        ) {
      // The 29 passed first equals the number of entries chained after it, so keep the two in step
      // when a control is added or removed. The raw (Provider) casts are needed because Java generics are
      // invariant: without them an Provider<AllTopicsButtonControl> cannot be stored where an
      // Provider<InlineControl> is expected. FileUploadControl is the only entry taken from the chat
      // activity subcomponent. The entries written as X_Factory.create() have no field in this
      // class.
      return MapBuilder.<Class<? extends InlineControl>, Provider<InlineControl>>newMapBuilder(29).put(AllTopicsButtonControl.class, (Provider) allTopicsButtonControlProvider).put(SystemActionMessageControl.class, (Provider) SystemActionMessageControl_Factory.create()).put(SkipQuestionButtonControl.class, (Provider) skipQuestionButtonControlProvider).put(ServerMessageInlineControl.class, (Provider) serverMessageInlineControlProvider).put(ClientMessageInlineControl.class, (Provider) clientMessageInlineControlProvider).put(PromotedTopicsButtonControl.class, (Provider) promotedTopicsButtonControlProvider).put(TypingIndicatorControl.class, (Provider) typingIndicatorControlProvider).put(DateTimePickerControl.class, (Provider) dateTimePickerControlProvider).put(DatePickerControl.class, (Provider) datePickerControlProvider).put(TimePickerControl.class, (Provider) timePickerControlProvider).put(ImageOutputControl.class, (Provider) imageOutputControlProvider).put(ImageResponseControl.class, (Provider) imageResponseControlProvider).put(FileUploadControl.class, (Provider) chatActivitySubcomponentImpl.fileUploadControlProvider).put(LinkInlineControl.class, (Provider) linkInlineControlProvider).put(MultiLinkInlineControl.class, (Provider) multiLinkInlineControlProvider).put(GeolocationCustomControl.class, (Provider) geolocationCustomControlProvider).put(GeoMapCustomControl.class, (Provider) GeoMapCustomControl_Factory.create()).put(MoreMultipartInlineControl.class, (Provider) moreMultipartInlineControlProvider).put(OutputHtmlInlineControl.class, (Provider) outputHtmlInlineControlProvider).put(OutputHtmlInlineCardControl.class, (Provider) outputHtmlInlineCardControlProvider).put(LoadingIndicatorControl.class, (Provider) loadingIndicatorControlProvider).put(PictureCarouselInlineControl.class, (Provider) pictureCarouselInlineControlProvider).put(CardCarouselInlineControl.class, (Provider) cardCarouselInlineControlProvider).put(SeparatorControl.class, (Provider) SeparatorControl_Factory.create()).put(UnreadDividerControl.class, (Provider) UnreadDividerControl_Factory.create()).put(EmptyInlineControl.class, (Provider) EmptyInlineControl_Factory.create()).put(WaitingForAgentControl.class, (Provider) waitingForAgentControlProvider).put(TableOutputControl.class, (Provider) TableOutputControl_Factory.create()).put(OutputCardControl.class, (Provider) outputCardControlProvider).build();
    }

    /**
     * Direct-path MarkdownUtils for the adapter, separate from markdownUtilsProvider's chain.
     */
    private MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    /**
     * New per call, built on theming and the cached list picker repo.
     */
    private PickerAnchoredButtonsControl pickerAnchoredButtonsControl() {
      return new PickerAnchoredButtonsControl(nowChatComponentImpl.themingManagerProvider.get(), nowChatComponentImpl.listPickerRepoProvider.get());
    }

    /**
     * New resolver per call on the shared LinkLauncher.
     */
    private WebViewLinkResolver webViewLinkResolver() {
      return new WebViewLinkResolver(nowChatComponentImpl.linkLauncherProvider.get());
    }

    private WebViewMarkwonPlugin webViewMarkwonPlugin() {
      return new WebViewMarkwonPlugin(webViewLinkResolver());
    }
  }

  /**
   * Factory for OptionSelectView subcomponents; one subcomponent per create call.
   */
  private static final class OptionSelectViewSubcomponentFactory implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private OptionSelectViewSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent create(
        OptionSelectView view) {
      // Rejects a null view with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(view);
      return new OptionSelectViewSubcomponentImpl(nowChatComponentImpl, view);
    }
  }

  /**
   * Factory for PermissionsActivity subcomponents; create checks for null and returns an empty
   * injector.
   */
  private static final class PermissionsActivitySubcomponentFactory implements ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private PermissionsActivitySubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent create(
        PermissionsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PermissionsActivitySubcomponentImpl(nowChatComponentImpl, activity);
    }
  }

  /**
   * Factory for single-category topic picker subcomponents; it holds both the root and the
   * activity subcomponent so the fragment can reach either.
   */
  private static final class TopicPickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    /**
     * Both references are fixed for the factory's life; every subcomponent it creates shares them.
     */
    private TopicPickerDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {
      this.nowChatComponentImpl = nowChatComponentImpl;
      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment.TopicPickerDialogFragmentSubcomponent create(
        TopicPickerDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TopicPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for category topic picker subcomponents.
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
      Preconditions.checkNotNull(fragment);
      return new CategoryTopicPickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for close prompt subcomponents.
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
      Preconditions.checkNotNull(fragment);
      return new ChatClosePromptDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for end-conversation warning subcomponents.
   */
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
      Preconditions.checkNotNull(fragment);
      return new EndConversationWarningDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for error dialog subcomponents.
   */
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
      Preconditions.checkNotNull(fragment);
      return new ErrorDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for full-screen carousel subcomponents. Each create captures the fragment, so a new
   * fragment instance needs a new subcomponent to get its own launcher.
   */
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
      Preconditions.checkNotNull(fragment);
      return new FullScreenCarouselFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for ChatFragment subcomponents; the created subcomponent wires all inline-control
   * Providers at construction.
   */
  private static final class ChatFragmentSubcomponentFactory implements ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ChatFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl, ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {

      this.nowChatComponentImpl = nowChatComponentImpl;

      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindChatActivityFragment.ChatFragmentSubcomponent create(ChatFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);

    }
  }

  /**
   * Factory for file type selection dialog subcomponents.
   */
  private static final class FileTypeSelectionDialogFragmentSubcomponentFactory implements ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private FileTypeSelectionDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {

      this.nowChatComponentImpl = nowChatComponentImpl;

      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindFileTypeSelectionDialogFragment.FileTypeSelectionDialogFragmentSubcomponent create(FileTypeSelectionDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FileTypeSelectionDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for themeable date picker subcomponents, reached through the
   * CalendarDatePickerFragment key of the activity injector map.
   */
  private static final class ThemeableDatePickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ThemeableDatePickerDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {

      this.nowChatComponentImpl = nowChatComponentImpl;

      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindDatePickerFragment.ThemeableDatePickerDialogFragmentSubcomponent create(ThemeableDatePickerDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ThemeableDatePickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for themeable time picker subcomponents, reached through the TimePickerDialogFragment
   * key.
   */
  private static final class ThemeableTimePickerDialogFragmentSubcomponentFactory implements ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ThemeableTimePickerDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {

      this.nowChatComponentImpl = nowChatComponentImpl;

      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindTimePickerFragment.ThemeableTimePickerDialogFragmentSubcomponent create(ThemeableTimePickerDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ThemeableTimePickerDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for large image preview subcomponents.
   */
  private static final class LargeImagePreviewDialogFragmentSubcomponentFactory implements ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private LargeImagePreviewDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {

      this.nowChatComponentImpl = nowChatComponentImpl;

      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindLargeImagePreviewDialogFragment.LargeImagePreviewDialogFragmentSubcomponent create(LargeImagePreviewDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LargeImagePreviewDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for list picker sheet subcomponents; each create builds a new progress-view chain.
   */
  private static final class ListPickerBottomSheetFragmentSubcomponentFactory implements ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ListPickerBottomSheetFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {

      this.nowChatComponentImpl = nowChatComponentImpl;

      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindListPickerBottomSheetFragment.ListPickerBottomSheetFragmentSubcomponent create(ListPickerBottomSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ListPickerBottomSheetFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for citations sheet subcomponents.
   */
  private static final class CitationsBottomSheetFragmentSubcomponentFactory implements ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private CitationsBottomSheetFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {

      this.nowChatComponentImpl = nowChatComponentImpl;

      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindCitationsBottomSheetFragment.CitationsBottomSheetFragmentSubcomponent create(CitationsBottomSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CitationsBottomSheetFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for contact support dialog subcomponents.
   */
  private static final class ContactSupportDialogFragmentSubcomponentFactory implements ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private final ChatActivitySubcomponentImpl chatActivitySubcomponentImpl;

    private ContactSupportDialogFragmentSubcomponentFactory(NowChatComponentImpl nowChatComponentImpl,
        ChatActivitySubcomponentImpl chatActivitySubcomponentImpl) {

      this.nowChatComponentImpl = nowChatComponentImpl;

      this.chatActivitySubcomponentImpl = chatActivitySubcomponentImpl;
    }

    @Override
    public ChatActivityModule_BindContactSupportDialogFragment.ContactSupportDialogFragmentSubcomponent create(ContactSupportDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactSupportDialogFragmentSubcomponentImpl(nowChatComponentImpl, chatActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for ChatActivity subcomponents. It holds only the root, since an activity subcomponent
   * has no parent other than the root.
   */
  private static final class ChatActivitySubcomponentFactory implements ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory {
    private final NowChatComponentImpl nowChatComponentImpl;

    private ChatActivitySubcomponentFactory(NowChatComponentImpl nowChatComponentImpl) {

      this.nowChatComponentImpl = nowChatComponentImpl;
    }

    @Override
    public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent create(ChatActivity activity) {
      // A null activity throws a NullPointerException here; otherwise the new subcomponent wires
      // every activity-level Provider in its constructor.
      Preconditions.checkNotNull(activity);
      return new ChatActivitySubcomponentImpl(nowChatComponentImpl, activity);
    }
  }
}

