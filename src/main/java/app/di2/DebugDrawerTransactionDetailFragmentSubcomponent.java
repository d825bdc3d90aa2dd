/*
 * Dagger-Android injector for DebugDrawerTransactionDetailFragment, with a nested Builder acting
 * as its AndroidInjector factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;

import dagger.android.AndroidInjector;

public interface DebugDrawerTransactionDetailFragmentSubcomponent extends AndroidInjector<DebugDrawerTransactionDetailFragment> {
  public interface Builder extends AndroidInjector.Factory<DebugDrawerTransactionDetailFragment> {
  }
}
