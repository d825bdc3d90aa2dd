/*
 * Dagger-Android injector for DebugDrawerTraceActivity, with a nested Builder acting as its
 * AndroidInjector factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;

import dagger.android.AndroidInjector;

public interface DebugDrawerTraceActivitySubcomponent extends AndroidInjector<DebugDrawerTraceActivity> {
  public interface Builder extends AndroidInjector.Factory<DebugDrawerTraceActivity> {
  }
}
