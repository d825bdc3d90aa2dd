package app.injection;

import com.zennetec.mobilesky.ui.environments.EnvironmentFormFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for EnvironmentFormFragment (the add-instance form); Factory creates one per injected instance.
 */
public interface EnvironmentFormSubcomponent extends AndroidInjector<EnvironmentFormFragment> {
  interface Factory extends AndroidInjector.Factory<EnvironmentFormFragment> {}
}
