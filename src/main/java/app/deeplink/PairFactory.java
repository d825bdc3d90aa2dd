package app.deeplink;

import gv.a;

/**
 * The composite always receives the legacy parser first and the custom-scheme parser second. Both
 * are fetched again on each get().
 */
public final class PairFactory implements tt.e<CompositeDeepLinkParser> {
  private final a<LegacyMobileDeepLinkParser> firstProvider;
  private final a<CustomSchemeParser> secondProvider;
  
  public PairFactory(a<LegacyMobileDeepLinkParser> legacyMobileDeepLinkParserProvider,
      a<CustomSchemeParser> customSchemeParserProvider) {
    this.firstProvider = legacyMobileDeepLinkParserProvider;
    this.secondProvider = customSchemeParserProvider;
  }
  
  public static PairFactory create(a<LegacyMobileDeepLinkParser> legacyMobileDeepLinkParserProvider,
      a<CustomSchemeParser> customSchemeParserProvider) {
    return new PairFactory(legacyMobileDeepLinkParserProvider, customSchemeParserProvider);
  }

  public static CompositeDeepLinkParser newInstance(LegacyMobileDeepLinkParser legacyParser,
      CustomSchemeParser customSchemeParser) {
    return new CompositeDeepLinkParser(legacyParser, customSchemeParser);
  }
  
  public CompositeDeepLinkParser get() {
    return newInstance(firstProvider.get(),
        secondProvider.get());
  }
}
