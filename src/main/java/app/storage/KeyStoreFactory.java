/*
 * Hands out the result of KeyStoreHelper.getKeyStoreOrNull on each get(). Unlike
 * PersistedKeyStoreFactory, it makes no null check, so callers receive a null as is.
 */
package app.storage;

import java.security.KeyStore;

import dagger.internal.Factory;

public final class KeyStoreFactory implements Factory<KeyStore> {
  private final KeyStoreHelper helper;

  public KeyStoreFactory(KeyStoreHelper helper) {
    this.helper = helper;
  }

  public static KeyStoreFactory create(KeyStoreHelper helper) {
    return new KeyStoreFactory(helper);
  }

  public static KeyStore provideKeyStore(KeyStoreHelper helper) {
    return helper.getKeyStoreOrNull();
  }

  @Override
  public KeyStore get() {
    return provideKeyStore(helper);
  }
}
