/*
 * Dagger factory that builds the app-scope manager by handing a Context and eleven other
 * dependencies to ServiceNowInitializer.create, then rejecting a null result. get() resolves each
 * dependency from its provider, except the AdaptiveAuthProvider, which it wraps with
 * DoubleCheck.lazy. That object is therefore created only when the manager first calls get() on
 * the Lazy, and the Lazy reuses it afterwards. Nothing is cached in this class: each get() runs
 * create again with freshly resolved inputs.
 */
package app.di2;

import android.content.Context;
import app.accessibility4.CrashReportingLogger;
import app.auth2.IntentReceiver;
import app.browser2.CollectionPolicy;
import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;
import app.browser2.SettingsProvider;
import app.resources2.AdaptiveAuthProvider;
import app.servicenow.ApiTracker;
import app.servicenow.DurationTracker;
import app.servicenow.HttpRecordListener;
import app.servicenow.ServiceNowManager;
import com.zennetec.mobilesky.SkyNowApp;
import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppScopeFactory implements Factory<ServiceNowManager> {
  /**
   * The initializer whose create method does the building, fixed at construction and used by every
   * get().
   */
  private final ServiceNowInitializer module;

  private final Provider<Context> contextProvider;

  /**
   * Provider names do not follow the types they supply; configProvider yields ApiTracker, for
   * example. Because all the types differ, an argument put in the wrong slot fails to compile
   * instead of binding the wrong object.
   */
  private final Provider<ApiTracker> configProvider;

  private final Provider<DurationTracker> sessionProvider;

  private final Provider<SettingsProvider> cacheProvider;

  private final Provider<IntentReceiver> networkProvider;

  private final Provider<CookieStore2> dataProvider;

  private final Provider<HttpClientConfigurer> syncProvider;

  private final Provider<CrashReportingLogger> storageProvider;

  private final Provider<CollectionPolicy> queueProvider;

  private final Provider<SkyNowApp> applicationProvider;

  /**
   * Never resolved directly; get() wraps it in a Lazy so that building the auth provider is put
   * off until first use.
   */
  private final Provider<AdaptiveAuthProvider> lazyLoggerProvider;

  private final Provider<HttpRecordListener> dispatcherProvider;

  public AppScopeFactory(ServiceNowInitializer module, Provider<Context> contextProvider,
      Provider<ApiTracker> configProvider, Provider<DurationTracker> sessionProvider,
      Provider<SettingsProvider> cacheProvider, Provider<IntentReceiver> networkProvider,
      Provider<CookieStore2> dataProvider, Provider<HttpClientConfigurer> syncProvider,
      Provider<CrashReportingLogger> storageProvider, Provider<CollectionPolicy> queueProvider,
      Provider<SkyNowApp> applicationProvider, Provider<AdaptiveAuthProvider> lazyLoggerProvider,
      Provider<HttpRecordListener> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.dataProvider = dataProvider;
    this.syncProvider = syncProvider;
    this.storageProvider = storageProvider;
    this.queueProvider = queueProvider;
    this.applicationProvider = applicationProvider;
    this.lazyLoggerProvider = lazyLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static AppScopeFactory create(ServiceNowInitializer module,
      Provider<Context> contextProvider, Provider<ApiTracker> configProvider,
      Provider<DurationTracker> sessionProvider, Provider<SettingsProvider> cacheProvider,
      Provider<IntentReceiver> networkProvider, Provider<CookieStore2> dataProvider,
      Provider<HttpClientConfigurer> syncProvider, Provider<CrashReportingLogger> storageProvider,
      Provider<CollectionPolicy> queueProvider, Provider<SkyNowApp> applicationProvider,
      Provider<AdaptiveAuthProvider> lazyLoggerProvider,
      Provider<HttpRecordListener> dispatcherProvider) {
    return new AppScopeFactory(module, contextProvider, configProvider, sessionProvider, cacheProvider, networkProvider, dataProvider, syncProvider, storageProvider, queueProvider, applicationProvider, lazyLoggerProvider, dispatcherProvider);
  }

  /**
   * lazyLogger is typed Lazy rather than a resolved value, so the caller must wrap it
   * instead of resolving it. The result is wrapped in checkNotNull.
   */
  public static ServiceNowManager provideAppScope(ServiceNowInitializer instance, Context context,
      ApiTracker config, DurationTracker session, SettingsProvider cache,
      IntentReceiver network, CookieStore2 data, HttpClientConfigurer sync,
      CrashReportingLogger storage, CollectionPolicy queue, SkyNowApp application,
      Lazy<AdaptiveAuthProvider> lazyLogger, HttpRecordListener dispatcher) {
    // After the initializer, the twelve values reach create in the same order as this method's
    // parameters.
    return Preconditions.checkNotNull(instance.create(context, config, session, cache, network, data, sync, storage, queue, application, lazyLogger, dispatcher));
  }

  @Override
  public ServiceNowManager get() {
    // Arguments are evaluated left to right, so the providers are resolved in this order before
    // create runs; only lazyLoggerProvider stays unresolved.
    return provideAppScope(module, contextProvider.get(), configProvider.get(), sessionProvider.get(), cacheProvider.get(), networkProvider.get(), dataProvider.get(), syncProvider.get(), storageProvider.get(), queueProvider.get(), applicationProvider.get(), DoubleCheck.lazy(lazyLoggerProvider), dispatcherProvider.get());
  }
}
