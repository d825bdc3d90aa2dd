package app.resources2;

import android.app.Application;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AppVersionUpdater;
import com.zennetec.mobilesky.utils.BundleStore;

import java.io.File;

import app.accessibility4.Clock;

/**
 * Builds a new AttachmentCacheCleaner on every get(). Nothing here caches the result, so any
 * sharing of one instance has to come from outside this class.
 */
public final class ConfigFactory implements tt.e<AttachmentCacheCleaner> {
    private final gv.a<Application> applicationProvider;

    private final gv.a<AppPreferences> prefsProvider;

    private final gv.a<AppVersionUpdater> cacheProvider;

    private final gv.a<File> fileProvider;

    private final gv.a<BundleStore> utilsProvider;

    private final gv.a<Clock> dispatcherProvider;

    public ConfigFactory(gv.a<Application> provider, gv.a<AppPreferences> provider2, gv.a<AppVersionUpdater> provider3, gv.a<File> provider4, gv.a<BundleStore> provider5, gv.a<Clock> provider6) {
        this.applicationProvider = provider;
        this.prefsProvider = provider2;
        this.cacheProvider = provider3;
        this.fileProvider = provider4;
        this.utilsProvider = provider5;
        this.dispatcherProvider = provider6;
    }

    public static ConfigFactory create(gv.a<Application> provider, gv.a<AppPreferences> provider2, gv.a<AppVersionUpdater> provider3, gv.a<File> provider4, gv.a<BundleStore> provider5, gv.a<Clock> provider6) {
        return new ConfigFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * The arguments are passed positionally in constructor order. All six types differ, so putting
     * them in the wrong order fails to compile instead of mixing up values.
     */
    public static AttachmentCacheCleaner newInstance(Application application, AppPreferences appPreferences, AppVersionUpdater appVersionUpdater, File file, BundleStore bundleStore, Clock clock) {
        return new AttachmentCacheCleaner(application, appPreferences, appVersionUpdater, file, bundleStore, clock);
    }

    @Override
    public AttachmentCacheCleaner get() {
        // Each provider is asked once per call, in constructor order: Application, AppPreferences,
        // AppVersionUpdater, File, BundleStore, Clock.
        return newInstance(this.applicationProvider.get(), this.prefsProvider.get(), this.cacheProvider.get(), this.fileProvider.get(), this.utilsProvider.get(), this.dispatcherProvider.get());
    }
}
