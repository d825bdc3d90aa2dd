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
import dagger.android.b;

import fu.u_2;

import gv.a;

import hz.a0;
import hz.l_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.SocketFactory;

import k20.t;

import theme.ThemeColors;

import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;

import tt.j;

public final class DaggerNowChatComponent {
  /**
   * The private constructor blocks instances of this holder; builder() is the only entry point.
   */
  private DaggerNowChatComponent() {
  }

  public static NowChatComponent.Builder builder() {
    // Each call returns a new Builder, so values set on one builder never leak into another.
    return new Builder();
  }

  /**
   * Holds all five inputs until build(), which must see every one of them set.
   */
  private static final class Builder implements NowChatComponent.Builder {
    private Application application;

    private String baseUrl;

    /**
     * This is a boxed Boolean rather than a primitive, so an unset value stays null instead of
     * silently reading as false.
     */
    private Boolean disableServerBranding;

    private NowChatLogging logger;

    private NowChat nowChat;

    @Override
    public Builder application(Application app) {
      // Setters return this so calls can be chained. Calling a setter twice keeps only the last
      // value.
      this.application = j.b(app);
      return this;
    }

    @Override
    public Builder baseUrl(String instanceUrl) {
      this.baseUrl = j.b(instanceUrl);
      return this;
    }

    @Override
    public Builder disableServerBranding(boolean disableServerBranding) {
      this.disableServerBranding = j.b(disableServerBranding);
      return this;
    }

    @Override
    public Builder logger(NowChatLogging logger) {
      this.logger = j.b(logger);
      return this;
    }

    @Override
    public Builder nowChat(NowChat nowChat) {
      this.nowChat = j.b(nowChat);
      return this;
    }

    @Override
    public NowChatComponent build() {
      // Each of the five inputs is passed to j.a with its class before the component is built. The
      // constructor call below receives them in a different order from the setters, and the
      // component's parameter order must match it.
      j.a(nowChat, NowChat.class);
      j.a(application, Application.class);
      j.a(baseUrl, String.class);
      // The boxed flag is passed to j.a with Boolean.class like the other inputs. A primitive
      // field here would never be null.
      j.a(disableServerBranding, Boolean.class);
      j.a(logger, NowChatLogging.class);
      return new NowChatComponentImpl(nowChat, application, baseUrl, disableServerBranding, logger);
    }
  }

  /**
   * The constructor is private and is only reached from Builder.build(), after all inputs have
   * been checked.
   */
  private static final class NowChatComponentImpl implements NowChatComponent {
    private a<AMBClient> aMBClientProvider;

    private a<ActionMessageHandler> actionMessageHandlerProvider;

    private a<Application> applicationProvider;

    private a<AuthManager> authManagerProvider;

    private a<AuthTokenRepo> authTokenRepoProvider;

    private a<String> baseUrlProvider;

    private a<BayeuxClientProvider> bayeuxClientProvider;

    private a<ChatRepo> bindChatRepoProvider;

    private a<TopicRepo> bindTopicRepoProvider;

    private a<FileOperationRepo> bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider;

    private a<FileUploadUIActionRepo> bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider;

    private a<NowChatOperationRepo> bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider;

    private a<ThemeColors> bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider;

    private a<TopicCategoryRepo> bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider;

    private a<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;

    private a<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private a<ChatRepoImpl> chatRepoImplProvider;

    private a<ChatService> chatServiceProvider;

    private a<ClipDataBuilderProxy> clipDataBuilderProxyProvider;

    private a<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

    private a<ColorHelper> colorHelperProvider;

    private a<ContactSupportManager> contactSupportManagerProvider;

    private a<ConversationHistoryTransformer> conversationHistoryTransformerProvider;

    private a<ConversationRepository> conversationRepositoryProvider;

    private a<DateFormatUtils> dateFormatUtilsProvider;

    private a<Boolean> disableServerBrandingProvider;

    private a<FallbackOutputCard> fallbackOutputCardProvider;

    private a<FeedbackService> feedbackServiceProvider;

    private a<FeedbackUIHandler> feedbackUIHandlerProvider;

    private a<FileOperationRepoImpl> fileOperationRepoImplProvider;

    private a<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    private a<String> getAuthorizationHeaderProvider;

    private a<ChatDatabase> getChatRoomDatabaseProvider;

    private a<a0> getOkHttpClientProvider;

    private a<PlatformService> getPlatformServiceProvider;

    private a<t> getRetrofitProvider;

    private a<GuestSessionInterceptor> guestSessionInterceptorProvider;

    private a<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

    private a<LinkLauncher> linkLauncherProvider;

    private a<ListPickerRepo> listPickerRepoProvider;

    private a<ListPickerTransformer> listPickerTransformerProvider;

    private a<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

    private a<LocationUtils> locationUtilsProvider;

    private a<LongClickMenuManager> longClickMenuManagerProvider;

    private a<Map<String, OutputCard>> mapOfStringAndOutputCardProvider;

    private a<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

    private a<MessageIdentifier> messageIdentifierProvider;

    private a<MessageSyncService> messageSyncServiceProvider;

    private a<NetworkChangeHandler> networkChangeHandlerProvider;

    private a<NetworkChangeNotifier> networkChangeNotifierProvider;

    private a<NowChatOperationRepoImpl> nowChatOperationRepoImplProvider;

    private a<NowChat> nowChatProvider;

    private a<OkHttpClientProvider> okHttpClientProvider;

    private a<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    private a<OutputCardTransformer> outputCardTransformerProvider;

    private a<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    private a<PlatformRepo> platformRepoProvider;

    /**
     * Several providers share the IncomingMessageHandler type, so only the field name tells them
     * apart. Keep each one wired to its matching handler.
     */
    private a<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;

    private a<IncomingMessageHandler> provideActionMessageHandlerProvider;

    private a<u_2> provideAmbSchedulerProvider;

    private a<Context> provideApplicationContextProvider;

    private a<BrandingSettingsDao> provideBrandingSettingsDaoProvider;

    private a<BrandingSettings> provideBrandingSettingsProvider;

    /**
     * Many providers here share the String type, such as channel, session, device and consumer
     * account ids. Mixing up two of these fields compiles without error, so match them by name.
     */
    private a<String> provideChannelIdProvider;

    private a<ChatAgentStateRepository> provideChatAgentStateRepositoryProvider;

    private a<ClipboardManager> provideClipboardManagerProvider;

    private a<Picasso> provideConfiguredPicassoProvider;

    private a<List<l_2>> provideConnectionSpecProvider;

    private a<ConnectivityManager> provideConnetivityManagerProvider;

    private a<String> provideConsumerAccountIdProvider;

    private a<ContentResolver> provideContentResolverProvider;

    private a<ConversationDao> provideConversationDaoProvider;

    private a<ConversationItemDao> provideConversationItemDaoProvider;

    private a<CookieStore2> provideCookieDirectorProvider;

    private a<String> provideDeviceIdProvider;

    private a<String> provideGuestSessionIdProvider;

    private a<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    private a<HttpClientConfigurer> provideMamOkHttpClientBuilderSetterProvider;

    private a<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    private a<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    private a<NowChatCallback> provideNowChatCallbackProvider;

    private a<Cache> providePicassoCacheProvider;

    private a<Configuration> provideResConfigurationProvider;

    private a<Resources> provideResourcesProvider;

    private a<IncomingMessageHandler> provideRichControlMessageHandlerProvider;

    private a<SessionContextDao> provideSessionContextDaoProvider;

    private a<String> provideSessionIdProvider;

    private a<SessionInformationDao> provideSessionInfoDaoProvider;

    private a<StartSessionInformation> provideSessionStartMessageProvider;

    private a<IncomingMessageHandler> provideSetTopActionHandlerProvider;

    private a<SharedPreferences> provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider;

    private a<SocketFactory> provideSocketFactoryProvider;

    private a<SpeechRecognizer> provideSpeechRecognizerProvider;

    private a<IncomingMessageHandler> provideSystemErrorHandlerProvider;

    private a<IncomingMessageHandler> provideUnknownRichControlHandlerProvider;

    private a<AssetManager> providesAssetManagerProvider;

    private a<Context> providesContextProvider;

    private a<FileUploadActionRepo> providesFileUploadRepoProvider;

    private a<QACardNDSOutputCard> qACardNDSOutputCardProvider;

    private a<RichControlHandler> richControlHandlerProvider;

    /**
     * A Set holds no duplicates, and its iteration order is not guaranteed. Code consuming these
     * handlers must not depend on the order.
     */
    private a<Set<IncomingMessageHandler>> setOfIncomingMessageHandlerProvider;

    private a<SetTopActionHandler> setTopActionHandlerProvider;

    private a<StartLiveAgentHandshake> startLiveAgentHandshakeProvider;

    private a<StringProviderImpl> stringProviderImplProvider;

    private a<SystemErrorHandler> systemErrorHandlerProvider;

    private a<SystemTopicStarter> systemTopicStarterProvider;

    private a<TextToSpeechHelper> textToSpeechHelperProvider;

    private a<ThemeColorSupplier> themeColorSupplierProvider;

    private a<ThemeColorsImpl> themeColorsImplProvider;

    private a<ThemingManager> themingManagerProvider;

    private a<TopicCancel> topicCancelProvider;

    private a<TopicRepoImpl> topicRepoImplProvider;

    private a<UnknownRichControlHandler> unknownRichControlHandlerProvider;

    private a<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

    private a<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

    private a<UrlUtils> urlUtilsProvider;

    /**
     * Self-reference held as a final field, set when the instance is created.
     */
    private final NowChatComponentImpl nowChatComponentImpl = this;

    private final NowChat nowChat;

    private final Application application;

    private final NowChatLogging logger;

    /**
     * nowChat, application, logger and baseUrl are kept as plain fields so helpers such as
     * assetManager() and context() can use them without going through a provider.
     * disableServerBranding is not stored here; it only reaches the initialize calls.
     */
    private final String baseUrl;

    private NowChatComponentImpl(NowChat nowChatParam, Application applicationParam,
        String baseUrlParam, Boolean disableServerBrandingParam, NowChatLogging loggerParam) {
      this.nowChat = nowChatParam;
      this.application = applicationParam;
      this.logger = loggerParam;
      this.baseUrl = baseUrlParam;
      // The four final fields are assigned before initialize and initialize2 run, so anything
      // those calls read through these fields already sees the passed values. initialize always
      // runs before initialize2; keep that order when adding steps.
      initialize(nowChatParam, applicationParam, baseUrlParam, disableServerBrandingParam, loggerParam);
      initialize2(nowChatParam, applicationParam, baseUrlParam, disableServerBrandingParam, loggerParam);
    }

    private AssetManager assetManager() {
      // A fresh lookup through the factory happens on every call. Nothing in this class caches the
      // result.
      return ApplicationModule_ProvidesAssetManagerFactory.providesAssetManager(application);
    }

    private ChatRepo chatRepo() {
      // chatRepoImplProvider is dereferenced on every call, so this must only be used after that
      // field has been assigned. Until then it is null and the call throws a NullPointerException.
      return ApplicationModule_BindChatRepoFactory.bindChatRepo(chatRepoImplProvider.get());
    }

    private Context context() {
      // Same pattern as assetManager(): every call goes back to the factory with the stored
      // Application.
      return ChatServiceModule_ProvidesContextFactory.providesContext(application);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map passed to b.c is always empty here. Only the class-keyed map varies.
      return b.c(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    // The NowChat instance is passed lazily to the interceptor.
    private GuestSessionInterceptor guestSessionInterceptor() {
      // The cookie store is taken from its provider right away, each time this method runs. The
      // authorization header and base URL are passed as providers and are not read here. Every
      // call builds a new interceptor, so callers must not expect one shared instance from this
      // method.
      return new GuestSessionInterceptor(getAuthorizationHeaderProvider, tt.d.a(nowChatProvider), provideCookieDirectorProvider.get(), baseUrlProvider);
    }
  }
}
