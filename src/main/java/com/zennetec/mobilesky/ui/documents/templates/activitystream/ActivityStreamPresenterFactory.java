/*
 * Dagger factory that returns a new UploadViewModel from every get() call, while the single shared
 * factory instance is created lazily by the nested holder class the first time getInstance() runs.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import dagger.internal.Factory;

public final class ActivityStreamPresenterFactory implements Factory<UploadViewModel> {
  public static ActivityStreamPresenterFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static UploadViewModel create() {
    return new UploadViewModel();
  }

  @Override
  public UploadViewModel get() {
    return create();
  }

  private static final class SingletonHolder {
    private static final ActivityStreamPresenterFactory INSTANCE = new ActivityStreamPresenterFactory();
  }
}
