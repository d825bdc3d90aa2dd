/*
 * Declares the AndroidInjector that injects DeepLinkLaunchRedirectionActivity, plus the nested
 * AndroidInjector.Factory subtype used to build one per instance.
 */
package app.di2;

import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity;
import dagger.android.AndroidInjector;

public interface DeepLinkRedirectionInjectorSubcomponent extends AndroidInjector<DeepLinkLaunchRedirectionActivity> {
    interface DeepLinkRedirectionInjectorBuilder extends AndroidInjector.Factory<DeepLinkLaunchRedirectionActivity> {
    }
}
