/*
 * Dagger factory for DocumentKeyFactory, which needs no dependencies: each get() builds a new
 * DocumentKeyFactory, while getInstance hands out one shared factory.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<DocumentKeyFactory> {
  @Override
  public DocumentKeyFactory get() {
    return create();
  }

  public static SingletonFactory getInstance() {
    return SingletonFactory.InstanceHolder.INSTANCE;
  }

  public static DocumentKeyFactory create() {
    return new DocumentKeyFactory();
  }

  /**
   * Class initialization creates INSTANCE on the first getInstance call.
   */
  private static final class InstanceHolder {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
