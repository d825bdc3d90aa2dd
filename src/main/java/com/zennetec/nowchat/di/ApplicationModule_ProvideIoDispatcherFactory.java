/*
 * Hands out the CoroutineDispatcher returned by ApplicationModule.provideIoDispatcher. Because it
 * needs no inputs, a single lazily created factory is enough.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplicationModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static ApplicationModule_ProvideIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    // Rejects a null dispatcher with a NullPointerException rather than injecting it.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideIoDispatcher());
  }

  /**
   * Created on first access of the holder, which happens only inside create.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideIoDispatcherFactory INSTANCE = new ApplicationModule_ProvideIoDispatcherFactory();
  }
}
