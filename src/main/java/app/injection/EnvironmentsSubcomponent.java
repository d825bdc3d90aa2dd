package app.injection;

import com.zennetec.mobilesky.ui.environments.EnvironmentsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for EnvironmentsFragment (the instance list); Factory creates one per injected instance.
 */
public interface EnvironmentsSubcomponent extends AndroidInjector<EnvironmentsFragment> {
  interface Factory extends AndroidInjector.Factory<EnvironmentsFragment> {}
}
