package app.di2;

import androidx.lifecycle.LifecycleOwner;

/**
 * Yields the LifecycleOwner from getProcessLifecycleOwner. It needs only the AppModule, and the
 * result goes through tt.j.f.
 */
public final class LifecycleOwnerFactory implements tt.e<LifecycleOwner> {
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
    return tt.j.f(instance.getProcessLifecycleOwner());
  }
}
