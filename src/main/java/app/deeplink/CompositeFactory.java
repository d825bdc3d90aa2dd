/*
 * Supplies LegacyMobileDeepLinkParser instances: each get() takes a fresh string, a
 * DeepLinkResolver and a UrlHostResolver from the three providers and passes them, in that order,
 * to the parser's constructor.
 */
package app.deeplink;

import app.document.model.DeepLinkResolver;
import app.accessibility4.UrlHostResolver;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class CompositeFactory implements Factory<LegacyMobileDeepLinkParser> {
  private final Provider<DeepLinkResolver> linkResolverProvider;
  private final Provider<UrlHostResolver> hostResolverProvider;
  private final Provider<String> stringProvider;
  
  /**
   * Parameter and field names differ: schemeProvider is stored as stringProvider and
   * navigatorProvider as linkResolverProvider.
   */
  public CompositeFactory(Provider<String> schemeProvider,
      Provider<DeepLinkResolver> navigatorProvider, Provider<UrlHostResolver> hostResolverProvider) {
    this.stringProvider = schemeProvider;
    this.linkResolverProvider = navigatorProvider;
    this.hostResolverProvider = hostResolverProvider;
  }
  
  public static CompositeFactory create(Provider<String> schemeProvider,
      Provider<DeepLinkResolver> navigatorProvider, Provider<UrlHostResolver> hostResolverProvider) {
    return new CompositeFactory(schemeProvider, navigatorProvider, hostResolverProvider);
  }

  /**
   * This DeepLinkResolver is the one imported from app.document.model, not the type that
   * DeepLinkHandlerFactory builds.
   */
  public static LegacyMobileDeepLinkParser newInstance(String str,
      DeepLinkResolver linkResolver, UrlHostResolver hostResolver) {
    return new LegacyMobileDeepLinkParser(str, linkResolver, hostResolver);
  }
  
  public LegacyMobileDeepLinkParser get() {
    return newInstance(stringProvider.get(), linkResolverProvider.get(),
        hostResolverProvider.get());
  }
}
