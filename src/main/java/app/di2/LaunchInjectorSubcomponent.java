/*
 * Declares the AndroidInjector for LaunchActivity and the nested factory interface that creates
 * it.
 */
package app.di2;

import com.zennetec.mobilesky.LaunchActivity;
import dagger.android.AndroidInjector;

public interface LaunchInjectorSubcomponent extends AndroidInjector<LaunchActivity> {
    interface LaunchInjectorBuilder extends AndroidInjector.Factory<LaunchActivity> {
    }
}
