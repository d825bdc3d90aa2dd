/*
 * Dagger-Android injector for AuthPinActivity, paired with a Builder that serves as its
 * AndroidInjector factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;

import dagger.android.AndroidInjector;

public interface AuthPinActivitySubcomponent extends AndroidInjector<AuthPinActivity> {
  public interface Builder extends AndroidInjector.Factory<AuthPinActivity> {
  }
}
