/*
 * Dagger factory that assembles a ThemeRepository from eight injected providers. get() resolves
 * six of them to instances at call time. It forwards the String provider and the ReleaseCodename
 * provider unresolved, so the repository can read those values later. The static create and
 * provide methods let component code either build the factory or construct the repository directly
 * from values it has already resolved. Nothing is cached here: each get() goes through provide,
 * which calls the ThemeRepository constructor.
 */
package app.di.factories;

import android.webkit.CookieManager;

import app.servicenow.ServiceNowManager;
import app.servicenow.ReleaseCodename;

import theme.ActiveThemeColorsRepository;
import theme.ThemeColors;

/**
 * Builds a ThemeRepository from eight dependencies. Several field names do not match their types,
 * for example httpClientProvider holds a ServiceNowManager; go by the types.
 */
public final class ClientFactory implements dagger.internal.Factory<ThemeRepository> {
  private final javax.inject.Provider<ThemeColors> configProvider;

  private final javax.inject.Provider<CookieManager> cookieManagerProvider;

  private final javax.inject.Provider<String> baseUrlProvider;

  private final javax.inject.Provider<ServiceNowManager> httpClientProvider;

  private final javax.inject.Provider<VariantCache> repositoryProvider;

  private final javax.inject.Provider<ThemeColorMapper> cacheProvider;

  private final javax.inject.Provider<ReleaseCodename> analyticsProvider;

  private final javax.inject.Provider<ActiveThemeColorsRepository> sessionProvider;

  public ClientFactory(javax.inject.Provider<ThemeColors> configProvider,
      javax.inject.Provider<CookieManager> cookieManagerProvider,
      javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<ServiceNowManager> httpClientProvider,
      javax.inject.Provider<VariantCache> repositoryProvider,
      javax.inject.Provider<ThemeColorMapper> cacheProvider,
      javax.inject.Provider<ReleaseCodename> analyticsProvider,
      javax.inject.Provider<ActiveThemeColorsRepository> sessionProvider) {
    this.configProvider = configProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.httpClientProvider = httpClientProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ThemeRepository get() {
    // Arguments follow provide's parameter order. baseUrlProvider and analyticsProvider are passed
    // without get(), so resolving them is left to ThemeRepository; the other six are resolved now,
    // once for each call.
    return provide(configProvider.get(), cookieManagerProvider.get(), baseUrlProvider, httpClientProvider.get(), repositoryProvider.get(), cacheProvider.get(), analyticsProvider, sessionProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only stores the providers and calls none of them, so
   * no dependency is created until get().
   */
  public static ClientFactory create(javax.inject.Provider<ThemeColors> configProvider,
      javax.inject.Provider<CookieManager> cookieManagerProvider,
      javax.inject.Provider<String> baseUrlProvider, javax.inject.Provider<ServiceNowManager> httpClientProvider,
      javax.inject.Provider<VariantCache> repositoryProvider,
      javax.inject.Provider<ThemeColorMapper> cacheProvider,
      javax.inject.Provider<ReleaseCodename> analyticsProvider,
      javax.inject.Provider<ActiveThemeColorsRepository> sessionProvider) {
    return new ClientFactory(configProvider, cookieManagerProvider, baseUrlProvider, httpClientProvider, repositoryProvider, cacheProvider, analyticsProvider, sessionProvider);
  }

  /**
   * Builds the repository straight from resolved values, a new ThemeRepository on each call; the
   * parameter named authInfoRepository receives the VariantCache.
   */
  public static ThemeRepository provide(ThemeColors config, CookieManager cookieManager,
      javax.inject.Provider<String> baseUrlProvider, ServiceNowManager httpClient, VariantCache authInfoRepository,
      ThemeColorMapper cache, javax.inject.Provider<ReleaseCodename> analyticsProvider,
      ActiveThemeColorsRepository session) {
    return new ThemeRepository(config, cookieManager, baseUrlProvider, httpClient, authInfoRepository, cache, analyticsProvider, session);
  }
}
