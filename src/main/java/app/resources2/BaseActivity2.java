/*
 * Abstract Dagger application base that runs a fixed startup sequence in onCreate. It stores
 * itself in a static field, runs injection through AppInitializer, registers itself as the SDK
 * config and calls a hook. Only then does it let the Dagger superclass create, initialize the
 * charting library's Utils, and initialize the component last. Through its interfaces it exposes
 * the theme state, a count taken from the banner settings, and a shared safe-args cache.
 */
package app.resources2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.FragmentArgsCache;

import app.di.AppInitializer;
import app.injection2.DebugPreferences;
import app.safeargs.SafeArgsAdapter;
import app.storage.BannerPreferences;
import app.ui.common.Countable;
import app.ui.common.StateProvider;
import app.config.SdkConfig;
import app.config.SdkConfigProvider;
import dagger.android.support.DaggerApplication;
import com.github.mikephil.charting.utils.Utils;
import theme.ThemeColors;
import refresh.RefreshController;

/**
 * Base {@link Application} class of this application.
 */
public abstract class BaseActivity2 extends DaggerApplication implements StateProvider, Countable, SdkConfig {

    protected static BaseActivity2 instance;
    protected DebugPreferences logger;
    protected AppDelegate component;
    protected RefreshController analytics;
    protected BannerPreferences settings;

    protected RestCallHistoryViewModel debugMenu;

    @Override
    public SafeArgsAdapter getSafeArgsAdapter() { return FragmentArgsCache.INSTANCE; }
    protected AppPreferences prefs;

    protected LiveData<ThemeColors> uiState;

    @Override public LiveData<ThemeColors> getState() { return uiState; }

    /**
     * Empty by default and package-private, so only subclasses in this package can override it; it
     * runs after injection and before super.onCreate().
     */
    void initHook() {
    }

    @Override
    public int count() {
        // Reads the dismiss time in milliseconds from settings, so settings must be assigned
        // before any call.
        return settings.getDismissTimeMillis();
    }

    public void inject() {
        AppInitializer.INSTANCE.initialize(this);
    }

    public void bindComponent() {
        component.setup(this);
    }

    public void releaseComponent() {
        component.applySelectedEnvironment();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onCreate() {
        // The crash-reporting process gets its own WebView data directory.
        if (Application.getProcessName().endsWith(":crash")) WebView.setDataDirectorySuffix("crash");
        // Assigned before inject() and config registration, so the static field already points at
        // this application during those calls.
        instance = this;
        NoOpHelper.noOp();
        inject();
        SdkConfigProvider.setConfig(this);
        initHook();
        // The Dagger superclass creates only after injection, SDK config registration and
        // initHook() have run; component.initialize(this) follows Utils.init.
        super.onCreate();
        Utils.init(this);

        component.initialize(this);
    }

}
