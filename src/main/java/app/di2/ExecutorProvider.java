/*
 * Dagger factory that returns AppModule.createExecutor() on each get() and rejects null with
 * NullPointerException; whether one executor is reused depends on createExecutor.
 */
package app.di2;

import java.util.concurrent.Executor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorProvider implements Factory<Executor> {
  private final AppModule component;

  public ExecutorProvider(AppModule component) {
    this.component = component;
  }

  public static ExecutorProvider create(AppModule component) {
    return new ExecutorProvider(component);
  }

  public static Executor provideExecutor(AppModule instance) {
    return Preconditions.checkNotNull(instance.createExecutor());
  }

  @Override
  public Executor get() {
    return provideExecutor(component);
  }
}
