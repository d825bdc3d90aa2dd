/*
 * Dagger-Android injector for DebugDrawerHistoryActivity, with a nested Builder acting as its
 * AndroidInjector factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;

import dagger.android.AndroidInjector;

public interface DebugDrawerHistoryActivitySubcomponent extends AndroidInjector<DebugDrawerHistoryActivity> {
  public interface Builder extends AndroidInjector.Factory<DebugDrawerHistoryActivity> {
  }
}
