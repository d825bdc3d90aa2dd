/*
 * A Dagger factory for the String binding produced by ApplicationModule.provideDeviceId. That
 * method receives both SharedPreferences and a RandomUUIDProvider from this factory's two
 * providers.
 */
package com.zennetec.nowchat.di;

import android.content.SharedPreferences;
import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideDeviceIdFactory implements Factory<String> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RandomUUIDProvider> uuidProviderProvider;

  public ApplicationModule_ProvideDeviceIdFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<RandomUUIDProvider> uuidProviderProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.uuidProviderProvider = uuidProviderProvider;
  }

  @Override
  public String get() {
    // Both dependencies are resolved on every get, preferences first and then the UUID provider.
    // The factory does not remember a previous result, so any persistence of the ID is left to the
    // module method.
    return provideDeviceId(sharedPreferencesProvider.get(), uuidProviderProvider.get());
  }

  public static ApplicationModule_ProvideDeviceIdFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<RandomUUIDProvider> uuidProviderProvider) {
    return new ApplicationModule_ProvideDeviceIdFactory(sharedPreferencesProvider, uuidProviderProvider);
  }

  public static String provideDeviceId(SharedPreferences sharedPreferences, RandomUUIDProvider uuidProvider) {
    // A null ID from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDeviceId(sharedPreferences, uuidProvider));
  }
}
