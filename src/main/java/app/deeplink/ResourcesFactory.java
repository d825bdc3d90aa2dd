package app.deeplink;

import android.content.res.Resources;

import gv.a;

/**
 * Every get() resolves all three values again and builds a fresh DeepLinkViewModel. newInstance
 * takes the parser, then the intent generator, then Resources.
 */
public final class ResourcesFactory implements tt.e<DeepLinkViewModel> {
  private final a<DeepLinkParser> firstProvider;
  private final a<MobileDeepLinkIntentGenerator> secondProvider;
  private final a<Resources> resourcesProvider;
  
  public ResourcesFactory(a<DeepLinkParser> deepLinkParserProvider,
      a<MobileDeepLinkIntentGenerator> intentProvider, a<Resources> resources) {
    this.firstProvider = deepLinkParserProvider;
    this.secondProvider = intentProvider;
    this.resourcesProvider = resources;
  }
  
  public static ResourcesFactory create(a<DeepLinkParser> deepLinkParserProvider,
      a<MobileDeepLinkIntentGenerator> intentProvider, a<Resources> resources) {
    return new ResourcesFactory(deepLinkParserProvider, intentProvider, resources);
  }
  
  public static DeepLinkViewModel newInstance(DeepLinkParser deepLinkParser,
      MobileDeepLinkIntentGenerator intentGenerator, Resources resources) {
    return new DeepLinkViewModel(deepLinkParser, intentGenerator, resources);
  }
  
  public DeepLinkViewModel get() {
    return newInstance(firstProvider.get(),
        secondProvider.get(), resourcesProvider.get());
  }
}
