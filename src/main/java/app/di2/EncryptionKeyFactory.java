/*
 * Assembles a FingerprintEnrollment from a KeyStore, a KeyGenerator and a Cipher, each drawn from
 * its own provider, by passing them to the module's createFingerprintEnrollment.
 */
package app.di2;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import security.FingerprintEnrollment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EncryptionKeyFactory implements Factory<FingerprintEnrollment> {
  private final AppModule module;

  private final Provider<KeyStore> keyStoreProvider;

  private final Provider<KeyGenerator> keyGeneratorProvider;

  private final Provider<Cipher> cipherProvider;

  public EncryptionKeyFactory(AppModule module, Provider<KeyStore> keyStoreProvider,
      Provider<KeyGenerator> keyGeneratorProvider, Provider<Cipher> cipherProvider) {
    this.module = module;
    this.keyStoreProvider = keyStoreProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
    this.cipherProvider = cipherProvider;
  }

  public static EncryptionKeyFactory create(AppModule module, Provider<KeyStore> keyStoreProvider,
      Provider<KeyGenerator> keyGeneratorProvider, Provider<Cipher> cipherProvider) {
    return new EncryptionKeyFactory(module, keyStoreProvider, keyGeneratorProvider, cipherProvider);
  }

  /**
   * Callers already holding the three crypto objects can use this directly; a null enrollment
   * throws NullPointerException.
   */
  public static FingerprintEnrollment proxyProvide(AppModule instance, KeyStore keyStore,
      KeyGenerator keyGenerator, Cipher cipher) {
    return Preconditions.checkNotNullFromProvides(instance.createFingerprintEnrollment(keyStore, keyGenerator, cipher));
  }

  @Override
  public FingerprintEnrollment get() {
    // Java evaluates the arguments left to right, so the key store is fetched before the key
    // generator and the cipher last; an exception from an earlier provider stops the later ones
    // from being asked.
    return proxyProvide(module, keyStoreProvider.get(), keyGeneratorProvider.get(), cipherProvider.get());
  }
}
