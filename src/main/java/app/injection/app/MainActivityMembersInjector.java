package app.injection.app;

import androidx.lifecycle.LiveData;

import alert.AlertSummaryFormatter;
import app.dialogs2.AlertDialogFactory;
import app.dialogs2.CalendarFactory;
import app.indoormap.parameters.PageListAdapter;
import app.input.bridge.ClientScriptLogger;
import app.permissions.PermissionFacade;
import app.resources2.OfflineModeController;
import app.servicenow.ReleaseCodename;
import app.settings.props.CompactModeSettings;
import app.storage.FileVault;
import app.util.MessageBannerBinder;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import theme.ThemeColors;
import app.viewmodel.ViewModelFactory2;

/**
 * These setters target ParameterTemplateFragment, whatever the class name says. Each writes one
 * field directly and stores a null argument as given.
 */
public final class MainActivityMembersInjector
        implements rt.b<ParameterTemplateFragment> {
    public static void injectAuthStore(
            ParameterTemplateFragment instance, AlertSummaryFormatter authStore) {
        instance.alertTextProvider = authStore;
    }

    /**
     * Keeps the ReleaseCodename provider itself, unresolved, in navigatorProvider.
     */
    public static void injectItemSource(
            ParameterTemplateFragment instance, gv.a<ReleaseCodename> itemSourceProvider) {
        instance.navigatorProvider = itemSourceProvider;
    }

    public static void injectAnalyticsProvider(
            ParameterTemplateFragment instance,
            gv.a<AnalyticsEventTracker> analyticsProvider) {
        instance.appseeAnalyticsTracker = analyticsProvider;
    }

    /**
     * This fragment has two ClientScriptLogger fields. This method sets clientScriptLogger and
     * injectSyncManager sets scriptErrorLogger, so both must be called to fill both.
     */
    public static void injectDownloadManager(
            ParameterTemplateFragment instance, ClientScriptLogger downloadManager) {
        instance.clientScriptLogger = downloadManager;
    }

    public static void injectPreferences(
            ParameterTemplateFragment instance,
            CalendarFactory dateTimePickerPreferences) {
        // A CalendarFactory is stored as the date-time picker calendar provider.
        instance.dateTimePickerCalendarProvider = dateTimePickerPreferences;
    }

    public static void injectUserSession(
            ParameterTemplateFragment instance, FileVault userSession) {
        instance.fileVault = userSession;
    }

    public static void injectLocaleProvider(
            ParameterTemplateFragment instance, CompactModeSettings localeProvider) {
        instance.mobileCardsPropertyProvider = localeProvider;
    }

    public static void injectHttpClient(
            ParameterTemplateFragment instance, OfflineModeController httpClient) {
        // An OfflineModeController is stored as offlineModeTracker.
        instance.offlineModeTracker = httpClient;
    }

    public static void injectScreenState(
            ParameterTemplateFragment instance, AlertDialogFactory screenState) {
        instance.parameterDialogHelper = screenState;
    }

    public static void injectTracker(
            ParameterTemplateFragment instance, PageListAdapter tracker) {
        instance.parameterPageAdapter = tracker;
    }

    public static void injectProviderHolder(
            ParameterTemplateFragment instance, PerformanceTraceController providerHolder) {
        // Stores the PerformanceTraceController built by ProviderFactory's type.
        instance.parameterPerformanceTracker = providerHolder;
    }

    public static void injectSessionStore(
            ParameterTemplateFragment instance, PermissionFacade sessionStore) {
        instance.permissionFacade = sessionStore;
    }

    public static void injectUtils(
            ParameterTemplateFragment instance, AppPreferences utils) {
        // The AppPreferences value goes into the fileHelper field.
        instance.fileHelper = utils;
    }

    public static void injectSyncManager(
            ParameterTemplateFragment instance, ClientScriptLogger syncManager) {
        instance.scriptErrorLogger = syncManager;
    }

    public static void injectNotifier(
            ParameterTemplateFragment instance, MessageBannerBinder notifier) {
        instance.snackbarDisplayManager = notifier;
    }

    /**
     * Stores the provider itself. The LiveData form of the theme colors is set separately by
     * injectHomeLiveData.
     */
    public static void injectHomeProvider(
            ParameterTemplateFragment instance, gv.a<ThemeColors> homeProvider) {
        instance.themeColors = homeProvider;
    }

    public static void injectHomeLiveData(
            ParameterTemplateFragment instance, LiveData<ThemeColors> homeLiveData) {
        instance.themeColorsLiveData = homeLiveData;
    }

    public static void injectNavigationState(
            ParameterTemplateFragment instance, DetailedErrorPresenter navigationState) {
        // A DetailedErrorPresenter is stored as misaLioErrorHandler.
        instance.misaLioErrorHandler = navigationState;
    }

    public static void injectNavigator(
            ParameterTemplateFragment instance, ViewModelFactory2 navigator) {
        instance.viewModelFactory = navigator;
    }
}
