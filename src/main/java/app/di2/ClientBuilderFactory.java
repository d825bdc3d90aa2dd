/*
 * Dagger factory that needs nothing beyond AppModule. It returns provideClientBuilder() and throws
 * NullPointerException through checkNotNull if that result is null; each get() asks the module
 * again.
 */
package app.di2;

import keystore.ClientBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientBuilderFactory implements Factory<ClientBuilder> {
  private final AppModule component;

  public ClientBuilderFactory(AppModule component) {
    this.component = component;
  }

  public static ClientBuilderFactory create(AppModule component) {
    return new ClientBuilderFactory(component);
  }

  public static ClientBuilder provideClientBuilder(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideClientBuilder());
  }

  @Override
  public ClientBuilder get() {
    return provideClientBuilder(component);
  }
}
