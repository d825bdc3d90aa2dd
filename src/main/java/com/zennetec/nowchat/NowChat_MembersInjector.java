/*
 * Fills NowChat's non-private fields from nine providers, one field per static inject method,
 * which injectMembers calls in a fixed order. chatService, authManager and networkChangeHandler
 * receive DoubleCheck.lazy wrappers, so their objects are created on first get() and then reused
 * through that wrapper; the other six are obtained from their providers during injectMembers
 * itself. Until an instance is injected, the NowChat methods that read these fields find them
 * null.
 */
package com.zennetec.nowchat;

import com.zennetec.nowchat.helpers.NetworkChangeHandler;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.ChatService;
import com.zennetec.nowchat.network.MessageSyncMonitor;
import com.zennetec.nowchat.repo.ChatDatabase;
import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NowChat_MembersInjector implements MembersInjector<NowChat> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<NetworkChangeHandler> networkChangeHandlerProvider;

  private final Provider<ChatDatabase> chatDatabaseProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<MessageSyncMonitor> messageSyncMonitorProvider;

  private final Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  /**
   * Stores the providers without calling them; nothing is built until injectMembers runs.
   */
  public NowChat_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ChatService> chatServiceProvider, Provider<AuthManager> authManagerProvider,
      Provider<NetworkChangeHandler> networkChangeHandlerProvider,
      Provider<ChatDatabase> chatDatabaseProvider, Provider<Moshi> moshiProvider,
      Provider<MessageSyncMonitor> messageSyncMonitorProvider,
      Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.networkChangeHandlerProvider = networkChangeHandlerProvider;
    this.chatDatabaseProvider = chatDatabaseProvider;
    this.moshiProvider = moshiProvider;
    this.messageSyncMonitorProvider = messageSyncMonitorProvider;
    this.unreadMessageCountPollerProvider = unreadMessageCountPollerProvider;
    this.themeColorSupplierProvider = themeColorSupplierProvider;
  }

  /**
   * Static counterpart of the constructor, returning the injector behind the MembersInjector
   * interface.
   */
  public static MembersInjector<NowChat> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ChatService> chatServiceProvider, Provider<AuthManager> authManagerProvider,
      Provider<NetworkChangeHandler> networkChangeHandlerProvider,
      Provider<ChatDatabase> chatDatabaseProvider, Provider<Moshi> moshiProvider,
      Provider<MessageSyncMonitor> messageSyncMonitorProvider,
      Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider,
      Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    return new NowChat_MembersInjector(androidInjectorProvider, chatServiceProvider, authManagerProvider, networkChangeHandlerProvider, chatDatabaseProvider, moshiProvider, messageSyncMonitorProvider, unreadMessageCountPollerProvider, themeColorSupplierProvider);
  }

  @Override
  public void injectMembers(NowChat instance) {
    // Each call queries the six eager providers again and makes new Lazy wrappers, so injecting a
    // second time overwrites all nine fields.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    // DoubleCheck.lazy calls the provider at most once per wrapper, even under concurrent get()
    // calls, so every later get() on this field returns the same ChatService.
    injectChatService(instance, DoubleCheck.lazy(chatServiceProvider));
    injectAuthManager(instance, DoubleCheck.lazy(authManagerProvider));
    injectNetworkChangeHandler(instance, DoubleCheck.lazy(networkChangeHandlerProvider));
    // The database, Moshi, sync monitor, poller and theme supplier are fetched here, during
    // injection, not on first use.
    injectChatDatabase(instance, chatDatabaseProvider.get());
    injectMoshi(instance, moshiProvider.get());
    injectMessageSyncMonitor(instance, messageSyncMonitorProvider.get());
    injectUnreadMessageCountPoller(instance, unreadMessageCountPollerProvider.get());
    injectThemeColorSupplier(instance, themeColorSupplierProvider.get());
  }

  /**
   * Assigns directly, overwriting any earlier value.
   */
  public static void injectAndroidInjector(NowChat instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Stores the Lazy itself, so NowChat calls get() each time it needs the service.
   */
  public static void injectChatService(NowChat instance,
      Lazy<ChatService> chatService) {
    instance.chatService = chatService;
  }

  public static void injectAuthManager(NowChat instance,
      Lazy<AuthManager> authManager) {
    instance.authManager = authManager;
  }

  public static void injectNetworkChangeHandler(NowChat instance,
      Lazy<NetworkChangeHandler> networkChangeHandler) {
    instance.networkChangeHandler = networkChangeHandler;
  }

  /**
   * Stores the object itself, already built by its provider.
   */
  public static void injectChatDatabase(NowChat instance, ChatDatabase chatDatabase) {
    instance.chatDatabase = chatDatabase;
  }

  public static void injectMoshi(NowChat instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectMessageSyncMonitor(NowChat instance,
      MessageSyncMonitor messageSyncMonitor) {
    instance.messageSyncMonitor = messageSyncMonitor;
  }

  public static void injectUnreadMessageCountPoller(NowChat instance,
      UnreadMessageCountPoller unreadMessageCountPoller) {
    instance.unreadMessageCountPoller = unreadMessageCountPoller;
  }

  public static void injectThemeColorSupplier(NowChat instance,
      ThemeColorSupplier themeColorSupplier) {
    instance.themeColorSupplier = themeColorSupplier;
  }
}
