package app.injection.app;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.ParameterActivity;
import com.zennetec.mobilesky.ui.offline.OfflineFeatureLifecycleObserver;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import theme.ActionHandler;
import theme.ThemeColors;
import app.viewmodel.ViewModelFactory2;

/**
 * Static setters that assign ParameterActivity fields directly. Nothing is checked, so a null
 * argument is stored as given.
 */
public final class ParameterActivityMembersInjector
        implements rt.b<ParameterActivity> {
    public static void injectAnalyticsProvider(
            ParameterActivity instance,
            gv.a<AnalyticsEventTracker> analyticsProvider) {
        // Stores the provider itself, not a tracker instance.
        instance.appseeAnalyticsTracker = analyticsProvider;
    }

    public static void injectOfflineObserver(
            ParameterActivity instance, OfflineFeatureLifecycleObserver offlineObserver) {
        instance.offlineFeatureObserver = offlineObserver;
    }

    /**
     * Sets parameterActivityFragmentManager, whatever the method name says.
     */
    public static void injectDebugHelper(
            ParameterActivity instance, FragmentNavigator fragmentNavigator) {
        instance.parameterActivityFragmentManager = fragmentNavigator;
    }

    public static void injectSecurityPolicy(
            ParameterActivity instance, SecurityPolicy analyticsManager) {
        // The parameter name does not match its type; a SecurityPolicy is stored.
        instance.securityPolicy = analyticsManager;
    }

    public static void injectLiveState(
            ParameterActivity instance, LiveData<ThemeColors> homeLiveData) {
        instance.themeColorsLiveData = homeLiveData;
    }

    public static void injectService(
            ParameterActivity instance, ActionHandler themeProvider) {
        instance.themeProvider = themeProvider;
    }

    public static void injectNavigator(
            ParameterActivity instance, ViewModelFactory2 parameterNavigator) {
        // The ViewModelFactory2 goes into the viewModelFactory field.
        instance.viewModelFactory = parameterNavigator;
    }
}
