package app.deeplink;

import app.accessibility4.UrlHostResolver;

import gv.a;

/**
 * This factory has one dependency: each get() resolves the UrlHostResolver again and wraps it in a
 * new CustomSchemeParser.
 */
public final class SingleProviderFactory implements tt.e<CustomSchemeParser> {
  private final a<UrlHostResolver> provider;
  
  public SingleProviderFactory(a<UrlHostResolver> urlHostResolverProvider) {
    this.provider = urlHostResolverProvider;
  }
  
  public static SingleProviderFactory create(a<UrlHostResolver> urlHostResolverProvider) {
    return new SingleProviderFactory(urlHostResolverProvider);
  }

  public static CustomSchemeParser newInstance(UrlHostResolver hostResolver) {
    return new CustomSchemeParser(hostResolver);
  }
  
  public CustomSchemeParser get() {
    return newInstance(provider.get());
  }
}
