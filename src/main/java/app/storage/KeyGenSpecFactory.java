/*
 * Supplies a KeyGenParameterSpec from KeyStoreHelper.createKeySpec on every get(), throwing
 * NullPointerException if the helper returns null. The storage component feeds the spec to the
 * HMAC key generator factory.
 */
package app.storage;

import android.security.keystore.KeyGenParameterSpec;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class KeyGenSpecFactory implements Factory<KeyGenParameterSpec> {
  private final KeyStoreHelper helper;

  public KeyGenSpecFactory(KeyStoreHelper helper) {
    this.helper = helper;
  }

  public static KeyGenSpecFactory create(KeyStoreHelper helper) {
    return new KeyGenSpecFactory(helper);
  }

  public static KeyGenParameterSpec provideKeyGenSpec(KeyStoreHelper helper) {
    return Preconditions.checkNotNullFromProvides(helper.createKeySpec());
  }

  @Override
  public KeyGenParameterSpec get() {
    return provideKeyGenSpec(helper);
  }
}
