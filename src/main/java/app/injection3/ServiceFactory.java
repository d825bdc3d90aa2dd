/*
 * Builds FirebaseTracker instances for Dagger from five providers, resolving some and forwarding
 * the others.
 */
package app.injection3;

import android.content.res.Resources;

import com.google.firebase.perf.FirebasePerformance;

import app.accessibility4.UrlHostResolver;
import app.servicenow.ReleaseCodename;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class ServiceFactory implements Factory<FirebaseTracker> {
  private final Provider<FirebasePerformance> clientProvider;
  private final Provider<String> nameProvider;
  private final Provider<UrlHostResolver> urlHostResolverProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<ReleaseCodename> releaseCodenameProvider;

  public ServiceFactory(Provider<FirebasePerformance> clientProvider, Provider<String> nameProvider,
      Provider<UrlHostResolver> urlHostResolverProvider, Provider<Resources> resourcesProvider,
      Provider<ReleaseCodename> releaseCodenameProvider) {
    this.clientProvider = clientProvider;
    this.nameProvider = nameProvider;
    this.urlHostResolverProvider = urlHostResolverProvider;
    this.resourcesProvider = resourcesProvider;
    this.releaseCodenameProvider = releaseCodenameProvider;
  }

  public static ServiceFactory create(Provider<FirebasePerformance> clientProvider, Provider<String> nameProvider,
      Provider<UrlHostResolver> urlHostResolverProvider, Provider<Resources> resourcesProvider,
      Provider<ReleaseCodename> releaseCodenameProvider) {
    return new ServiceFactory(clientProvider, nameProvider, urlHostResolverProvider, resourcesProvider,
        releaseCodenameProvider);
  }

  public static FirebaseTracker newInstance(FirebasePerformance client, Provider<String> nameProvider,
      UrlHostResolver urlHostResolver, Resources resources, Provider<ReleaseCodename> releaseCodenameProvider) {
    return new FirebaseTracker(client, nameProvider, urlHostResolver, resources, releaseCodenameProvider);
  }

  @Override // Factory, Provider
  public FirebaseTracker get() {
    // The Firebase Performance client, the UrlHostResolver and the Resources are resolved on each
    // call. The name and ReleaseCodename providers are passed on unresolved, so FirebaseTracker
    // reads them only when it needs them and gets whatever they return at that time. Each call
    // builds a new tracker. newInstance follows the same split between resolved values and
    // providers, for callers that construct a tracker directly.
    return newInstance(clientProvider.get(), nameProvider, urlHostResolverProvider.get(),
        resourcesProvider.get(), releaseCodenameProvider);
  }
}
