/*
 * Dagger factory for the lifecycle observer. Each get call takes a fresh activity and cache status
 * from the providers and builds a new observer. newInstance builds one from explicit values, which
 * works because the observer's constructor is package-private and this factory sits in the same
 * package.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import javax.inject.Provider;
import offlinecache.CacheStatus;

public final class CacheManagementLifecycleObserverFactory implements Factory<CacheManagementLifecycleObserver> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<CacheStatus> cacheStatusProvider;

  public CacheManagementLifecycleObserverFactory(Provider<AppCompatActivity> activityProvider,
      Provider<CacheStatus> cacheStatusProvider) {
    this.activityProvider = activityProvider;
    this.cacheStatusProvider = cacheStatusProvider;
  }

  @Override
  public CacheManagementLifecycleObserver get() {
    // A new observer is created on every call; no instance is cached here.
    return newInstance(activityProvider.get(), cacheStatusProvider.get());
  }

  public static CacheManagementLifecycleObserverFactory create(Provider<AppCompatActivity> activityProvider,
      Provider<CacheStatus> cacheStatusProvider) {
    return new CacheManagementLifecycleObserverFactory(activityProvider, cacheStatusProvider);
  }

  public static CacheManagementLifecycleObserver newInstance(AppCompatActivity activity,
      CacheStatus cacheStatus) {
    return new CacheManagementLifecycleObserver(activity, cacheStatus);
  }
}
