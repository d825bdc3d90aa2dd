/*
 * Supplies the KeyStore from KeyStoreHelper.loadKeyStore on each get(), rejecting a null result
 * with NullPointerException. The storage component uses this binding, not KeyStoreFactory, when
 * building KeyStoreHelper2.
 */
package app.storage;

import java.security.KeyStore;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class PersistedKeyStoreFactory implements Factory<KeyStore> {
  private final KeyStoreHelper helper;

  public PersistedKeyStoreFactory(KeyStoreHelper helper) {
    this.helper = helper;
  }

  public static PersistedKeyStoreFactory create(KeyStoreHelper helper) {
    return new PersistedKeyStoreFactory(helper);
  }

  public static KeyStore provideKeyStore(KeyStoreHelper helper) {
    return Preconditions.checkNotNullFromProvides(helper.loadKeyStore());
  }

  @Override
  public KeyStore get() {
    return provideKeyStore(helper);
  }
}
