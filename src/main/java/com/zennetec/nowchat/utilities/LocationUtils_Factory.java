/*
 * Dagger factory for LocationUtils. Each get builds a new instance from the Application that its
 * provider returns. create only stores the provider, and newInstance skips it.
 */
package com.zennetec.nowchat.utilities;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationUtils_Factory implements Factory<LocationUtils> {
  private final Provider<Application> applicationProvider;

  public LocationUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationUtils get() {
    return newInstance(applicationProvider.get());
  }

  public static LocationUtils_Factory create(Provider<Application> applicationProvider) {
    return new LocationUtils_Factory(applicationProvider);
  }

  public static LocationUtils newInstance(Application application) {
    return new LocationUtils(application);
  }
}
