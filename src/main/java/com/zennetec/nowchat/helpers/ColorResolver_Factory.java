/*
 * Dagger factory for ColorResolver, which needs no dependencies. get() builds a new resolver on
 * each call.
 */
package com.zennetec.nowchat.helpers;

import dagger.internal.Factory;

public final class ColorResolver_Factory implements Factory<ColorResolver> {
  @Override
  public ColorResolver get() {
    return newInstance();
  }

  public static ColorResolver_Factory create() {
    // Every caller gets the same factory object, which InstanceHolder creates on first use.
    return InstanceHolder.INSTANCE;
  }

  public static ColorResolver newInstance() {
    return new ColorResolver();
  }

  private static final class InstanceHolder {
    private static final ColorResolver_Factory INSTANCE = new ColorResolver_Factory();
  }
}
