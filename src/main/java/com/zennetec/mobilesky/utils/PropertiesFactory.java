/*
 * Dagger factory for SgvItemsBuilder whose get() builds a new builder each time, handing over the
 * preferences provider itself rather than a value from it.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertiesFactory implements Factory<SgvItemsBuilder> {
  private final Provider<ServerPropertiesPreferences> propertiesProvider;

  public PropertiesFactory(Provider<ServerPropertiesPreferences> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public SgvItemsBuilder get() {
    // The provider is passed on without being called, so get() obtains no
    // ServerPropertiesPreferences.
    return newInstance(propertiesProvider);
  }

  public static PropertiesFactory create(
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new PropertiesFactory(propertiesProvider);
  }

  public static SgvItemsBuilder newInstance(
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    return new SgvItemsBuilder(propertiesProvider);
  }
}
