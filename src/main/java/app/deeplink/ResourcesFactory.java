/*
 * Supplies DeepLinkViewModel instances built from a DeepLinkParser, a
 * MobileDeepLinkIntentGenerator (the type PackageIntentFactory builds) and Android Resources. All
 * three are resolved again on each get().
 */
package app.deeplink;

import android.content.res.Resources;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class ResourcesFactory implements Factory<DeepLinkViewModel> {
  /**
   * The names are positional: firstProvider gives the parser and secondProvider the intent
   * generator, and neither name says which is which.
   */
  private final Provider<DeepLinkParser> firstProvider;
  private final Provider<MobileDeepLinkIntentGenerator> secondProvider;
  private final Provider<Resources> resourcesProvider;
  
  /**
   * Parameter names differ from the fields: intentProvider becomes secondProvider and resources
   * becomes resourcesProvider.
   */
  public ResourcesFactory(Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<MobileDeepLinkIntentGenerator> intentProvider, Provider<Resources> resources) {
    this.firstProvider = deepLinkParserProvider;
    this.secondProvider = intentProvider;
    this.resourcesProvider = resources;
  }
  
  public static ResourcesFactory create(Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<MobileDeepLinkIntentGenerator> intentProvider, Provider<Resources> resources) {
    return new ResourcesFactory(deepLinkParserProvider, intentProvider, resources);
  }
  
  public static DeepLinkViewModel newInstance(DeepLinkParser deepLinkParser,
      MobileDeepLinkIntentGenerator intentGenerator, Resources resources) {
    // Argument order must match the DeepLinkViewModel constructor: parser, then generator, then
    // resources.
    return new DeepLinkViewModel(deepLinkParser, intentGenerator, resources);
  }
  
  public DeepLinkViewModel get() {
    // No caching, so every call yields a new view model.
    return newInstance(firstProvider.get(),
        secondProvider.get(), resourcesProvider.get());
  }
}
