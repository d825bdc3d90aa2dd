/*
 * Dagger factory that assembles a KeyStoreHelper2 from seven injected dependencies. The
 * constructor and create only store the providers, and nothing is resolved until get. get pulls
 * one value from each provider and passes them to newInstance in constructor order. Nothing is
 * cached, so each get builds a fresh helper and queries every provider anew.
 */
package app.storage;

import app.preferences.PreferenceStore;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;

import javax.crypto.Mac;

import javax.crypto.SecretKeyFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class KeyStoreHelper2Factory implements Factory<KeyStoreHelper2> {
  /**
   * Fields hold providers rather than values, so resolution waits until get and follows whatever
   * scoping each provider applies.
   */
  private final Provider<KeyStore> keyStoreProvider;

  private final Provider<KeyGenerator> keyGeneratorProvider;

  private final Provider<Mac> macProvider;

  private final Provider<String> firebaseIdProvider;

  private final Provider<SecretKeyFactory> keyFactoryProvider;

  private final Provider<KeyStoreHelper2.Base64Encoder> base64EncoderProvider;

  /**
   * Supplies the PreferenceStore that becomes the last constructor argument of KeyStoreHelper2.
   */
  private final Provider<PreferenceStore> crashLoggerProvider;

  public KeyStoreHelper2Factory(Provider<KeyStore> keyStoreProvider, Provider<KeyGenerator> keyGeneratorProvider, Provider<Mac> macProvider, Provider<String> firebaseIdProvider, Provider<SecretKeyFactory> keyFactoryProvider, Provider<KeyStoreHelper2.Base64Encoder> base64EncoderProvider, Provider<PreferenceStore> crashLoggerProvider) {
    this.keyStoreProvider = keyStoreProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
    this.macProvider = macProvider;
    this.firebaseIdProvider = firebaseIdProvider;
    this.keyFactoryProvider = keyFactoryProvider;
    this.base64EncoderProvider = base64EncoderProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public KeyStoreHelper2 get() {
    // Providers are resolved left to right in argument order; if any get throws, no helper is
    // built.
    return newInstance(keyStoreProvider.get(), keyGeneratorProvider.get(), macProvider.get(), firebaseIdProvider.get(), keyFactoryProvider.get(), base64EncoderProvider.get(), crashLoggerProvider.get());
  }

  public static KeyStoreHelper2Factory create(Provider<KeyStore> keyStoreProvider, Provider<KeyGenerator> keyGeneratorProvider, Provider<Mac> macProvider, Provider<String> firebaseIdProvider, Provider<SecretKeyFactory> keyFactoryProvider, Provider<KeyStoreHelper2.Base64Encoder> base64EncoderProvider, Provider<PreferenceStore> crashLoggerProvider) {
    return new KeyStoreHelper2Factory(keyStoreProvider, keyGeneratorProvider, macProvider, firebaseIdProvider, keyFactoryProvider, base64EncoderProvider, crashLoggerProvider);
  }

  /**
   * Builds the helper from ready values with no provider involved and no null check on the
   * arguments.
   */
  public static KeyStoreHelper2 newInstance(KeyStore keyStore, KeyGenerator keyGenerator, Mac mac, String firebaseId, SecretKeyFactory keyFactory, KeyStoreHelper2.Base64Encoder base64Encoder, PreferenceStore crashLogger) {
    return new KeyStoreHelper2(keyStore, keyGenerator, mac, firebaseId, keyFactory, base64Encoder, crashLogger);
  }
}
