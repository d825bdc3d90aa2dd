/*
 * Returns the result of KeyStoreHelper.getAesKeyGeneratorOrNull on each get() without a null
 * check. A missing generator therefore arrives as null rather than as an exception.
 */
package app.storage;

import javax.crypto.KeyGenerator;

import dagger.internal.Factory;

public final class KeyGeneratorFactory implements Factory<KeyGenerator> {
  private final KeyStoreHelper helper;

  public KeyGeneratorFactory(KeyStoreHelper helper) {
    this.helper = helper;
  }

  public static KeyGeneratorFactory create(KeyStoreHelper helper) {
    return new KeyGeneratorFactory(helper);
  }

  public static KeyGenerator provideKeyGenerator(KeyStoreHelper helper) {
    return helper.getAesKeyGeneratorOrNull();
  }

  @Override
  public KeyGenerator get() {
    return provideKeyGenerator(helper);
  }
}
