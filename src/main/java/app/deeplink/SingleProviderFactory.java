package app.deeplink;

import app.accessibility4.UrlHostResolver;

import javax.inject.Provider;
import dagger.internal.Factory;
/**
 * This factory has one dependency: each get() resolves the UrlHostResolver again and wraps it in a
 * new ChartDataProcessor.
 */
public final class SingleProviderFactory implements Factory<ChartDataProcessor> {
  private final Provider<UrlHostResolver> provider;
  
  public SingleProviderFactory(Provider<UrlHostResolver> urlHostResolverProvider) {
    this.provider = urlHostResolverProvider;
  }
  
  public static SingleProviderFactory create(Provider<UrlHostResolver> urlHostResolverProvider) {
    return new SingleProviderFactory(urlHostResolverProvider);
  }

  public static ChartDataProcessor newInstance(UrlHostResolver hostResolver) {
    return new ChartDataProcessor(hostResolver);
  }
  
  public ChartDataProcessor get() {
    return newInstance(provider.get());
  }
}
