/*
 * Dagger-Android member injector for AlertActivity; its nested Builder is the matching
 * AndroidInjector factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.documents.alerts.AlertActivity;

import dagger.android.AndroidInjector;

public interface AlertActivitySubcomponent extends AndroidInjector<AlertActivity> {
  public interface Builder extends AndroidInjector.Factory<AlertActivity> {
  }
}
