/*
 * Dagger factory for AdaptiveAuthProvider. get resolves four providers at once and wraps the
 * fifth, for ServiceNowManager, in a Lazy. It then passes all five to provide, which calls the
 * constructor.
 */
package app.resources2;

import android.content.ContentResolver;
import android.content.res.Resources;

import app.servicenow.ApiTracker;
import app.servicenow.ServiceNowManager;
import com.zennetec.firebase.FirebaseIdHelper;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppInfoFactory implements Factory<AdaptiveAuthProvider> {
  private final Provider<FirebaseIdHelper> firebaseIdProvider;
  private final Provider<ApiTracker> accountProvider;
  private final Provider<ContentResolver> resolverProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<ServiceNowManager> settingsProvider;

  public AppInfoFactory(Provider<FirebaseIdHelper> firebaseIdProvider, Provider<ApiTracker> accountProvider, Provider<ContentResolver> resolverProvider, Provider<Resources> resourcesProvider, Provider<ServiceNowManager> settingsProvider) {
    this.firebaseIdProvider = firebaseIdProvider;
    this.accountProvider = accountProvider;
    this.resolverProvider = resolverProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  public static AppInfoFactory create(Provider<FirebaseIdHelper> firebaseIdProvider, Provider<ApiTracker> accountProvider, Provider<ContentResolver> resolverProvider, Provider<Resources> resourcesProvider, Provider<ServiceNowManager> settingsProvider) {
    return new AppInfoFactory(firebaseIdProvider, accountProvider, resolverProvider, resourcesProvider, settingsProvider);
  }

  /**
   * Takes the ServiceNowManager as a Lazy, so the receiver decides when it is resolved; the other
   * four arguments arrive already built.
   */
  public static AdaptiveAuthProvider provide(FirebaseIdHelper firebaseIdHelper, ApiTracker apiTracker, ContentResolver contentResolver, Resources resources, Lazy<ServiceNowManager> settingsProvider) {
    return new AdaptiveAuthProvider(firebaseIdHelper, apiTracker, contentResolver, resources, settingsProvider);
  }

  @Override
  public AdaptiveAuthProvider get() {
    // DoubleCheck.lazy gives a Lazy that calls settingsProvider.get only on its first get and
    // returns that same instance afterwards. As a result, no ServiceNowManager is created while
    // AdaptiveAuthProvider is built.
    return provide(firebaseIdProvider.get(), accountProvider.get(), resolverProvider.get(), resourcesProvider.get(), DoubleCheck.lazy(settingsProvider));
  }
}
