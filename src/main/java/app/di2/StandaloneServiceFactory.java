/*
 * Dagger factory with no dependencies beyond AppModule. Each get() returns
 * provideStandaloneService(), and checkNotNull throws NullPointerException when that is null.
 */
package app.di2;

import app.accessibility4.StandaloneService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StandaloneServiceFactory implements Factory<StandaloneService> {
  private final AppModule component;

  public StandaloneServiceFactory(AppModule component) {
    this.component = component;
  }

  public static StandaloneServiceFactory create(AppModule component) {
    return new StandaloneServiceFactory(component);
  }

  public static StandaloneService provideStandaloneService(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideStandaloneService());
  }

  @Override
  public StandaloneService get() {
    return provideStandaloneService(component);
  }
}
