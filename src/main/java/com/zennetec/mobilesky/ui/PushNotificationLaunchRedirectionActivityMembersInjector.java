/*
 * Writes each dependency of a PushNotificationLaunchRedirectionActivity into its package-private
 * field, one static setter per field, with no state of its own. Each setter assigns its argument
 * as given, so a null argument leaves the field null. The instance injectMembers throws, so
 * injection works only when a caller invokes these static setters on the activity before the
 * activity reads the fields. The setters don't depend on one another and can run in any order.
 */
package com.zennetec.mobilesky.ui;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter;
import com.zennetec.mobilesky.ui.pin.PinManager;

import app.environment.BravoTecManager;
import app.environment.EnvironmentStatusRepository;
import app.push.NotificationAppseeTracker;
import app.resources2.OfflineModeController;
import app.service.AccessStateController;
import app.servicenow.ServiceNowManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import popups.PopupVisibilityTracker;
import theme.ThemeColors;

/**
 * Static setters for the activity's package-private fields (DaggerAppComponent calls them).
 */
public final class PushNotificationLaunchRedirectionActivityMembersInjector implements MembersInjector<PushNotificationLaunchRedirectionActivity> {
    public static void injectNotificationManager(PushNotificationLaunchRedirectionActivity instance, NotificationManagerCompat notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectAppSettings(PushNotificationLaunchRedirectionActivity instance, ServiceNowManager appSettings) {
        instance.appSettings = appSettings;
    }

    /**
     * The activity receives the Provider, not a tracker, so it gets a NotificationAppseeTracker
     * only when it calls get.
     */
    public static void injectAnalyticsProvider(PushNotificationLaunchRedirectionActivity instance, Provider<NotificationAppseeTracker> analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }

    public static void injectAnalyticsTracker(PushNotificationLaunchRedirectionActivity instance, AppseePreferencesPresenter analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    public static void injectPinManager(PushNotificationLaunchRedirectionActivity instance, PinManager pinManager) {
        instance.pinManager = pinManager;
    }

    public static void injectZtaHandler(PushNotificationLaunchRedirectionActivity instance, OfflineModeController ztaHandler) {
        instance.ztaHandler = ztaHandler;
    }

    /**
     * The activity holds the LiveData itself and reads or observes the current ThemeColors through
     * it, rather than receiving a single value.
     */
    public static void injectZtaStatus(PushNotificationLaunchRedirectionActivity instance, LiveData<ThemeColors> ztaStatus) {
        instance.ztaStatus = ztaStatus;
    }

    public static void injectInstanceManager(PushNotificationLaunchRedirectionActivity instance, EnvironmentStatusRepository instanceManager) {
        instance.instanceManager = instanceManager;
    }

    public static void injectSessionManager(PushNotificationLaunchRedirectionActivity instance, BravoTecManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectActivityResolver(PushNotificationLaunchRedirectionActivity instance, PopupVisibilityTracker activityResolver) {
        instance.activityResolver = activityResolver;
    }

    public static void injectAppLifecycleHelper(PushNotificationLaunchRedirectionActivity instance, AccessStateController appLifecycleHelper) {
        instance.appLifecycleHelper = appLifecycleHelper;
    }

    /**
     * Any caller that injects through the MembersInjector interface gets an
     * UnsupportedOperationException, and the activity's fields stay unset unless the static
     * setters run.
     */
    @Override
    public void injectMembers(PushNotificationLaunchRedirectionActivity instance) {
        // Members are injected through the static methods only (DaggerAppComponent).
        throw new UnsupportedOperationException();
    }
}
