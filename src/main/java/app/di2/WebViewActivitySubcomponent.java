/*
 * Dagger-Android injector for WebViewActivity, with a nested Builder as its AndroidInjector
 * factory.
 */
package app.di2;

import com.zennetec.mobilesky.ui.WebViewActivity;

import dagger.android.AndroidInjector;

public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
  public interface Builder extends AndroidInjector.Factory<WebViewActivity> {
  }
}
