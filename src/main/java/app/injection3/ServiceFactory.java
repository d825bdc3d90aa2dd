package app.injection3;

import android.content.res.Resources;

import app.accessibility4.UrlHostResolver;
import app.servicenow.ReleaseCodename;

import tt.e;

public final class ServiceFactory implements e<FirebaseTracker> {
  private final gv.a<w6.e> clientProvider;
  private final gv.a<String> nameProvider;
  private final gv.a<UrlHostResolver> urlHostResolverProvider;
  private final gv.a<Resources> resourcesProvider;
  private final gv.a<ReleaseCodename> releaseCodenameProvider;

  public ServiceFactory(gv.a<w6.e> clientProvider, gv.a<String> nameProvider,
      gv.a<UrlHostResolver> urlHostResolverProvider, gv.a<Resources> resourcesProvider,
      gv.a<ReleaseCodename> releaseCodenameProvider) {
    this.clientProvider = clientProvider;
    this.nameProvider = nameProvider;
    this.urlHostResolverProvider = urlHostResolverProvider;
    this.resourcesProvider = resourcesProvider;
    this.releaseCodenameProvider = releaseCodenameProvider;
  }

  public static ServiceFactory create(gv.a<w6.e> clientProvider, gv.a<String> nameProvider,
      gv.a<UrlHostResolver> urlHostResolverProvider, gv.a<Resources> resourcesProvider,
      gv.a<ReleaseCodename> releaseCodenameProvider) {
    return new ServiceFactory(clientProvider, nameProvider, urlHostResolverProvider, resourcesProvider,
        releaseCodenameProvider);
  }

  /**
   * Parameter order must match the FirebaseTracker constructor; the two provider parameters are
   * passed through as they are.
   */
  public static FirebaseTracker newInstance(w6.e client, gv.a<String> nameProvider,
      UrlHostResolver urlHostResolver, Resources resources, gv.a<ReleaseCodename> releaseCodenameProvider) {
    return new FirebaseTracker(client, nameProvider, urlHostResolver, resources, releaseCodenameProvider);
  }

  @Override // tt.e, gv.a
  public FirebaseTracker get() {
    // Client, host resolver and resources are resolved at each call, while the name and release
    // codename go on as providers, so taking their values is left to FirebaseTracker.
    return newInstance(clientProvider.get(), nameProvider, urlHostResolverProvider.get(),
        resourcesProvider.get(), releaseCodenameProvider);
  }
}
