/*
 * Supplies MobileDeepLinkIntentGenerator instances from the platform PackageManager and an
 * IntentFactory. Each get() asks both providers again and passes the results in that order.
 */
package app.deeplink;

import android.content.pm.PackageManager;

import com.zennetec.mobilesky.utils.IntentFactory;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class PackageIntentFactory implements Factory<MobileDeepLinkIntentGenerator> {
  /**
   * android.content.pm.PackageManager, the platform service for querying installed packages and
   * their components.
   */
  private final Provider<PackageManager> packageManagerProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  
  public PackageIntentFactory(Provider<PackageManager> packageManagerProvider, Provider<IntentFactory> intentFactoryProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }
  
  public static PackageIntentFactory create(Provider<PackageManager> packageManagerProvider, Provider<IntentFactory> intentFactoryProvider) {
    return new PackageIntentFactory(packageManagerProvider, intentFactoryProvider);
  }
  
  /**
   * Builds a new generator on every call, and null arguments are passed through unchecked.
   */
  public static MobileDeepLinkIntentGenerator newInstance(PackageManager packageManager, IntentFactory intentFactory) {
    return new MobileDeepLinkIntentGenerator(packageManager, intentFactory);
  }
  
  /**
   * Nothing is cached, so two get() calls give two generators.
   */
  public MobileDeepLinkIntentGenerator get() {
    return newInstance(packageManagerProvider.get(), intentFactoryProvider.get());
  }
}
