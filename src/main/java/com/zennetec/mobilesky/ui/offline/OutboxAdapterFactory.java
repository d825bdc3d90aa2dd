/*
 * Supplies OutboxAdapter instances for dependency injection: get() reads the theme colours
 * LiveData from its provider and hands it to newInstance, which only calls the constructor.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;

import dagger.internal.Factory;
import javax.inject.Provider;

import theme.ThemeColors;

/**
 * Builds the outbox list's adapter over the theme colours; every get() makes a new adapter.
 */
public final class OutboxAdapterFactory implements Factory<OutboxAdapter> {
  private final Provider<LiveData<ThemeColors>> dataLiveProvider;

  public OutboxAdapterFactory(Provider<LiveData<ThemeColors>> dataLiveProvider) {
    this.dataLiveProvider = dataLiveProvider;
  }

  @Override
  public OutboxAdapter get() {
    // The provider is read on each call rather than in the constructor, so each adapter gets the
    // LiveData the provider returns at that moment.
    return newInstance(dataLiveProvider.get());
  }

  public static OutboxAdapterFactory create(Provider<LiveData<ThemeColors>> dataLiveProvider) {
    return new OutboxAdapterFactory(dataLiveProvider);
  }

  public static OutboxAdapter newInstance(LiveData<ThemeColors> dataLive) {
    return new OutboxAdapter(dataLive);
  }
}
