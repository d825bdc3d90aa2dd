package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatLogging;
import com.zennetec.nowchat.UnreadMessageCountPoller_Factory;
import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.amb.AMBClient_Factory;
import com.zennetec.nowchat.amb.BayeuxClientProvider;
import com.zennetec.nowchat.amb.BayeuxClientProvider_Factory;
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.helpers.ColorHelper;
import com.zennetec.nowchat.helpers.ColorHelper_Factory;
import com.zennetec.nowchat.helpers.ColorResolver_Factory;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.helpers.DateFormatUtils_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.NetworkChangeHandler_Factory;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier;
import com.zennetec.nowchat.helpers.NetworkChangeNotifier_Factory;
import com.zennetec.nowchat.helpers.RandomUUIDProvider_Factory;
import com.zennetec.nowchat.helpers.ThemeColorSupplier_Factory;
import com.zennetec.nowchat.helpers.UrlUtils_Factory;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.AuthManager_Factory;
import com.zennetec.nowchat.network.BrandingSettings;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.ChatService_Factory;
import com.zennetec.nowchat.network.ContactSupportManager;
import com.zennetec.nowchat.network.ContactSupportManager_Factory;
import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationHistoryTransformer_Factory;
import com.zennetec.nowchat.network.ConversationRepository;
import com.zennetec.nowchat.network.ConversationRepository_Factory;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.network.GuestSessionInterceptor_Factory;
import com.zennetec.nowchat.network.IncomingMessageDispatcher;
import com.zennetec.nowchat.network.IncomingMessageDispatcher_Factory;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer;
import com.zennetec.nowchat.network.MessageDataToConversationItemTransformer_Factory;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.network.MessageIdentifier_Factory;
import com.zennetec.nowchat.network.MessageSyncService;
import com.zennetec.nowchat.network.MessageSyncService_Factory;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.network.PlatformService;
import com.zennetec.nowchat.network.SystemTopicStarter_Factory;
import com.zennetec.nowchat.network.ThemingManager_Factory;
import com.zennetec.nowchat.network.handlers.AMBAckHandler_Factory;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler;
import com.zennetec.nowchat.network.handlers.ActionMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler_Factory;
import com.zennetec.nowchat.network.handlers.RichControlHandler_Factory;
import com.zennetec.nowchat.network.handlers.SetTopActionHandler_Factory;
import com.zennetec.nowchat.network.handlers.SystemErrorHandler_Factory;
import com.zennetec.nowchat.network.handlers.UnknownRichControlHandler_Factory;
import com.zennetec.nowchat.network.handshake.StartLiveAgentHandshake_Factory;
import com.zennetec.nowchat.network.handshake.TopicCancel_Factory;
import com.zennetec.nowchat.providers.StringProviderImpl_Factory;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import com.zennetec.nowchat.repo.AuthTokenRepo_Factory;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import com.zennetec.nowchat.repo.ChatRepoImpl_Factory;
import com.zennetec.nowchat.repo.ConversationDao;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.PlatformRepo_Factory;
import com.zennetec.nowchat.repo.TopicRepo;
import com.zennetec.nowchat.repo.TopicRepoImpl_Factory;
import com.zennetec.nowchat.repo.UnreadMessageCountRepo_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.CatalogCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.FallbackOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.GAIQACardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCard;
import com.zennetec.nowchat.ui.controls.inline.outputCard.QACardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.controls.inline.outputCard.SkillCardNDSOutputCard_Factory;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy;
import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy_Factory;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder;
import com.zennetec.nowchat.ui.menu.ClipboardConversationStringBuilder_Factory;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService_Factory;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler_Factory;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer;
import com.zennetec.nowchat.ui.viewmodeltransformers.ListPickerTransformer_Factory;
import com.zennetec.nowchat.utilities.LocationUtils;
import com.zennetec.nowchat.utilities.LocationUtils_Factory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDefaultLocaleFactory;
import com.zennetec.nowchat.utilities.date.DateTimeModule_Companion_ProvideDeviceTimezoneFactory;
import com.squareup.moshi.JsonAdapter;
import com.squareup.picasso.Picasso;

import fu.u_2;

import gv.a;

import hz.a0;
import hz.l_2;
import java.util.List;
import java.util.Map;

import k20.t;

import app.browser2.d;
import app.browser2.o_2;

import tt.c_2;
import tt.f;
import tt.h;
import tt.k;

/**
 * Holds the dependency graph for the chat SDK as one provider field per binding. Every field is
 * filled once, in initialize, and is read from there on.
 */
public final class DaggerNowChatComponent {
  /**
   * Each provider field is assigned in initialize and then passed to the factories built after it.
   * A factory keeps the value the field had at the moment of the call, so a field read before its
   * assignment would hand over null.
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

    private a<GAIQACardNDSOutputCard> gAIQACardNDSOutputCardProvider;

    private a<String> getAuthorizationHeaderProvider;

    private a<ChatDatabase> getChatRoomDatabaseProvider;

    private a<a0> getOkHttpClientProvider;

    private a<PlatformService> getPlatformServiceProvider;

    private a<t> getRetrofitProvider;

    private a<GuestSessionInterceptor> guestSessionInterceptorProvider;

    private a<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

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

    private a<NowChat> nowChatProvider;

    private a<OkHttpClientProvider> okHttpClientProvider;

    private a<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory> optionSelectViewSubcomponentFactoryProvider;

    private a<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory> permissionsActivitySubcomponentFactoryProvider;

    private a<PlatformRepo> platformRepoProvider;

    private a<IncomingMessageHandler> provideAMBReflectMessageHandlerProvider;

    private a<IncomingMessageHandler> provideActionMessageHandlerProvider;

    private a<u_2> provideAmbSchedulerProvider;

    private a<Context> provideApplicationContextProvider;

    private a<BrandingSettingsDao> provideBrandingSettingsDaoProvider;

    private a<BrandingSettings> provideBrandingSettingsProvider;

    private a<String> provideChannelIdProvider;

    private a<ChatAgentStateRepository> provideChatAgentStateRepositoryProvider;

    private a<ClipboardManager> provideClipboardManagerProvider;

    private a<Picasso> provideConfiguredPicassoProvider;

    private a<List<l_2>> provideConnectionSpecProvider;

    private a<ConnectivityManager> provideConnetivityManagerProvider;

    private a<String> provideConsumerAccountIdProvider;

    private a<ConversationDao> provideConversationDaoProvider;

    private a<ConversationItemDao> provideConversationItemDaoProvider;

    private a<d> provideCookieDirectorProvider;

    private a<String> provideDeviceIdProvider;

    private a<String> provideGuestSessionIdProvider;

    private a<IncomingMessageHandler> provideLiveAgentMessageHandlerProvider;

    private a<o_2> provideMamOkHttpClientBuilderSetterProvider;

    private a<JsonAdapter<Map<String, Object>>> provideMessageJsonAdapterProvider;

    private a<Map<MessageType, Map<String, Object>>> provideMessageTemplateMapProvider;

    private a<com.squareup.picasso.d> providePicassoCacheProvider;

    /**
     * Builds the whole provider graph from the values given. The order of the statements is the
     * order of dependencies. Two cycles, ChatService and UnreadMessageCountPoller, are closed by
     * creating a placeholder first and setting its target once everything it depends on exists.
     */
    private void initialize(NowChat chat, Application application, String baseUrl,
        Boolean disableServerBranding, NowChatLogging logging) {
      // The three subcomponent factory providers depend on no other field, so they can come first.
      // Each get() creates a new factory object on every call.
      this.chatActivitySubcomponentFactoryProvider = new a<ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindChatActivity.ChatActivitySubcomponent.Factory get() {
          return new ChatActivitySubcomponentFactory(NowChatComponentImpl.this.nowChatComponentImpl);
        }
      };
      this.permissionsActivitySubcomponentFactoryProvider = new a<ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindPermissionsActivity.PermissionsActivitySubcomponent.Factory get() {
          return new PermissionsActivitySubcomponentFactory(NowChatComponentImpl.this.nowChatComponentImpl);
        }
      };
      this.optionSelectViewSubcomponentFactoryProvider = new a<ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory>() {
        @Override
        public ActivityBuilder_BindOptionSelectView.OptionSelectViewSubcomponent.Factory get() {
          return new OptionSelectViewSubcomponentFactory(NowChatComponentImpl.this.nowChatComponentImpl);
        }
      };
      // baseUrl feeds the guest session interceptor, the OkHttp client provider, Retrofit, the
      // Bayeux client, PlatformRepo, ChatRepoImpl and UrlUtils.
      this.baseUrlProvider = f.a(baseUrl);
      this.authTokenRepoProvider = tt.d.b(AuthTokenRepo_Factory.create());
      // The authorization header comes from AuthTokenRepo. Both the guest session interceptor and
      // the OkHttp client provider take it, so it must precede both.
      this.getAuthorizationHeaderProvider = NetModule_Companion_GetAuthorizationHeaderFactory.create(authTokenRepoProvider);
      this.nowChatProvider = f.a(chat);
      this.provideCookieDirectorProvider = tt.d.b(ApplicationModule_ProvideCookieDirectorFactory.create(nowChatProvider));
      this.provideMamOkHttpClientBuilderSetterProvider = tt.d.b(ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory.create(nowChatProvider));
      this.provideConnectionSpecProvider = NetModule_Companion_ProvideConnectionSpecFactory.create(nowChatProvider);
      // Must be built before okHttpClientProvider, which takes it as its last argument.
      this.guestSessionInterceptorProvider = GuestSessionInterceptor_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, provideCookieDirectorProvider, baseUrlProvider);
      this.okHttpClientProvider = OkHttpClientProvider_Factory.create(getAuthorizationHeaderProvider, nowChatProvider, authTokenRepoProvider, baseUrlProvider, provideCookieDirectorProvider, provideMamOkHttpClientBuilderSetterProvider, provideConnectionSpecProvider, guestSessionInterceptorProvider);
      // Retrofit and Picasso both take the client through this provider. BayeuxClientProvider
      // instead takes okHttpClientProvider directly.
      this.getOkHttpClientProvider = NetModule_Companion_GetOkHttpClientFactory.create(okHttpClientProvider);
      this.getRetrofitProvider = NetModule_Companion_GetRetrofitFactory.create(NetModule_Companion_GetMoshiFactory.create(), baseUrlProvider, getOkHttpClientProvider);
      // PlatformService is derived from Retrofit. PlatformRepo, UnreadMessageCountRepo,
      // MessageSyncService, TopicRepoImpl and FeedbackService all depend on it.
      this.getPlatformServiceProvider = NetModule_Companion_GetPlatformServiceFactory.create(getRetrofitProvider);
      this.applicationProvider = f.a(application);
      this.provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider = tt.d.b(ApplicationModule_ProvideSharedPrefs$snowchat_android_sdk_noMamReleaseFactory.create(applicationProvider));
      // The device id is built from the shared-preferences provider and a random UUID provider.
      // PlatformRepo and TopicRepoImpl both take it.
      this.provideDeviceIdProvider = tt.d.b(ApplicationModule_ProvideDeviceIdFactory.create(provideSharedPrefs$snowchat_android_sdk_noMamReleaseProvider, RandomUUIDProvider_Factory.create()));
      this.provideMessageJsonAdapterProvider = ChatServiceModule_ProvideMessageJsonAdapterFactory.create(NetModule_Companion_GetMoshiFactory.create());
      this.locationUtilsProvider = LocationUtils_Factory.create(applicationProvider);
      this.platformRepoProvider = PlatformRepo_Factory.create(getPlatformServiceProvider, provideDeviceIdProvider, nowChatProvider, provideMessageJsonAdapterProvider, locationUtilsProvider, baseUrlProvider);
      this.provideConnetivityManagerProvider = ApplicationModule_ProvideConnetivityManagerFactory.create(applicationProvider);
      this.provideSocketFactoryProvider = NetModule_Companion_ProvideSocketFactoryFactory.create(nowChatProvider);
      // Needs the connectivity manager and socket factory providers assigned just above.
      this.bayeuxClientProvider = BayeuxClientProvider_Factory.create(NetModule_Companion_GetMoshiFactory.create(), baseUrlProvider, okHttpClientProvider, provideConnetivityManagerProvider, provideSocketFactoryProvider);
      this.provideApplicationContextProvider = ApplicationModule_ProvideApplicationContextFactory.create(applicationProvider);
      // The database must exist before any DAO provider, because every DAO below is created from
      // getChatRoomDatabaseProvider.
      this.getChatRoomDatabaseProvider = tt.d.b(ChatRepoModule_Companion_GetChatRoomDatabaseFactory.create(provideApplicationContextProvider));
      this.provideSessionContextDaoProvider = tt.d.b(ChatRepoModule_Companion_ProvideSessionContextDaoFactory.create(getChatRoomDatabaseProvider));
      this.provideAmbSchedulerProvider = tt.d.b(ApplicationModule_ProvideAmbSchedulerFactory.create());
      // AMBClient needs the Bayeux client, the session context DAO and the AMB scheduler. Both
      // TopicCancel and StartLiveAgentHandshake take it, as do ContactSupportManager and
      // ChatService.
      this.aMBClientProvider = tt.d.b(AMBClient_Factory.create(bayeuxClientProvider, nowChatProvider, provideSessionContextDaoProvider, provideAmbSchedulerProvider));
      this.provideConversationItemDaoProvider = tt.d.b(ChatRepoModule_Companion_ProvideConversationItemDaoFactory.create(getChatRoomDatabaseProvider));
      this.liveAgentMessageHandlerProvider = LiveAgentMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider);
      this.provideLiveAgentMessageHandlerProvider = ChatServiceModule_ProvideLiveAgentMessageHandlerFactory.create(liveAgentMessageHandlerProvider);
      this.providesAssetManagerProvider = ApplicationModule_ProvidesAssetManagerFactory.create(applicationProvider);
      // The message template map is read through the asset manager and parsed with the message
      // JSON adapter. MessageIdentifier depends on it.
      this.provideMessageTemplateMapProvider = ChatServiceModule_ProvideMessageTemplateMapFactory.create(providesAssetManagerProvider, provideMessageJsonAdapterProvider);
      this.messageIdentifierProvider = MessageIdentifier_Factory.create(provideMessageTemplateMapProvider);
      this.richControlHandlerProvider = RichControlHandler_Factory.create(provideConversationItemDaoProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideRichControlMessageHandlerProvider = ChatServiceModule_ProvideRichControlMessageHandlerFactory.create(richControlHandlerProvider);
      this.provideSessionInfoDaoProvider = tt.d.b(ChatRepoModule_Companion_ProvideSessionInfoDaoFactory.create(getChatRoomDatabaseProvider));
      // The session start message comes from the session info DAO. The session id, channel id,
      // consumer account id and guest session id providers are all derived from it.
      this.provideSessionStartMessageProvider = ChatServiceModule_ProvideSessionStartMessageFactory.create(provideSessionInfoDaoProvider);
      this.provideSessionIdProvider = ChatServiceModule_ProvideSessionIdFactory.create(provideSessionStartMessageProvider);
      this.provideChannelIdProvider = NetModule_Companion_ProvideChannelIdFactory.create(provideSessionStartMessageProvider);
      this.topicCancelProvider = TopicCancel_Factory.create(provideSessionContextDaoProvider, provideSessionIdProvider, aMBClientProvider, provideChannelIdProvider);
      this.provideResourcesProvider = ApplicationModule_ProvideResourcesFactory.create(provideApplicationContextProvider);
      // Delegate provider; its target is set further down to break the dependency cycle.
      this.chatServiceProvider = new c_2<>();
      // Receives chatServiceProvider while it still has no target. ChatService is only assembled
      // further down, after the handler set that leads back here.
      this.startLiveAgentHandshakeProvider = StartLiveAgentHandshake_Factory.create(provideResourcesProvider, aMBClientProvider, provideChannelIdProvider, provideSessionIdProvider, provideSessionContextDaoProvider, chatServiceProvider, messageIdentifierProvider);
      this.provideConversationDaoProvider = tt.d.b(ChatRepoModule_Companion_ProvideConversationDaoFactory.create(getChatRoomDatabaseProvider));
      this.conversationRepositoryProvider = ConversationRepository_Factory.create(provideSessionContextDaoProvider, provideConversationDaoProvider);
      this.dateFormatUtilsProvider = DateFormatUtils_Factory.create(DateTimeModule_Companion_ProvideDefaultLocaleFactory.create(), DateTimeModule_Companion_ProvideDeviceTimezoneFactory.create());
      this.provideChatAgentStateRepositoryProvider = tt.d.b(ChatServiceModule_ProvideChatAgentStateRepositoryFactory.create());
      this.messageDataToConversationItemTransformerProvider = MessageDataToConversationItemTransformer_Factory.create(provideResourcesProvider, messageIdentifierProvider, NetModule_Companion_GetMoshiFactory.create(), dateFormatUtilsProvider, provideSessionContextDaoProvider, provideChatAgentStateRepositoryProvider);
      this.conversationHistoryTransformerProvider = ConversationHistoryTransformer_Factory.create(messageIdentifierProvider, messageDataToConversationItemTransformerProvider);
      // ChatRepoImpl gets the current-milliseconds and IO dispatcher providers alongside its DAOs
      // and transformers.
      this.chatRepoImplProvider = tt.d.b(ChatRepoImpl_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider, provideSessionInfoDaoProvider, baseUrlProvider, conversationRepositoryProvider, conversationHistoryTransformerProvider, ApplicationModule_ProvideCurrentMillisecondsFactory.create(), ApplicationModule_ProvideIoDispatcherFactory.create()));
      // ChatRepo is bound to ChatRepoImpl. Consumers take bindChatRepoProvider, not
      // chatRepoImplProvider.
      this.bindChatRepoProvider = ApplicationModule_BindChatRepoFactory.create(chatRepoImplProvider);
      // SystemTopicStarter needs StartLiveAgentHandshake, and through it ChatService. The system
      // error handler and the unknown rich control handler depend on it, so both are part of the
      // ChatService cycle.
      this.systemTopicStarterProvider = SystemTopicStarter_Factory.create(provideSessionContextDaoProvider, topicCancelProvider, startLiveAgentHandshakeProvider, bindChatRepoProvider);
      this.systemErrorHandlerProvider = SystemErrorHandler_Factory.create(provideSessionContextDaoProvider, systemTopicStarterProvider);
      this.provideSystemErrorHandlerProvider = ChatServiceModule_ProvideSystemErrorHandlerFactory.create(systemErrorHandlerProvider);
      this.setTopActionHandlerProvider = SetTopActionHandler_Factory.create(provideSessionContextDaoProvider, NetModule_Companion_GetMoshiFactory.create());
      this.provideSetTopActionHandlerProvider = ChatServiceModule_ProvideSetTopActionHandlerFactory.create(setTopActionHandlerProvider);
      this.unknownRichControlHandlerProvider = UnknownRichControlHandler_Factory.create(provideSessionContextDaoProvider, systemTopicStarterProvider);
      this.provideUnknownRichControlHandlerProvider = ChatServiceModule_ProvideUnknownRichControlHandlerFactory.create(unknownRichControlHandlerProvider);
      // The AMB reflect handler wraps AMBAckHandler, which takes no dependencies.
      this.provideAMBReflectMessageHandlerProvider = ChatServiceModule_ProvideAMBReflectMessageHandlerFactory.create(AMBAckHandler_Factory.create());
      this.actionMessageHandlerProvider = tt.d.b(ActionMessageHandler_Factory.create(provideConversationItemDaoProvider, provideSessionContextDaoProvider, NetModule_Companion_GetMoshiFactory.create(), provideChatAgentStateRepositoryProvider, ApplicationModule_ProvideCurrentMillisecondsFactory.create()));
      this.provideActionMessageHandlerProvider = ChatServiceModule_ProvideActionMessageHandlerFactory.create(actionMessageHandlerProvider);
      // Collects the seven incoming-message handlers into one set. The 7 passed to k.a equals the
      // number of handlers chained after it; keep the two in step when adding or removing a
      // handler.
      this.setOfIncomingMessageHandlerProvider = k.a(7, 0).a(provideLiveAgentMessageHandlerProvider).a(provideRichControlMessageHandlerProvider).a(provideSystemErrorHandlerProvider).a(provideSetTopActionHandlerProvider).a(provideUnknownRichControlHandlerProvider).a(provideAMBReflectMessageHandlerProvider).a(provideActionMessageHandlerProvider).b();
      // The dispatcher receives the handler set, so every handler provider must be assigned before
      // this line.
      this.incomingMessageDispatcherProvider = IncomingMessageDispatcher_Factory.create(setOfIncomingMessageHandlerProvider, messageIdentifierProvider, provideSessionContextDaoProvider);
      this.provideBrandingSettingsDaoProvider = tt.d.b(ChatRepoModule_Companion_ProvideBrandingSettingsDaoFactory.create(getChatRoomDatabaseProvider));
      this.colorHelperProvider = ColorHelper_Factory.create(ColorResolver_Factory.create());
      this.provideBrandingSettingsProvider = ChatServiceModule_ProvideBrandingSettingsFactory.create(provideBrandingSettingsDaoProvider);
      this.stringProviderImplProvider = StringProviderImpl_Factory.create(provideResourcesProvider);
      // Theme colours read branding settings from the branding settings DAO. ThemingManager,
      // ContactSupportManager and the GAIQA output card depend on this supplier.
      this.themeColorSupplierProvider = tt.d.b(ThemeColorSupplier_Factory.create(provideBrandingSettingsProvider, stringProviderImplProvider, provideApplicationContextProvider));
      this.themingManagerProvider = tt.d.b(ThemingManager_Factory.create(colorHelperProvider, themeColorSupplierProvider));
      this.contactSupportManagerProvider = tt.d.b(ContactSupportManager_Factory.create(provideSessionInfoDaoProvider, aMBClientProvider, themingManagerProvider, provideResourcesProvider, provideApplicationContextProvider));
      // disableServerBranding is consumed only by ChatService.
      this.disableServerBrandingProvider = f.a(disableServerBranding);
      // Same arrangement as chatServiceProvider. AuthManager needs the poller, the poller needs
      // UnreadMessageCountRepo, and that repo needs AuthManager. The placeholder breaks that loop.
      this.unreadMessageCountPollerProvider = new c_2<>();
      this.authManagerProvider = tt.d.b(AuthManager_Factory.create(authTokenRepoProvider, unreadMessageCountPollerProvider));
      this.unreadMessageCountRepoProvider = UnreadMessageCountRepo_Factory.create(getPlatformServiceProvider, authManagerProvider, nowChatProvider);
      // Sets the poller placeholder's target. This must follow unreadMessageCountRepoProvider,
      // which is read at this call.
      c_2.a(unreadMessageCountPollerProvider, UnreadMessageCountPoller_Factory.create(unreadMessageCountRepoProvider, ChatServiceModule_ProvideMainThreadHandlerFactory.create()));
      // Takes the poller placeholder, which already has its target here.
      this.messageSyncServiceProvider = MessageSyncService_Factory.create(provideSessionInfoDaoProvider, provideSessionContextDaoProvider, getPlatformServiceProvider, messageDataToConversationItemTransformerProvider, bindChatRepoProvider, unreadMessageCountPollerProvider);
      // Closes the ChatService cycle. This must come after incomingMessageDispatcherProvider,
      // contactSupportManagerProvider and messageSyncServiceProvider, whose current values are
      // read at this call.
      c_2.a(chatServiceProvider, tt.d.b(ChatService_Factory.create(platformRepoProvider, aMBClientProvider, incomingMessageDispatcherProvider, provideSessionInfoDaoProvider, provideBrandingSettingsDaoProvider, provideSessionContextDaoProvider, provideChannelIdProvider, contactSupportManagerProvider, disableServerBrandingProvider, bindChatRepoProvider, messageSyncServiceProvider)));
      this.networkChangeNotifierProvider = NetworkChangeNotifier_Factory.create(provideApplicationContextProvider);
      // Placed after ChatService is set so the handler's chatServiceProvider already has a target.
      this.networkChangeHandlerProvider = tt.d.b(NetworkChangeHandler_Factory.create(networkChangeNotifierProvider, provideSessionContextDaoProvider, chatServiceProvider));
      this.providePicassoCacheProvider = tt.d.b(ApplicationModule_ProvidePicassoCacheFactory.create(applicationProvider));
      // Picasso uses the same OkHttp client as Retrofit, plus its own cache provider built just
      // above.
      this.provideConfiguredPicassoProvider = tt.d.b(NetModule_Companion_ProvideConfiguredPicassoFactory.create(provideApplicationContextProvider, getOkHttpClientProvider, providePicassoCacheProvider));
      this.provideConsumerAccountIdProvider = ChatServiceModule_ProvideConsumerAccountIdFactory.create(provideSessionStartMessageProvider);
      // TopicRepoImpl gets the consumer account id derived from the session start message, plus
      // the device id.
      this.topicRepoImplProvider = TopicRepoImpl_Factory.create(getPlatformServiceProvider, provideConsumerAccountIdProvider, provideDeviceIdProvider, nowChatProvider);
      this.bindTopicRepoProvider = ApplicationModule_BindTopicRepoFactory.create(topicRepoImplProvider);
      this.urlUtilsProvider = UrlUtils_Factory.create(baseUrlProvider);
      this.fallbackOutputCardProvider = tt.d.b(FallbackOutputCard_Factory.create(provideResourcesProvider));
      this.catalogCardNDSOutputCardProvider = tt.d.b(CatalogCardNDSOutputCard_Factory.create());
      this.gAIQACardNDSOutputCardProvider = tt.d.b(GAIQACardNDSOutputCard_Factory.create(themeColorSupplierProvider));
      this.qACardNDSOutputCardProvider = tt.d.b(QACardNDSOutputCard_Factory.create());
      // Maps card names to output card providers. "DefaultOutputCard" maps to FallbackOutputCard.
      // SkillCardNDS is the only entry passed without the tt.d.b wrapping the other four get.
      // Changing a key changes which card that name resolves to.
      this.mapOfStringAndOutputCardProvider = h.b(5).c("DefaultOutputCard", fallbackOutputCardProvider).c("CatalogCardNDS", catalogCardNDSOutputCardProvider).c("GAIQACardNDS", gAIQACardNDSOutputCardProvider).c("QACardNDS", qACardNDSOutputCardProvider).c("SkillCardNDS", SkillCardNDSOutputCard_Factory.create()).b();
      this.clipboardConversationStringBuilderProvider =
          ClipboardConversationStringBuilder_Factory.create(provideConversationItemDaoProvider);
      this.provideClipboardManagerProvider = tt.d.b(ApplicationModule_ProvideClipboardManagerFactory.create(provideApplicationContextProvider));
      this.clipDataBuilderProxyProvider = tt.d.b(ClipDataBuilderProxy_Factory.create());
      this.feedbackServiceProvider = FeedbackService_Factory.create(getPlatformServiceProvider, ApplicationModule_ProvideIoDispatcherFactory.create());
      this.provideGuestSessionIdProvider = ChatServiceModule_ProvideGuestSessionIdFactory.create(provideSessionStartMessageProvider);
      // FeedbackUIHandler must precede LongClickMenuManager, which takes it as its last argument.
      this.feedbackUIHandlerProvider = tt.d.b(FeedbackUIHandler_Factory.create(ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackServiceProvider, bindChatRepoProvider, provideGuestSessionIdProvider, provideResourcesProvider, nowChatProvider));
      this.longClickMenuManagerProvider = tt.d.b(LongClickMenuManager_Factory.create(clipboardConversationStringBuilderProvider, provideClipboardManagerProvider, clipDataBuilderProxyProvider, bindChatRepoProvider, ApplicationModule_ProvideIoDispatcherFactory.create(), feedbackUIHandlerProvider));
      // Must come after the output card map and LongClickMenuManager, since both are read at this
      // call.
      this.listPickerTransformerProvider =
          tt.d.b(ListPickerTransformer_Factory.create(provideResourcesProvider, NetModule_Companion_GetMoshiFactory.create(), urlUtilsProvider, provideMessageJsonAdapterProvider, mapOfStringAndOutputCardProvider, longClickMenuManagerProvider));
    }
  }
}
