/*
 * Returns whatever KeyStoreHelper.getCipherOrNull yields on each get(). No null check is applied,
 * so a null Cipher reaches the caller unchanged.
 */
package app.storage;

import javax.crypto.Cipher;

import dagger.internal.Factory;

public final class CipherFactory implements Factory<Cipher> {
  private final KeyStoreHelper helper;

  public CipherFactory(KeyStoreHelper helper) {
    this.helper = helper;
  }

  public static CipherFactory create(KeyStoreHelper helper) {
    return new CipherFactory(helper);
  }

  public static Cipher provideCipher(KeyStoreHelper helper) {
    return helper.getCipherOrNull();
  }

  @Override
  public Cipher get() {
    return provideCipher(helper);
  }
}
