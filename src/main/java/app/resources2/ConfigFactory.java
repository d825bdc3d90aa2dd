/*
 * Dagger factory that builds an AttachmentCacheCleaner from six providers. The constructor stores
 * each provider. get() pulls one value from every provider in the order they were passed and hands
 * them to newInstance, which calls the cleaner's constructor with the same argument order. Each
 * get() therefore queries all six providers again and returns a new cleaner. create() is a static
 * equivalent of the constructor, and newInstance also serves callers that already hold the six
 * values.
 */
package app.resources2;

import android.app.Application;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AppVersionUpdater;
import com.zennetec.mobilesky.utils.BundleStore;

import java.io.File;

import app.accessibility4.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<AttachmentCacheCleaner> {
    private final Provider<Application> applicationProvider;

    private final Provider<AppPreferences> prefsProvider;

    private final Provider<AppVersionUpdater> cacheProvider;

    private final Provider<File> fileProvider;

    private final Provider<BundleStore> utilsProvider;

    private final Provider<Clock> dispatcherProvider;

    public ConfigFactory(Provider<Application> provider, Provider<AppPreferences> provider2, Provider<AppVersionUpdater> provider3, Provider<File> provider4, Provider<BundleStore> provider5, Provider<Clock> provider6) {
        this.applicationProvider = provider;
        this.prefsProvider = provider2;
        this.cacheProvider = provider3;
        this.fileProvider = provider4;
        this.utilsProvider = provider5;
        this.dispatcherProvider = provider6;
    }

    public static ConfigFactory create(Provider<Application> provider, Provider<AppPreferences> provider2, Provider<AppVersionUpdater> provider3, Provider<File> provider4, Provider<BundleStore> provider5, Provider<Clock> provider6) {
        return new ConfigFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Argument order must match the AttachmentCacheCleaner constructor: application, preferences,
     * version updater, file, bundle store, clock.
     */
    public static AttachmentCacheCleaner newInstance(Application application, AppPreferences appPreferences, AppVersionUpdater appVersionUpdater, File file, BundleStore bundleStore, Clock clock) {
        return new AttachmentCacheCleaner(application, appPreferences, appVersionUpdater, file, bundleStore, clock);
    }

    @Override
    public AttachmentCacheCleaner get() {
        // The third provider supplies the AppVersionUpdater and the sixth the Clock, matching
        // newInstance's parameters position by position.
        return newInstance(this.applicationProvider.get(), this.prefsProvider.get(), this.cacheProvider.get(), this.fileProvider.get(), this.utilsProvider.get(), this.dispatcherProvider.get());
    }
}
