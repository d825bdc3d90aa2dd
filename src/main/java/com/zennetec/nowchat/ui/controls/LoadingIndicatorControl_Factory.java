package com.zennetec.nowchat.ui.controls;

import android.content.res.Resources;

import com.zennetec.nowchat.ui.views.ProgressViewBuilderFactory;

import gv.a;

import tt.e;

/**
 * Needs a ProgressViewBuilderFactory and Resources, both fetched on every get(). Each call yields
 * a new control built from whatever the providers return at that time.
 */
public final class LoadingIndicatorControl_Factory implements e<LoadingIndicatorControl> {
  private final a<ProgressViewBuilderFactory> progressViewFactoryProvider;

  private final a<Resources> resourcesProvider;

  public LoadingIndicatorControl_Factory(
      a<ProgressViewBuilderFactory> progressViewFactoryProvider,
      a<Resources> resourcesProvider) {
    this.progressViewFactoryProvider = progressViewFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LoadingIndicatorControl get() {
    return newInstance(progressViewFactoryProvider.get(), resourcesProvider.get());
  }

  public static LoadingIndicatorControl_Factory create(
      a<ProgressViewBuilderFactory> progressViewFactoryProvider,
      a<Resources> resourcesProvider) {
    return new LoadingIndicatorControl_Factory(progressViewFactoryProvider, resourcesProvider);
  }

  /**
   * Keep this parameter order matched with get(), which passes the progress view factory first.
   */
  public static LoadingIndicatorControl newInstance(
      ProgressViewBuilderFactory progressViewFactory, Resources resources) {
    return new LoadingIndicatorControl(progressViewFactory, resources);
  }
}
