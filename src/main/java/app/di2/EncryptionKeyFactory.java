package app.di2;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import security.FingerprintEnrollment;

/**
 * Supplies FingerprintEnrollment from AppModule, using a key store, a key generator and a cipher.
 */
public final class EncryptionKeyFactory implements tt.e<FingerprintEnrollment> {
  private final AppModule module;

  private final gv.a<KeyStore> keyStoreProvider;

  private final gv.a<KeyGenerator> keyGeneratorProvider;

  private final gv.a<Cipher> cipherProvider;

  public EncryptionKeyFactory(AppModule module, gv.a<KeyStore> keyStoreProvider,
      gv.a<KeyGenerator> keyGeneratorProvider, gv.a<Cipher> cipherProvider) {
    this.module = module;
    this.keyStoreProvider = keyStoreProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
    this.cipherProvider = cipherProvider;
  }

  public static EncryptionKeyFactory create(AppModule module, gv.a<KeyStore> keyStoreProvider,
      gv.a<KeyGenerator> keyGeneratorProvider, gv.a<Cipher> cipherProvider) {
    return new EncryptionKeyFactory(module, keyStoreProvider, keyGeneratorProvider, cipherProvider);
  }

  /**
   * Lets callers that already hold the three crypto objects skip the factory instance.
   */
  public static FingerprintEnrollment proxyProvide(AppModule instance, KeyStore keyStore,
      KeyGenerator keyGenerator, Cipher cipher) {
    return tt.j.f(instance.createFingerprintEnrollment(keyStore, keyGenerator, cipher));
  }

  @Override
  public FingerprintEnrollment get() {
    // Java evaluates arguments left to right, so the key store, key generator and cipher are
    // fetched in that order on every call.
    return proxyProvide(module, keyStoreProvider.get(), keyGeneratorProvider.get(), cipherProvider.get());
  }
}
