/*
 * Dagger-Android injector for DebugDrawerExpandedTraceFragment, with a nested Builder acting as
 * its AndroidInjector factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;

import dagger.android.AndroidInjector;

public interface DebugDrawerExpandedTraceFragmentSubcomponent extends AndroidInjector<DebugDrawerExpandedTraceFragment> {
  public interface Builder extends AndroidInjector.Factory<DebugDrawerExpandedTraceFragment> {
  }
}
