/*
 * Dagger factory exposing the license-key String from DatabaseModule; each get re-invokes the
 * module, and a null result becomes an immediate exception instead of being injected.
 */
package app.storage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class LicenseKeyFactory implements Factory<String> {
  private final DatabaseModule module;

  public LicenseKeyFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideLicenseKey(module);
  }

  public static LicenseKeyFactory create(DatabaseModule module) {
    return new LicenseKeyFactory(module);
  }

  public static String provideLicenseKey(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLicenseKey());
  }
}
