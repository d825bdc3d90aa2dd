package app.resources2;

import android.content.ContentResolver;
import android.content.res.Resources;

import app.servicenow.ApiTracker;
import app.servicenow.ServiceNowManager;
import com.zennetec.firebase.FirebaseIdHelper;
import tt.d;
import tt.e;

/**
 * Each get builds a new AdaptiveAuthProvider from whatever the providers return at that moment.
 */
public final class AppInfoFactory implements e<AdaptiveAuthProvider> {
  private final gv.a<FirebaseIdHelper> firebaseIdProvider;
  private final gv.a<ApiTracker> accountProvider;
  private final gv.a<ContentResolver> resolverProvider;
  private final gv.a<Resources> resourcesProvider;
  private final gv.a<ServiceNowManager> settingsProvider;

  public AppInfoFactory(gv.a<FirebaseIdHelper> firebaseIdProvider, gv.a<ApiTracker> accountProvider, gv.a<ContentResolver> resolverProvider, gv.a<Resources> resourcesProvider, gv.a<ServiceNowManager> settingsProvider) {
    this.firebaseIdProvider = firebaseIdProvider;
    this.accountProvider = accountProvider;
    this.resolverProvider = resolverProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AppInfoFactory create(gv.a<FirebaseIdHelper> firebaseIdProvider, gv.a<ApiTracker> accountProvider, gv.a<ContentResolver> resolverProvider, gv.a<Resources> resourcesProvider, gv.a<ServiceNowManager> settingsProvider) {
    return new AppInfoFactory(firebaseIdProvider, accountProvider, resolverProvider, resourcesProvider, settingsProvider);
  }

  /**
   * The manager comes in as rt.a rather than as an instance, unlike the other four arguments.
   */
  public static AdaptiveAuthProvider provide(FirebaseIdHelper firebaseIdHelper, ApiTracker apiTracker, ContentResolver contentResolver, Resources resources, rt.a<ServiceNowManager> settingsProvider) {
    return new AdaptiveAuthProvider(firebaseIdHelper, apiTracker, contentResolver, resources, settingsProvider);
  }

  /**
   * Four dependencies are resolved here. The settings provider is wrapped through d.a and passed
   * on without calling its get.
   */
  @Override
  public AdaptiveAuthProvider get() {
    return provide(firebaseIdProvider.get(), accountProvider.get(), resolverProvider.get(), resourcesProvider.get(), d.a(settingsProvider));
  }
}
