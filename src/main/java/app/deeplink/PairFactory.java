/*
 * Supplies CalendarViewModel instances from a LegacyMobileDeepLinkParser and a ChartDataProcessor,
 * the two types that CompositeFactory and SingleProviderFactory in this package build.
 */
package app.deeplink;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class PairFactory implements Factory<CalendarViewModel> {
  /**
   * The names are positional: firstProvider yields the legacy parser, and secondProvider yields
   * the ChartDataProcessor that arrives as customSchemeParserProvider.
   */
  private final Provider<LegacyMobileDeepLinkParser> firstProvider;
  private final Provider<ChartDataProcessor> secondProvider;
  
  public PairFactory(Provider<LegacyMobileDeepLinkParser> legacyMobileDeepLinkParserProvider,
      Provider<ChartDataProcessor> customSchemeParserProvider) {
    this.firstProvider = legacyMobileDeepLinkParserProvider;
    this.secondProvider = customSchemeParserProvider;
  }
  
  public static PairFactory create(Provider<LegacyMobileDeepLinkParser> legacyMobileDeepLinkParserProvider,
      Provider<ChartDataProcessor> customSchemeParserProvider) {
    return new PairFactory(legacyMobileDeepLinkParserProvider, customSchemeParserProvider);
  }

  public static CalendarViewModel newInstance(LegacyMobileDeepLinkParser legacyParser,
      ChartDataProcessor customSchemeParser) {
    // The parser goes first and the processor second, matching the CalendarViewModel constructor.
    return new CalendarViewModel(legacyParser, customSchemeParser);
  }
  
  /**
   * Resolves the legacy parser before the processor. If either throws, no view model is created.
   */
  public CalendarViewModel get() {
    return newInstance(firstProvider.get(),
        secondProvider.get());
  }
}
