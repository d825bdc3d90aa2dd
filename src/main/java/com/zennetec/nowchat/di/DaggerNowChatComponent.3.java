package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.speech.SpeechRecognizer;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.NowChat_MembersInjector;
import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.TextToSpeechHelper;
import com.zennetec.nowchat.helpers.TextToSpeechHelper_Factory;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.models.ThemeColorsImpl;
import com.zennetec.nowchat.models.ThemeColorsImpl_Factory;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageSyncMonitor;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SystemTopicStarter;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.network.handshake.Handshake_MembersInjector;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake_Factory;
import com.zennetec.nowchat.network.handshake.TopicCancel;
import com.zennetec.nowchat.network.handshake.TopicCancel_Factory;
import com.zennetec.nowchat.network.handshake.TopicCancel_MembersInjector;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.FileOperationRepo;
import com.zennetec.nowchat.repo.FileOperationRepoImpl;
import com.zennetec.nowchat.repo.FileOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.FileUploadActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepo;
import com.zennetec.nowchat.repo.FileUploadUIActionRepoImpl_Factory;
import com.zennetec.nowchat.repo.ListPickerRepo;
import com.zennetec.nowchat.repo.ListPickerRepo_Factory;
import com.zennetec.nowchat.repo.NowChatOperationRepo;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl;
import com.zennetec.nowchat.repo.NowChatOperationRepoImpl_Factory;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.TopicCategoryRepo;
import com.zennetec.nowchat.repo.TopicCategoryRepoImpl_Factory;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo;
import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.ui.PermissionsActivity;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.OutputCardTransformer_Factory;
import com.zennetec.nowchat.ui.views.OptionSelectView;
import com.zennetec.nowchat.ui.views.OptionSelectViewAdapter;
import com.zennetec.nowchat.ui.views.OptionSelectView_MembersInjector;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;
import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory_Impl;
import com.zennetec.nowchat.ui.views.ProgressViewProvider_Factory;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.LinkLauncher_Factory;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import com.squareup.moshi.JsonAdapter;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import javax.inject.Provider;

import java.util.List;
import java.util.Map;

import mam.CookieDirector;
import mam.MamOkHttpClientBuilderSetter;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import theme.ThemeColors;

public final class DaggerNowChatComponent {

  private static final class NowChatComponentImpl implements NowChatComponent {
    private Provider<AMBClient> aMBClientProvider;

    private Provider<Application> applicationProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<AuthTokenRepo> authTokenRepoProvider;

    private Provider<String> baseUrlProvider;

    private Provider<FileOperationRepo> bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<FileUploadUIActionRepo> bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<NowChatOperationRepo> bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<ThemeColors> bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<TopicCategoryRepo> bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider;

    private Provider<CatalogCardNDSOutputCard> catalogCardNDSOutputCardProvider;

    private Provider<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory> chatActivitySubcomponentFactoryProvider;

    private Provider<ChatService> chatServiceProvider;

    private Provider<FallbackOutputCard> fallbackOutputCardProvider;

    private Provider<FileOperationRepoImpl> fileOperationRepoImplProvider;

    private Provider<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    private Provider<String> getAuthorizationHeaderProvider;

    private Provider<ChatDatabase> getChatRoomDatabaseProvider;

    private Provider<PlatformService> getPlatformServiceProvider;

    private Provider<LinkLauncher> linkLauncherProvider;

    private Provider<ListPickerRepo> listPickerRepoProvider;

    private Provider<Map<String, OutputCard>> mapOfStringAndOutputCardProvider;

    private Provider<NetworkChangeHandler> networkChangeHandlerProvider;

    private Provider<NowChatOperationRepoImpl> nowChatOperationRepoImplProvider;

    private Provider<NowChat> nowChatProvider;

    private Provider<OkHttpClientProvider> okHttpClientProvider;

    private Provider<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    private Provider<OutputCardTransformer> outputCardTransformerProvider;

    private Provider<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<String> provideChannelIdProvider;

    private Provider<ContentResolver> provideContentResolverProvider;

    private Provider<CookieDirector> provideCookieDirectorProvider;

    private Provider<MamOkHttpClientBuilderSetter> provideMamOkHttpClientBuilderSetterProvider;

    private Provider<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    private Provider<NowChatCallback> provideNowChatCallbackProvider;

    private Provider<Configuration> provideResConfigurationProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<SessionContextDao> provideSessionContextDaoProvider;

    private Provider<String> provideSessionIdProvider;

    private Provider<SpeechRecognizer> provideSpeechRecognizerProvider;

    private Provider<Context> providesContextProvider;

    private Provider<FileUploadActionRepo> providesFileUploadRepoProvider;

    private Provider<QACardNDSOutputCard> qACardNDSOutputCardProvider;

    private Provider<TextToSpeechHelper> textToSpeechHelperProvider;

    private Provider<ThemeColorSupplier> themeColorSupplierProvider;

    private Provider<ThemeColorsImpl> themeColorsImplProvider;

    private Provider<ThemingManager> themingManagerProvider;

    private Provider<UrlUtils> urlUtilsProvider;

    private final NowChat nowChat;

    private final Application application;

    private final NowChatLogging logger;

    private final String baseUrl;

    /**
     * Second initialisation pass. It reads providers such as provideMessageJsonAdapterProvider,
     * mapOfStringAndOutputCardProvider, nowChatProvider, urlUtilsProvider and
     * themingManagerProvider, so they must already be assigned when this runs. Each create() call
     * keeps the reference it is given, so a field that is still null here stays null inside the
     * new provider.
     */
    private void initialize2(NowChat chat, Application application, String baseUrlNamedParam,
        Boolean enableMAMNamedParam, NowChatLogging logging) {
      // Wrapping in DoubleCheck.provider makes the first get() build the object and every later
      // get() return that same instance for the life of this component. Providers that are not
      // wrapped, like the configuration and speech recognizer ones below, build a new value on
      // each get().
      this.outputCardTransformerProvider = DoubleCheck.provider(OutputCardTransformer_Factory.create(provideMessageJsonAdapterProvider,
          mapOfStringAndOutputCardProvider, fallbackOutputCardProvider));
      this.provideResConfigurationProvider = ApplicationModule_ProvideResConfigurationFactory.create(provideResourcesProvider);
      this.bindsTopicCategoryRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(TopicCategoryRepoImpl_Factory.create());
      this.provideSpeechRecognizerProvider = ApplicationModule_ProvideSpeechRecognizerFactory.create(provideApplicationContextProvider);
      this.provideContentResolverProvider = DoubleCheck.provider(ApplicationModule_ProvideContentResolverFactory.create(applicationProvider));
      this.listPickerRepoProvider = DoubleCheck.provider(ListPickerRepo_Factory.create());
      this.bindsFileUploadUIActionRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(FileUploadUIActionRepoImpl_Factory.create());
      // The inner assignment also stores the unwrapped context provider in
      // providesContextProvider. Only the wrapped outer provider is cached.
      this.textToSpeechHelperProvider = DoubleCheck.provider(TextToSpeechHelper_Factory.create(providesContextProvider = ChatServiceModule_ProvidesContextFactory.create(applicationProvider)));
      this.providesFileUploadRepoProvider = DoubleCheck.provider(ApplicationModule_ProvidesFileUploadRepoFactory.create());
      // fileOperationRepoImplProvider keeps the unwrapped factory, which builds a new repo on each
      // get(). Code that needs the single shared repo must use the binds provider.
      this.bindsFileOpeationsRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(fileOperationRepoImplProvider = FileOperationRepoImpl_Factory.create(nowChatProvider));
      this.bindsNowChatOperationRepo$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(nowChatOperationRepoImplProvider = NowChatOperationRepoImpl_Factory.create(nowChatProvider));
      this.linkLauncherProvider = DoubleCheck.provider(LinkLauncher_Factory.create(urlUtilsProvider, nowChatProvider));
      this.provideNowChatCallbackProvider = DoubleCheck.provider(ApplicationModule_ProvideNowChatCallbackFactory.create(nowChatProvider));
      this.bindsThemeColors$snowchat_android_sdk_noMamReleaseProvider = DoubleCheck.provider(themeColorsImplProvider = ThemeColorsImpl_Factory.create(themingManagerProvider));
    }

    /**
     * Populates an existing NowChat. Only the DoubleCheck.lazy members are deferred. The database,
     * message sync monitor, poller and theme color supplier are resolved during this call.
     */
    private NowChat injectNowChat(NowChat instance) {
      NowChat_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // A lazy wrapper delays creation until the first get() and then returns that same value.
      // Note that messageSyncMonitor() below still calls chatServiceProvider.get() during this
      // method.
      NowChat_MembersInjector.injectChatService(instance, DoubleCheck.lazy(chatServiceProvider));
      NowChat_MembersInjector.injectAuthManager(instance, DoubleCheck.lazy(authManagerProvider));
      NowChat_MembersInjector.injectNetworkChangeHandler(instance, DoubleCheck.lazy(networkChangeHandlerProvider));
      NowChat_MembersInjector.injectChatDatabase(instance, getChatRoomDatabaseProvider.get());
      NowChat_MembersInjector.injectMoshi(instance, NetModule_Companion_GetMoshiFactory.getMoshi());
      NowChat_MembersInjector.injectMessageSyncMonitor(instance, messageSyncMonitor());
      NowChat_MembersInjector.injectUnreadMessageCountPoller(instance, unreadMessageCountPoller());
      NowChat_MembersInjector.injectThemeColorSupplier(instance, themeColorSupplierProvider.get());
      return instance;
    }

    /**
     * Fills the handshake fields after construction. Channel id, session id and ChatService are
     * passed as providers rather than values, so each read gets whatever the provider yields at
     * that moment.
     */
    private StartLiveAgentHandshake injectStartLiveAgentHandshake(
        StartLiveAgentHandshake instance) {
      Handshake_MembersInjector.injectAmbClient(instance, aMBClientProvider.get());
      Handshake_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
      Handshake_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
      Handshake_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
      Handshake_MembersInjector.injectChatServiceProvider(instance, chatServiceProvider);
      Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifier());
      return instance;
    }

    private TopicCancel injectTopicCancel(TopicCancel instance) {
      TopicCancel_MembersInjector.injectSessionContextDao(instance, provideSessionContextDaoProvider.get());
      TopicCancel_MembersInjector.injectSessionIdProvider(instance, provideSessionIdProvider);
      TopicCancel_MembersInjector.injectAmbClient(instance, aMBClientProvider.get());
      TopicCancel_MembersInjector.injectChannelIdProvider(instance, provideChannelIdProvider);
      return instance;
    }

    private JsonAdapter<Map<String, Object>> jsonAdapterOfMapOfStringAndObject() {
      return ChatServiceModule_ProvideMessageJsonAdapterFactory.provideMessageJsonAdapter(NetModule_Companion_GetMoshiFactory.getMoshi());
    }

    /**
     * Passes the NowChat provider itself, so the connection specs are chosen from it on demand.
     */
    private List<ConnectionSpec> listOfConnectionSpec() {
      return NetModule.Companion.provideConnectionSpec(nowChatProvider);
    }

    /**
     * Needs the raw cast because a Provider of a specific subcomponent factory is not assignable
     * to Provider<AndroidInjector.Factory<?>> under Java's invariant generics. Each key must be
     * the exact class later handed to the dispatching injector.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The capacity of 3 matches the three entries below. A new map is built on every call.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
          .put(ChatActivity.class, (Provider) chatActivitySubcomponentFactoryProvider)
          .put(PermissionsActivity.class, (Provider) permissionsActivitySubcomponentFactoryProvider)
          .put(OptionSelectView.class, (Provider) optionSelectViewSubcomponentFactoryProvider).build();
    }

    /**
     * Builds the message templates from assets on every call, so each MessageIdentifier gets its
     * own map.
     */
    private Map<MessageType, Map<String, Object>> mapOfMessageTypeAndMapOfStringAndObject() {
      return ChatServiceModule_ProvideMessageTemplateMapFactory.provideMessageTemplateMap(assetManager(),
          jsonAdapterOfMapOfStringAndObject());
    }

    // Output cards keyed by the card template name.
    private Map<String, OutputCard> mapOfStringAndOutputCard() {
      // The capacity of 5 matches the five entries. SkillCardNDS is created fresh on each call.
      // The other cards come from their providers and may be shared instances.
      return MapBuilder.<String, OutputCard>newMapBuilder(5).put("DefaultOutputCard", fallbackOutputCardProvider.get())
          .put("CatalogCardNDS", catalogCardNDSOutputCardProvider.get())
          .put("GAIQACardNDS", gAIQACardNDSOutputCardProvider.get())
          .put("QACardNDS", qACardNDSOutputCardProvider.get()).put("SkillCardNDS", new SkillCardNDSOutputCard())
          .build();
    }

    private MessageIdentifier messageIdentifier() {
      return new MessageIdentifier(mapOfMessageTypeAndMapOfStringAndObject());
    }

    private MessageSyncMonitor messageSyncMonitor() {
      return new MessageSyncMonitor(chatServiceProvider.get());
    }

    private Context namedContext() {
      return ApplicationModule_ProvideApplicationContextFactory.provideApplicationContext(application);
    }

    /**
     * Every call goes through okHttpClientProvider(), so each call yields its own client setup.
     */
    private OkHttpClient okHttpClient() {
      return NetModule_Companion_GetOkHttpClientFactory.getOkHttpClient(okHttpClientProvider());
    }

    /**
     * Builds a new OkHttpClientProvider on each call. NowChat is passed lazily, so it is not
     * resolved while the client is being set up. The auth header and base URL are passed as
     * providers, so they are read when used.
     */
    private OkHttpClientProvider okHttpClientProvider() {
      return new OkHttpClientProvider(getAuthorizationHeaderProvider, DoubleCheck.lazy(nowChatProvider),
          authTokenRepoProvider.get(), baseUrlProvider, provideCookieDirectorProvider.get(),
          provideMamOkHttpClientBuilderSetterProvider.get(), listOfConnectionSpec(),
          guestSessionInterceptor());
    }

    private PlatformService platformService() {
      return NetModule_Companion_GetPlatformServiceFactory.getPlatformService(retrofit());
    }

    /**
     * Resolved from the application context on every call. It is not cached here.
     */
    private Resources resources() {
      return ApplicationModule_ProvideResourcesFactory.provideResources(namedContext());
    }

    /**
     * A new Retrofit instance on each call, using the stored baseUrl and a freshly built
     * OkHttpClient. platformService() inherits this per-call cost.
     */
    private Retrofit retrofit() {
      return NetModule_Companion_GetRetrofitFactory.getRetrofit(NetModule_Companion_GetMoshiFactory.getMoshi(),
          baseUrl, okHttpClient());
    }

    private StartLiveAgentHandshake startLiveAgentHandshake() {
      return injectStartLiveAgentHandshake(StartLiveAgentHandshake_Factory.newInstance(resources()));
    }

    /**
     * Each call builds a new TopicCancel and a new StartLiveAgentHandshake. Both get their fields
     * filled before SystemTopicStarter receives them.
     */
    private SystemTopicStarter systemTopicStarter() {
      return new SystemTopicStarter(provideSessionContextDaoProvider.get(), topicCancel(),
          startLiveAgentHandshake(), chatRepo());
    }

    private TopicCancel topicCancel() {
      return injectTopicCancel(TopicCancel_Factory.newInstance());
    }

    /**
     * The poller gets a main-thread handler, so work it posts through that handler runs on the
     * main thread.
     */
    private UnreadMessageCountPoller unreadMessageCountPoller() {
      return new UnreadMessageCountPoller(unreadMessageCountRepo(),
          ChatServiceModule_ProvideMainThreadHandlerFactory.provideMainThreadHandler());
    }

    private UnreadMessageCountRepo unreadMessageCountRepo() {
      // The platform service and auth manager are wrapped lazily and only built on first use. The
      // NowChat instance is passed directly rather than through a provider.
      return new UnreadMessageCountRepo(DoubleCheck.lazy(getPlatformServiceProvider), DoubleCheck.lazy(authManagerProvider), nowChat);
    }

    /**
     * Injects into the given instance, which need not be the nowChat held by this component.
     */
    @Override
    public void inject(NowChat chat) {
      injectNowChat(chat);
    }

    @Override
    public Application provideApplication() {
      return application;
    }

    @Override
    public NowChatLogging provideLogger() {
      return logger;
    }
  }

  /**
   * Child component with the lifetime of one OptionSelectView binding. It reaches parent bindings
   * through nowChatComponentImpl.
   */
  private static final class OptionSelectViewSubcomponentImpl
      implements ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent {
    private Provider<ProgressViewBuilderFactory> progressViewBuilderFactoryProvider;

    private ProgressViewProvider_Factory progressViewProvider;

    private final OptionSelectViewSubcomponentImpl optionSelectViewSubcomponentImpl = this;

    private final NowChatComponentImpl nowChatComponentImpl;

    /**
     * The parent is stored before initialize() because initialize() reads the parent's providers.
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

    /**
     * progressViewProvider holds the unwrapped factory. The builder factory built on it is not
     * cached, so each get() can return a new one.
     */
    private void initialize(final OptionSelectView view) {
      this.progressViewBuilderFactoryProvider = ProgressViewBuilderFactory_Impl.create(progressViewProvider = ProgressViewProvider_Factory.create(nowChatComponentImpl.provideNowChatCallbackProvider,
          nowChatComponentImpl.themingManagerProvider));
    }

    /**
     * Each call builds a new MarkdownUtils and a new adapter. The adapter gets a separate
     * MarkdownUtils instance from the one set on the view.
     */
    private OptionSelectView injectOptionSelectView(OptionSelectView instance) {
      OptionSelectView_MembersInjector.injectMarkdownUtils(instance, markdownUtils());
      OptionSelectView_MembersInjector.injectOptionSelectViewAdapter(instance, optionSelectViewAdapter());
      OptionSelectView_MembersInjector.injectThemingManager(instance, nowChatComponentImpl.themingManagerProvider.get());
      OptionSelectView_MembersInjector.injectDispatcher(instance, ApplicationModule_ProvideIoDispatcherFactory.provideIoDispatcher());
      return instance;
    }

    private MarkdownUtils markdownUtils() {
      return new MarkdownUtils(webViewMarkwonPlugin());
    }

    /**
     * Theming manager and list picker repo come from the parent's cached providers. Resources are
     * resolved again through the parent on each call.
     */
    private OptionSelectViewAdapter optionSelectViewAdapter() {
      return new OptionSelectViewAdapter(markdownUtils(), nowChatComponentImpl.themingManagerProvider.get(),
          ApplicationModule_ProvideIoDispatcherFactory.provideIoDispatcher(), progressViewBuilderFactoryProvider.get(),
          nowChatComponentImpl.listPickerRepoProvider.get(), nowChatComponentImpl.resources());
    }
  }
}
