/*
 * Supplies a Mac from KeyStoreHelper.getHmacMac each time get() runs. A null return triggers
 * NullPointerException through checkNotNullFromProvides instead of reaching the caller.
 */
package app.storage;

import javax.crypto.Mac;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class MacFactory implements Factory<Mac> {
  private final KeyStoreHelper helper;

  public MacFactory(KeyStoreHelper helper) {
    this.helper = helper;
  }

  public static MacFactory create(KeyStoreHelper helper) {
    return new MacFactory(helper);
  }

  public static Mac provideMac(KeyStoreHelper helper) {
    return Preconditions.checkNotNullFromProvides(helper.getHmacMac());
  }

  @Override
  public Mac get() {
    return provideMac(helper);
  }
}
