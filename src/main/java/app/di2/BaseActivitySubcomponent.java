/*
 * Dagger-Android injector for BaseActivity and the Builder factory that creates it.
 */
package app.di2;

import io.BaseActivity;

import dagger.android.AndroidInjector;

public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
  public interface Builder extends AndroidInjector.Factory<BaseActivity> {
  }
}
