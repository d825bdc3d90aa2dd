/*
 * Declares the AndroidInjector for EnvironmentManagementActivity and the nested
 * AndroidInjector.Factory subtype that creates it for a given activity.
 */
package app.di2;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import dagger.android.AndroidInjector;

public interface EnvironmentManagementInjectorSubcomponent extends AndroidInjector<EnvironmentManagementActivity> {
    interface EnvironmentManagementInjectorBuilder extends AndroidInjector.Factory<EnvironmentManagementActivity> {
    }
}
