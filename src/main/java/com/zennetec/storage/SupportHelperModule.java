/*
 * Implements SupportHelperFactory by forwarding each createHelper call, with its name and version,
 * to one SupportHelperConfig.
 */
package com.zennetec.storage;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

/**
 * The SupportHelperFactory that hands each createHelper call to the assisted SupportHelperConfig.
 */
public final class SupportHelperModule implements SupportHelperFactory {
  private final SupportHelperConfig delegateFactory;

  SupportHelperModule(SupportHelperConfig delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SqlDatabase.DatabaseHelper createHelper(String databaseName, int dbVersion) {
    return delegateFactory.get(databaseName, dbVersion);
  }

  public static Provider<SupportHelperFactory> provideHelper(SupportHelperConfig delegateFactory) {
    // The InstanceFactory returns this same module on every get(), so all users share one
    // delegate.
    return InstanceFactory.create(new SupportHelperModule(delegateFactory));
  }
}
