package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import offlinecache.CacheStatus;

public final class CacheManagementLifecycleObserverFactory implements Factory<CacheManagementLifecycleObserver> {
  /**
   * Each call builds a new observer. The package-private constructor is reachable because this
   * factory is in the same package.
   */
  public static CacheManagementLifecycleObserver newInstance(AppCompatActivity activity,
      CacheStatus cacheStatus) {
    return new CacheManagementLifecycleObserver(activity, cacheStatus);
  }
}
