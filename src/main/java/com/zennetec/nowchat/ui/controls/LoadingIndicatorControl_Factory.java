/*
 * Supplies LoadingIndicatorControl objects built from a ProgressViewBuilderFactory and Android
 * Resources, both taken from providers whenever get runs.
 */
package com.zennetec.nowchat.ui.controls;

import android.content.res.Resources;

import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoadingIndicatorControl_Factory implements Factory<LoadingIndicatorControl> {
  private final Provider<ProgressViewBuilderFactory> progressViewFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public LoadingIndicatorControl_Factory(
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<Resources> resourcesProvider) {
    this.progressViewFactoryProvider = progressViewFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoadingIndicatorControl get() {
    // Each call resolves the builder factory first and then Resources, and builds a new control;
    // this factory keeps neither value between calls.
    return newInstance(progressViewFactoryProvider.get(), resourcesProvider.get());
  }

  public static LoadingIndicatorControl_Factory create(
      Provider<ProgressViewBuilderFactory> progressViewFactoryProvider,
      Provider<Resources> resourcesProvider) {
    return new LoadingIndicatorControl_Factory(progressViewFactoryProvider, resourcesProvider);
  }

  public static LoadingIndicatorControl newInstance(
      ProgressViewBuilderFactory progressViewFactory, Resources resources) {
    // Bypasses providers for callers that already hold both objects; the argument order, builder
    // factory then Resources, matches the control's constructor.
    return new LoadingIndicatorControl(progressViewFactory, resources);
  }
}
