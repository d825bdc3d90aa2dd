/*
 * Declares the AndroidInjector for MobileDeepLinkActivity together with the nested factory
 * interface through which that injector is created.
 */
package app.di2;

import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import dagger.android.AndroidInjector;

public interface DeepLinkActivityInjectorSubcomponent extends AndroidInjector<MobileDeepLinkActivity> {
    interface DeepLinkActivityInjectorBuilder extends AndroidInjector.Factory<MobileDeepLinkActivity> {
    }
}
