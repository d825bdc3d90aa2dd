/*
 * Nothing in this file fixes which string schemeProvider returns. The ChartDataProcessor receives
 * whatever value it yields at get() time, along with the current UrlHostResolver.
 */
package app.deeplink;

import app.accessibility4.UrlHostResolver;

import javax.inject.Provider;
import dagger.internal.Factory;
/**
 * Each get() resolves the app's deep link scheme and the UrlHostResolver again and wraps them in a
 * new ChartDataProcessor.
 */
public final class SingleProviderFactory implements Factory<ChartDataProcessor> {
  private final Provider<String> schemeProvider;
  /**
   * Named just provider, it holds the UrlHostResolver that is passed in as
   * urlHostResolverProvider.
   */
  private final Provider<UrlHostResolver> provider;
  
  public SingleProviderFactory(Provider<String> schemeProvider,
      Provider<UrlHostResolver> urlHostResolverProvider) {
    this.schemeProvider = schemeProvider;
    this.provider = urlHostResolverProvider;
  }
  
  public static SingleProviderFactory create(Provider<String> schemeProvider,
      Provider<UrlHostResolver> urlHostResolverProvider) {
    return new SingleProviderFactory(schemeProvider, urlHostResolverProvider);
  }

  public static ChartDataProcessor newInstance(String scheme, UrlHostResolver hostResolver) {
    // A null scheme or resolver is passed to the constructor unchecked.
    return new ChartDataProcessor(scheme, hostResolver);
  }
  
  public ChartDataProcessor get() {
    return newInstance(schemeProvider.get(), provider.get());
  }
}
