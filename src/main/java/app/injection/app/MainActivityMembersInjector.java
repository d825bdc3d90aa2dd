/*
 * Dagger members injector that fills 19 fields of an already created ParameterTemplateFragment.
 * The constructor and create() only store one provider per field. injectMembers then resolves 16
 * of them and passes 3 through as providers, handing each result to a static helper that writes
 * exactly one field. The helpers read nothing and call nothing else, so their order only decides
 * when each provider is called. They assign fields directly, and the fragment type is used without
 * an import from this package, so those fields must stay non-private.
 */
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

public final class MainActivityMembersInjector
        implements dagger.MembersInjector<ParameterTemplateFragment> {
    /**
     * One provider per target field, declared in the order injectMembers uses them. The two
     * ClientScriptLogger providers are separate sources for separate fields.
     */
    private final javax.inject.Provider<AlertSummaryFormatter> alertTextProviderProvider;
    private final javax.inject.Provider<ReleaseCodename> navigatorProviderProvider;
    private final javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider;
    private final javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider;
    private final javax.inject.Provider<CalendarFactory> dateTimePickerCalendarProviderProvider;
    private final javax.inject.Provider<FileVault> fileVaultProvider;
    private final javax.inject.Provider<CompactModeSettings> mobileCardsPropertyProviderProvider;
    private final javax.inject.Provider<OfflineModeController> offlineModeTrackerProvider;
    private final javax.inject.Provider<AlertDialogFactory> parameterDialogHelperProvider;
    private final javax.inject.Provider<PageListAdapter> parameterPageAdapterProvider;
    private final javax.inject.Provider<PerformanceTraceController> parameterPerformanceTrackerProvider;
    private final javax.inject.Provider<PermissionFacade> permissionFacadeProvider;
    private final javax.inject.Provider<AppPreferences> fileHelperProvider;
    private final javax.inject.Provider<ClientScriptLogger> scriptErrorLoggerProvider;
    private final javax.inject.Provider<MessageBannerBinder> snackbarDisplayManagerProvider;
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;
    /**
     * Theme colors arrive twice: as a provider for themeColors and as a LiveData for
     * themeColorsLiveData, so the fragment can either pull a value or observe one.
     */
    private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
    private final javax.inject.Provider<DetailedErrorPresenter> misaLioErrorHandlerProvider;
    private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;

    /**
     * Only stores the providers. Nothing is resolved until injectMembers runs, and the same
     * providers are reused on every later injection.
     */
    public MainActivityMembersInjector(javax.inject.Provider<AlertSummaryFormatter> alertTextProviderProvider,
            javax.inject.Provider<ReleaseCodename> navigatorProviderProvider,
            javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider,
            javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider,
            javax.inject.Provider<CalendarFactory> dateTimePickerCalendarProviderProvider,
            javax.inject.Provider<FileVault> fileVaultProvider,
            javax.inject.Provider<CompactModeSettings> mobileCardsPropertyProviderProvider,
            javax.inject.Provider<OfflineModeController> offlineModeTrackerProvider,
            javax.inject.Provider<AlertDialogFactory> parameterDialogHelperProvider,
            javax.inject.Provider<PageListAdapter> parameterPageAdapterProvider,
            javax.inject.Provider<PerformanceTraceController> parameterPerformanceTrackerProvider,
            javax.inject.Provider<PermissionFacade> permissionFacadeProvider,
            javax.inject.Provider<AppPreferences> fileHelperProvider,
            javax.inject.Provider<ClientScriptLogger> scriptErrorLoggerProvider,
            javax.inject.Provider<MessageBannerBinder> snackbarDisplayManagerProvider,
            javax.inject.Provider<ThemeColors> themeColorsProvider,
            javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
            javax.inject.Provider<DetailedErrorPresenter> misaLioErrorHandlerProvider,
            javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
        this.alertTextProviderProvider = alertTextProviderProvider;
        this.navigatorProviderProvider = navigatorProviderProvider;
        this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
        this.clientScriptLoggerProvider = clientScriptLoggerProvider;
        this.dateTimePickerCalendarProviderProvider = dateTimePickerCalendarProviderProvider;
        this.fileVaultProvider = fileVaultProvider;
        this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
        this.offlineModeTrackerProvider = offlineModeTrackerProvider;
        this.parameterDialogHelperProvider = parameterDialogHelperProvider;
        this.parameterPageAdapterProvider = parameterPageAdapterProvider;
        this.parameterPerformanceTrackerProvider = parameterPerformanceTrackerProvider;
        this.permissionFacadeProvider = permissionFacadeProvider;
        this.fileHelperProvider = fileHelperProvider;
        this.scriptErrorLoggerProvider = scriptErrorLoggerProvider;
        this.snackbarDisplayManagerProvider = snackbarDisplayManagerProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
        this.misaLioErrorHandlerProvider = misaLioErrorHandlerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Returns the interface type, so callers depend only on dagger.MembersInjector. Argument order
     * must match the constructor: the two ClientScriptLogger providers share a type, so swapping
     * them would compile but cross the two logger fields.
     */
    public static dagger.MembersInjector<ParameterTemplateFragment> create(javax.inject.Provider<AlertSummaryFormatter> alertTextProviderProvider,
            javax.inject.Provider<ReleaseCodename> navigatorProviderProvider,
            javax.inject.Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider,
            javax.inject.Provider<ClientScriptLogger> clientScriptLoggerProvider,
            javax.inject.Provider<CalendarFactory> dateTimePickerCalendarProviderProvider,
            javax.inject.Provider<FileVault> fileVaultProvider,
            javax.inject.Provider<CompactModeSettings> mobileCardsPropertyProviderProvider,
            javax.inject.Provider<OfflineModeController> offlineModeTrackerProvider,
            javax.inject.Provider<AlertDialogFactory> parameterDialogHelperProvider,
            javax.inject.Provider<PageListAdapter> parameterPageAdapterProvider,
            javax.inject.Provider<PerformanceTraceController> parameterPerformanceTrackerProvider,
            javax.inject.Provider<PermissionFacade> permissionFacadeProvider,
            javax.inject.Provider<AppPreferences> fileHelperProvider,
            javax.inject.Provider<ClientScriptLogger> scriptErrorLoggerProvider,
            javax.inject.Provider<MessageBannerBinder> snackbarDisplayManagerProvider,
            javax.inject.Provider<ThemeColors> themeColorsProvider,
            javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
            javax.inject.Provider<DetailedErrorPresenter> misaLioErrorHandlerProvider,
            javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider) {
        return new MainActivityMembersInjector(alertTextProviderProvider, navigatorProviderProvider, appseeAnalyticsTrackerProvider, clientScriptLoggerProvider, dateTimePickerCalendarProviderProvider, fileVaultProvider, mobileCardsPropertyProviderProvider, offlineModeTrackerProvider, parameterDialogHelperProvider, parameterPageAdapterProvider, parameterPerformanceTrackerProvider, permissionFacadeProvider, fileHelperProvider, scriptErrorLoggerProvider, snackbarDisplayManagerProvider, themeColorsProvider, themeColorsLiveDataProvider, misaLioErrorHandlerProvider, viewModelFactoryProvider);
    }

    /**
     * Runs on a fragment that already exists; a null instance fails with a NullPointerException at
     * the first field write. Each call resolves the 16 value providers again, so repeated
     * injection replaces those fields with whatever the providers return at that time.
     */
    @Override
    public void injectMembers(ParameterTemplateFragment instance) {
        injectAuthStore(instance, alertTextProviderProvider.get());
        // navigatorProviderProvider is passed uncalled, so the fragment holds a
        // Provider<ReleaseCodename> and resolves it only when it needs a value.
        injectItemSource(instance, navigatorProviderProvider);
        // Also passed uncalled; the fragment keeps the tracker provider, not a tracker, so the
        // tracker is obtained at the fragment's first request.
        injectAnalyticsProvider(instance, appseeAnalyticsTrackerProvider);
        // clientScriptLoggerProvider feeds clientScriptLogger here, while
        // scriptErrorLoggerProvider feeds scriptErrorLogger further down. The two may or may not
        // be the same object, depending on their bindings.
        injectDownloadManager(instance, clientScriptLoggerProvider.get());
        injectPreferences(instance, dateTimePickerCalendarProviderProvider.get());
        injectUserSession(instance, fileVaultProvider.get());
        injectLocaleProvider(instance, mobileCardsPropertyProviderProvider.get());
        injectHttpClient(instance, offlineModeTrackerProvider.get());
        injectScreenState(instance, parameterDialogHelperProvider.get());
        injectTracker(instance, parameterPageAdapterProvider.get());
        injectProviderHolder(instance, parameterPerformanceTrackerProvider.get());
        injectSessionStore(instance, permissionFacadeProvider.get());
        injectUtils(instance, fileHelperProvider.get());
        injectSyncManager(instance, scriptErrorLoggerProvider.get());
        injectNotifier(instance, snackbarDisplayManagerProvider.get());
        // The third field that receives a provider, so themeColors holds a Provider<ThemeColors>
        // rather than one resolved ThemeColors value.
        injectHomeProvider(instance, themeColorsProvider);
        // Resolved now, so the fragment keeps this one LiveData until injection runs again.
        injectHomeLiveData(instance, themeColorsLiveDataProvider.get());
        injectNavigationState(instance, misaLioErrorHandlerProvider.get());
        injectNavigator(instance, viewModelFactoryProvider.get());
    }

    /**
     * Public and static, like every helper below, so a single field can be set without running
     * injectMembers. No null check is made: a null value is stored as is.
     */
    public static void injectAuthStore(
            ParameterTemplateFragment instance, AlertSummaryFormatter authStore) {
        instance.alertTextProvider = authStore;
    }

    /**
     * Stores the provider itself, so each later get() by the fragment goes back to the binding
     * rather than to a cached value.
     */
    public static void injectItemSource(
            ParameterTemplateFragment instance, javax.inject.Provider<ReleaseCodename> itemSourceProvider) {
        instance.navigatorProvider = itemSourceProvider;
    }

    public static void injectAnalyticsProvider(
            ParameterTemplateFragment instance,
            javax.inject.Provider<AnalyticsEventTracker> analyticsProvider) {
        instance.appseeAnalyticsTracker = analyticsProvider;
    }

    public static void injectDownloadManager(
            ParameterTemplateFragment instance, ClientScriptLogger downloadManager) {
        instance.clientScriptLogger = downloadManager;
    }

    /**
     * Writes into dateTimePickerCalendarProvider whatever the parameter is called; the field must
     * accept a CalendarFactory.
     */
    public static void injectPreferences(
            ParameterTemplateFragment instance,
            CalendarFactory dateTimePickerPreferences) {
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

    /**
     * The fragment receives an OfflineModeController here, the same type that AppFactory passes to
     * the ParameterViewModel constructor.
     */
    public static void injectHttpClient(
            ParameterTemplateFragment instance, OfflineModeController httpClient) {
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

    /**
     * Sets parameterPerformanceTracker to a PerformanceTraceController, the type that
     * ProviderFactory in this package builds.
     */
    public static void injectProviderHolder(
            ParameterTemplateFragment instance, PerformanceTraceController providerHolder) {
        instance.parameterPerformanceTracker = providerHolder;
    }

    public static void injectSessionStore(
            ParameterTemplateFragment instance, PermissionFacade sessionStore) {
        instance.permissionFacade = sessionStore;
    }

    public static void injectUtils(
            ParameterTemplateFragment instance, AppPreferences utils) {
        instance.fileHelper = utils;
    }

    /**
     * The second ClientScriptLogger destination; it targets scriptErrorLogger and never touches
     * the clientScriptLogger field set earlier.
     */
    public static void injectSyncManager(
            ParameterTemplateFragment instance, ClientScriptLogger syncManager) {
        instance.scriptErrorLogger = syncManager;
    }

    public static void injectNotifier(
            ParameterTemplateFragment instance, MessageBannerBinder notifier) {
        instance.snackbarDisplayManager = notifier;
    }

    /**
     * Keeps the provider, not a color value, so each use by the fragment can ask the binding
     * again.
     */
    public static void injectHomeProvider(
            ParameterTemplateFragment instance, javax.inject.Provider<ThemeColors> homeProvider) {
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

    /**
     * Stores a ViewModelFactory2 in viewModelFactory; ParameterActivityMembersInjector has a
     * helper of the same name and argument type for ParameterActivity.
     */
    public static void injectNavigator(
            ParameterTemplateFragment instance, ViewModelFactory2 navigator) {
        instance.viewModelFactory = navigator;
    }
}
