package app.deeplink;

import android.content.pm.PackageManager;

import com.zennetec.mobilesky.utils.IntentFactory;

import gv.a;

/**
 * get() reads both values on each call and builds a new MobileDeepLinkIntentGenerator. newInstance
 * lets a caller build one directly from values it already has.
 */
public final class PackageIntentFactory implements tt.e<MobileDeepLinkIntentGenerator> {
  private final a<PackageManager> packageManagerProvider;
  private final a<IntentFactory> intentFactoryProvider;
  
  public PackageIntentFactory(a<PackageManager> packageManagerProvider, a<IntentFactory> intentFactoryProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }
  
  public static PackageIntentFactory create(a<PackageManager> packageManagerProvider, a<IntentFactory> intentFactoryProvider) {
    return new PackageIntentFactory(packageManagerProvider, intentFactoryProvider);
  }
  
  public static MobileDeepLinkIntentGenerator newInstance(PackageManager packageManager, IntentFactory intentFactory) {
    return new MobileDeepLinkIntentGenerator(packageManager, intentFactory);
  }
  
  public MobileDeepLinkIntentGenerator get() {
    return newInstance(packageManagerProvider.get(), intentFactoryProvider.get());
  }
}
