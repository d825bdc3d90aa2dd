/*
 * Dagger factory for the LifecycleOwner returned by the module's getProcessLifecycleOwner, queried
 * on each get().
 */
package app.di2;

import androidx.lifecycle.LifecycleOwner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final AppModule module;

  public LifecycleOwnerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifecycleOwner(module);
  }

  public static LifecycleOwnerFactory create(AppModule module) {
    return new LifecycleOwnerFactory(module);
  }

  public static LifecycleOwner provideLifecycleOwner(AppModule instance) {
    // A null owner throws NullPointerException here rather than reaching the class being injected.
    return Preconditions.checkNotNullFromProvides(instance.getProcessLifecycleOwner());
  }
}
