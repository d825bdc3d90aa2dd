/*
 * Dagger-Android injector for TabsActivity, with a nested Builder as its AndroidInjector factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

import dagger.android.AndroidInjector;

public interface TabsActivitySubcomponent extends AndroidInjector<TabsActivity> {
  public interface Builder extends AndroidInjector.Factory<TabsActivity> {
  }
}
