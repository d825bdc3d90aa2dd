/*
 * Dagger factory that builds a new ScriptResultStatus on every get() from one value of each of
 * three providers; create wraps the providers, while newInstance builds straight from given
 * values.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemFactory implements Factory<ScriptResultStatus> {
  private final Provider<OperationType> firstProvider;

  private final Provider<AsyncParcelableStore> secondProvider;

  private final Provider<Integer> indexProvider;

  public ItemFactory(Provider<OperationType> firstProvider,
      Provider<AsyncParcelableStore> secondProvider, Provider<Integer> indexProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.indexProvider = indexProvider;
  }

  @Override
  public ScriptResultStatus get() {
    // The providers are queried anew on each call, and the Integer from indexProvider is unboxed
    // to int, so a null index throws NullPointerException.
    return newInstance(firstProvider.get(), secondProvider.get(), indexProvider.get());
  }

  public static ItemFactory create(Provider<OperationType> firstProvider,
      Provider<AsyncParcelableStore> secondProvider, Provider<Integer> indexProvider) {
    return new ItemFactory(firstProvider, secondProvider, indexProvider);
  }

  public static ScriptResultStatus newInstance(OperationType operation, AsyncParcelableStore store,
      int index) {
    return new ScriptResultStatus(operation, store, index);
  }
}
