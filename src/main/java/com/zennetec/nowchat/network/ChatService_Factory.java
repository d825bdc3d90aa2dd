/*
 * Dagger Factory for ChatService, which takes eleven dependencies. On each get, the platform repo
 * and the AMB client are wrapped with DoubleCheck.lazy, so neither is obtained until the service
 * first asks for it, and later calls return that same instance. The channel id provider is handed
 * on as it is, and the other eight dependencies are resolved at once. The Boolean from the
 * branding switch provider is unboxed to a primitive when passed to newInstance, so a null from
 * that provider throws NullPointerException.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.amb.AMBClient;
import com.zennetec.nowchat.repo.BrandingSettingsDao;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.PlatformRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatService_Factory implements Factory<ChatService> {
  /**
   * Wrapped in a new Lazy on each get, so each service memoises its own repo, unless this provider
   * is itself scoped.
   */
  private final Provider<PlatformRepo> platformRepoProvider;

  /**
   * Wrapped lazily like the platform repo, so the AMB client is not touched until the service
   * first uses it.
   */
  private final Provider<AMBClient> ambClientProvider;

  private final Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider;

  private final Provider<SessionInformationDao> sessionInformationProvider;

  private final Provider<BrandingSettingsDao> brandingSettingsProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  /**
   * Passed on unresolved, so the service can read the current channel id each time it needs one.
   */
  private final Provider<String> channelIdProviderProvider;

  private final Provider<ContactSupportManager> contactSupportManagerProvider;

  /**
   * Read once per get; its value is fixed for the life of the service built from it.
   */
  private final Provider<Boolean> disableBrandingSettingsProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<MessageSyncService> messageSyncServiceProvider;

  public ChatService_Factory(Provider<PlatformRepo> platformRepoProvider, Provider<AMBClient> ambClientProvider, Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider, Provider<SessionInformationDao> sessionInformationProvider, Provider<BrandingSettingsDao> brandingSettingsProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> channelIdProviderProvider, Provider<ContactSupportManager> contactSupportManagerProvider, Provider<Boolean> disableBrandingSettingsProvider, Provider<ChatRepo> chatRepoProvider, Provider<MessageSyncService> messageSyncServiceProvider) {
    this.platformRepoProvider = platformRepoProvider;
    this.ambClientProvider = ambClientProvider;
    this.incomingMessageDispatcherProvider = incomingMessageDispatcherProvider;
    this.sessionInformationProvider = sessionInformationProvider;
    this.brandingSettingsProvider = brandingSettingsProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.channelIdProviderProvider = channelIdProviderProvider;
    this.contactSupportManagerProvider = contactSupportManagerProvider;
    this.disableBrandingSettingsProvider = disableBrandingSettingsProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.messageSyncServiceProvider = messageSyncServiceProvider;
  }

  @Override
  public ChatService get() {
    // Each call makes a new ChatService with fresh Lazy wrappers. Arguments are passed in the
    // order of the ChatService constructor.
    return newInstance(DoubleCheck.lazy(platformRepoProvider), DoubleCheck.lazy(ambClientProvider), incomingMessageDispatcherProvider.get(), sessionInformationProvider.get(), brandingSettingsProvider.get(), sessionContextDaoProvider.get(), channelIdProviderProvider, contactSupportManagerProvider.get(), disableBrandingSettingsProvider.get(), chatRepoProvider.get(), messageSyncServiceProvider.get());
  }

  /**
   * Static entry point that wraps the eleven providers in a new factory.
   */
  public static ChatService_Factory create(Provider<PlatformRepo> platformRepoProvider, Provider<AMBClient> ambClientProvider, Provider<IncomingMessageDispatcher> incomingMessageDispatcherProvider, Provider<SessionInformationDao> sessionInformationProvider, Provider<BrandingSettingsDao> brandingSettingsProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> channelIdProviderProvider, Provider<ContactSupportManager> contactSupportManagerProvider, Provider<Boolean> disableBrandingSettingsProvider, Provider<ChatRepo> chatRepoProvider, Provider<MessageSyncService> messageSyncServiceProvider) {
    return new ChatService_Factory(platformRepoProvider, ambClientProvider, incomingMessageDispatcherProvider, sessionInformationProvider, brandingSettingsProvider, sessionContextDaoProvider, channelIdProviderProvider, contactSupportManagerProvider, disableBrandingSettingsProvider, chatRepoProvider, messageSyncServiceProvider);
  }

  /**
   * A caller building the service directly must supply Lazy wrappers for the repo and client, and
   * a primitive boolean for the branding switch.
   */
  public static ChatService newInstance(Lazy<PlatformRepo> platformRepo, Lazy<AMBClient> ambClient, IncomingMessageDispatcher incomingMessageDispatcher, SessionInformationDao sessionInformation, BrandingSettingsDao brandingSettings, SessionContextDao sessionContextDao, Provider<String> channelIdProvider, ContactSupportManager contactSupportManager, boolean disableBrandingSettings, ChatRepo chatRepo, MessageSyncService messageSyncService) {
    return new ChatService(platformRepo, ambClient, incomingMessageDispatcher, sessionInformation, brandingSettings, sessionContextDao, channelIdProvider, contactSupportManager, disableBrandingSettings, chatRepo, messageSyncService);
  }
}
