package app.di.factories;

import android.webkit.CookieManager;

import app.instance.InstanceManager;
import app.servicenow.ReleaseCodename;

import theme.ActiveThemeColorsRepository;
import theme.ThemeColors;

/**
 * Builds a ThemeRepository from eight dependencies. Several field names do not match their types,
 * for example httpClientProvider holds an InstanceManager; go by the types.
 */
public final class ClientFactory implements tt.e<ThemeRepository> {
  private final gv.a<ThemeColors> configProvider;

  private final gv.a<CookieManager> cookieManagerProvider;

  private final gv.a<String> baseUrlProvider;

  private final gv.a<InstanceManager> httpClientProvider;

  private final gv.a<VariantCache> repositoryProvider;

  private final gv.a<ThemeColorMapper> cacheProvider;

  private final gv.a<ReleaseCodename> analyticsProvider;

  private final gv.a<ActiveThemeColorsRepository> sessionProvider;

  public ClientFactory(gv.a<ThemeColors> configProvider,
      gv.a<CookieManager> cookieManagerProvider,
      gv.a<String> baseUrlProvider, gv.a<InstanceManager> httpClientProvider,
      gv.a<VariantCache> repositoryProvider,
      gv.a<ThemeColorMapper> cacheProvider,
      gv.a<ReleaseCodename> analyticsProvider,
      gv.a<ActiveThemeColorsRepository> sessionProvider) {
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
    // The base URL and ReleaseCodename are passed as providers, so ThemeRepository resolves them
    // itself. Every other dependency is resolved once here, at the time of get().
    return provide(configProvider.get(), cookieManagerProvider.get(), baseUrlProvider, httpClientProvider.get(), repositoryProvider.get(), cacheProvider.get(), analyticsProvider, sessionProvider.get());
  }

  public static ClientFactory create(gv.a<ThemeColors> configProvider,
      gv.a<CookieManager> cookieManagerProvider,
      gv.a<String> baseUrlProvider, gv.a<InstanceManager> httpClientProvider,
      gv.a<VariantCache> repositoryProvider,
      gv.a<ThemeColorMapper> cacheProvider,
      gv.a<ReleaseCodename> analyticsProvider,
      gv.a<ActiveThemeColorsRepository> sessionProvider) {
    return new ClientFactory(configProvider, cookieManagerProvider, baseUrlProvider, httpClientProvider, repositoryProvider, cacheProvider, analyticsProvider, sessionProvider);
  }

  /**
   * The parameter order must match the ThemeRepository constructor, including which two are passed
   * as providers rather than values.
   */
  public static ThemeRepository provide(ThemeColors config, CookieManager cookieManager,
      gv.a<String> baseUrlProvider, InstanceManager httpClient, VariantCache authInfoRepository,
      ThemeColorMapper cache, gv.a<ReleaseCodename> analyticsProvider,
      ActiveThemeColorsRepository session) {
    return new ThemeRepository(config, cookieManager, baseUrlProvider, httpClient, authInfoRepository, cache, analyticsProvider, session);
  }
}
