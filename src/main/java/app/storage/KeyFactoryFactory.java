/*
 * Dagger factory for the SecretKeyFactory that DatabaseModule supplies; nothing is cached here, so
 * each get asks the module again, and checkNotNullFromProvides throws if the module yields null.
 */
package app.storage;

import javax.crypto.SecretKeyFactory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class KeyFactoryFactory implements Factory<SecretKeyFactory> {
  private final DatabaseModule module;

  public KeyFactoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SecretKeyFactory get() {
    return provideKeyFactory(module);
  }

  public static KeyFactoryFactory create(DatabaseModule module) {
    return new KeyFactoryFactory(module);
  }

  public static SecretKeyFactory provideKeyFactory(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyFactory());
  }
}
