/*
 * Hands out NetModule's shared Moshi; the factory has no inputs, so a single instance of it serves
 * all callers.
 */
package com.zennetec.nowchat.di;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_Companion_GetMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return getMoshi();
  }

  public static NetModule_Companion_GetMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi getMoshi() {
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getMoshi());
  }

  /**
   * The holder class defers creating that instance until create first touches it, and JVM class
   * initialisation makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final NetModule_Companion_GetMoshiFactory INSTANCE = new NetModule_Companion_GetMoshiFactory();
  }
}
