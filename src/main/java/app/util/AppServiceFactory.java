/*
 * Dagger factory that builds a new LocationHelper from the Application each time get() is called;
 * nothing is cached.
 */
package app.util;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppServiceFactory implements Factory<LocationHelper> {
    private final Provider<Application> applicationProvider;

    public AppServiceFactory(Provider<Application> appProvider) {
        this.applicationProvider = appProvider;
    }

    @Override
    public LocationHelper get() {
        return newInstance(applicationProvider.get());
    }

    public static AppServiceFactory create(Provider<Application> appProvider) {
        return new AppServiceFactory(appProvider);
    }

    public static LocationHelper newInstance(Application app) {
        return new LocationHelper(app);
    }
}
