/*
 * Injector for BrowserFragment, whose nested Factory creates one per fragment instance.
 */
package app.injection;

import app.browser.BrowserFragment;

import dagger.android.AndroidInjector;

public interface BrowserSubcomponent extends AndroidInjector<BrowserFragment> {
  interface Factory extends AndroidInjector.Factory<BrowserFragment> {}
}
