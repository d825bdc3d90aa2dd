/*
 * Builds a KeyGenerator by passing a KeyGenParameterSpec to KeyStoreHelper.createHmacKeyGenerator,
 * and throws NullPointerException if none is returned.
 */
package app.storage;

import android.security.keystore.KeyGenParameterSpec;

import javax.crypto.KeyGenerator;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SecretKeyGeneratorFactory implements Factory<KeyGenerator> {
  private final KeyStoreHelper helper;

  private final Provider<KeyGenParameterSpec> specProvider;

  public SecretKeyGeneratorFactory(KeyStoreHelper helper,
      Provider<KeyGenParameterSpec> specProvider) {
    this.helper = helper;
    this.specProvider = specProvider;
  }

  public static SecretKeyGeneratorFactory create(KeyStoreHelper helper,
      Provider<KeyGenParameterSpec> specProvider) {
    return new SecretKeyGeneratorFactory(helper, specProvider);
  }

  public static KeyGenerator provideKeyGenerator(KeyStoreHelper helper,
      KeyGenParameterSpec spec) {
    return Preconditions.checkNotNullFromProvides(helper.createHmacKeyGenerator(spec));
  }

  @Override
  public KeyGenerator get() {
    // The spec is fetched before the generator is made, so each get() produces a new spec and a
    // new generator. The storage component's buildKeyGenerator follows the same two steps by
    // calling the static methods directly.
    return provideKeyGenerator(helper, specProvider.get());
  }
}
