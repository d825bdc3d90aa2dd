package app.deeplink;

import app.document.model.LinkResolver;
import app.accessibility4.UrlHostResolver;

import gv.a;

public final class CompositeFactory implements tt.e<LegacyMobileDeepLinkParser> {
  private final a<LinkResolver> linkResolverProvider;
  private final a<UrlHostResolver> hostResolverProvider;
  private final a<String> stringProvider;
  
  /**
   * The arguments come in the order string, link resolver, host resolver, which differs from the
   * field declaration order. newInstance and the parser constructor take this same order.
   */
  public CompositeFactory(a<String> schemeProvider,
      a<LinkResolver> navigatorProvider, a<UrlHostResolver> hostResolverProvider) {
    this.stringProvider = schemeProvider;
    this.linkResolverProvider = navigatorProvider;
    this.hostResolverProvider = hostResolverProvider;
  }
  
  public static CompositeFactory create(a<String> schemeProvider,
      a<LinkResolver> navigatorProvider, a<UrlHostResolver> hostResolverProvider) {
    return new CompositeFactory(schemeProvider, navigatorProvider, hostResolverProvider);
  }

  public static LegacyMobileDeepLinkParser newInstance(String str,
      LinkResolver linkResolver, UrlHostResolver hostResolver) {
    return new LegacyMobileDeepLinkParser(str, linkResolver, hostResolver);
  }
  
  public LegacyMobileDeepLinkParser get() {
    return newInstance(stringProvider.get(), linkResolverProvider.get(),
        hostResolverProvider.get());
  }
}
