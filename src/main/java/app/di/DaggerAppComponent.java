package app.di;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import adapters.ActionButtonDialog;
import app.alerts.CacheProviderFactory;
import app.alerts.SnackbarAlertManager;
import app.auth.environments.ControllerProvider;
import app.auth.environments.EnvironmentAdvancedSettingsViewModel;
import app.auth.environments.EnvironmentManagementActivityMembersInjector;
import app.chart.bar.BarChartViewerInjector;
import adapters.ActionDialogMembersInjector;
import app.barcode.di.AppInjectorHolder;
import app.deeplink.DeepLinkActionFactory;
import app.deeplink.MobileDeepLinkActivityMembersInjector;
import app.auth.environments.SSOReturnActivityMembersInjector;
import app.auth3.AuthIntentRelay;
import app.di2.AuthPinActivitySubcomponent;
import app.di2.CreatePinActivitySubcomponent;
import app.di2.DeepLinkActivityInjectorSubcomponent;
import app.di2.DeepLinkRedirectionInjectorSubcomponent;
import app.di2.EnvironmentManagementInjectorSubcomponent;
import app.di2.LockScreenActivityInjector;
import app.di2.PushNotificationLaunchRedirectionActivitySubcomponent;
import app.push.DismissNotificationReceiverInjector;
import com.zennetec.mobilesky.push.DismissNotificationReceiver;
import app.di2.SSOReturnActivitySubcomponent;
import app.di2.LaunchInjectorSubcomponent;
import app.di2.ServiceClientFactory;
import app.di2.TabsActivitySubcomponent;
import app.environment.EnvironmentManagementHostProvider;
import app.injection.FavoritesSubcomponent;
import androidx.appcompat.app.AppCompatActivity;
import favorites.FavoritesAnalyticsTracker;
import favorites.FavoritesFragment;
import favorites.FavoritesViewModel;
import favorites.LegalPresenterFactory;
import favorites.LegalViewModelMembersInjector;
import app.dialog.PhotoSourceDialog;
import app.dialog.PhotoSourceDialogInjector;
import app.document.fragment.BottomSheetMenuDialog;
import app.emptystate.NetworkSettingsPrompt;
import app.filters.ui.FilterViewModel;
import app.filters.ui.FilterViewModelProvider;
import app.filters.ui.ValueViewModel;
import app.filters.ui.ValueViewModelProvider;
import app.injection2.ContextBoundFactory;
import app.injection2.DebugHelperFactory;
import app.injection2.DebugPreferences;
import app.mention.AtMentionFinder;
import app.permissions.PermissionFacade;
import app.permissions.PermissionFacade_Factory;
import app.permissions.PermissionManager;
import app.permissions.PermissionManager_Factory;
import app.search.ScreenMembersInjector;
import app.search.SearchEditTextPaddingUpdater;
import app.push.SessionViewModelFactory;
import app.resources2.LaunchActivityMembersInjector;
import app.resources2.ServiceMembersInjector;
import app.search.GlobalSearchFragment;
import app.signature.ParameterNameSignatureBottomSheetFragment;
import app.signature.SignatureDialogFragment2;
import app.signature.SignatureDialogFragment;
import app.storage.BannerPreferences;
import app.viewmodel.ViewModelFactory2;
import app.storage.ContextServiceFactory;
import app.storage.EnvironmentPreferencesProvider;
import com.zennetec.mobilesky.LaunchActivity;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.deeplink.DeepLinkLaunchRedirectionActivity;
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.IndoorMapEditStartLocationFragment;
import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.core.views.PlayVideoView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragmentInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileViewInjector;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FileVaultMediaDataSource;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewViewInjector;
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView;
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView;
import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.environments.CameraPreviewView;
import com.zennetec.mobilesky.ui.environments.EnvironmentActionBottomSheetFragment;
import com.zennetec.mobilesky.ui.environments.EnvironmentAdvancedSettingsBottomSheetFragment;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.environments.SSOReturnActivity;
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity_MembersInjector;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity_MembersInjector;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity_MembersInjector;
import com.zennetec.mobilesky.ui.environments.EnvironmentsView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchViewMembersInjector;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardViewInjector;
import com.zennetec.mobilesky.ui.search.SourcesBottomSheetFragment;
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebView;
import com.zennetec.mobilesky.ui.velvirex.AuthenticatedWebViewMembersInjector;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.ActionManagerMembersInjector;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.AppPreferencesProvider;
import com.zennetec.mobilesky.utils.AttachmentHelper;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.LocaleHelper;
import com.zennetec.sdk.analytics.LocaleHelper_Factory;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import factories.ContextFactory;
import firebase.FirebaseComponent;
import grq.GrqView;
import indoormap.attribution.IndoorMapMoreActionsDialog;
import jaldanix.ActionsBottomSheetFragment;
import jaldanix.ActionsBottomSheetInjector;
import java.util.Collections;
import java.util.Map;
import livedata.SingleEventLiveData;
import livedata.SingleEventLiveData_Factory;
import security.KeyEventHandler;
import theme.ActionHandler;
import theme.ThemeColors;
import theming.ThemingComponent;
import ui.signature.AcknowledgementDialog;
import ui.signature.AcknowledgementDialogInjector;
import ui.signature.SignatureCaptureDialog;
import ui.signature.TextEntryDialog;
import ui.signature.TextEntryDialogInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import activity.bundle.BundleOffloaderCallbacks;
import activity.bundle.DebugScreen;
import activity.bundle.DebugScreenFactory;
import activity.bundle.PreferenceHolderFactory;
import activity.bundle.ScreenState;
import activity.bundle.ScreenStateFactory;
import activity.bundle.UtilsConsumer;
import activity.bundle.UtilsConsumerFactory;
import activity.bundle.UtilsHolder;
import activity.bundle.UtilsHolderFactory;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import androidx.lifecycle.LifecycleOwner;
import app.accessibility4.ClipboardHelperFactory;
import app.accessibility4.Clock;
import app.accessibility4.HashUtils;
import app.accessibility4.ResourceCacheFactory;
import app.accessibility4.SessionManagerFactory;
import app.accessibility4.StandaloneService;
import app.auth.environments.DeviceTrustUIManager;
import app.auth.environments.PreferencesFactory;
import app.di2.AlertNotificationChannelFactory;
import app.di2.AnalyticsSessionFactory;
import app.di2.AnalyticsTrackerFactory;
import app.di2.AudioAttributesFactory;
import app.di2.AuthProviderFactory;
import app.di2.BlobDatabaseFactory;
import app.di2.BlobStoreFactory;
import app.di2.DatabaseAccessFactory;
import app.di2.EnvironmentModelFactory;
import app.di2.EnvironmentRepositoryFactory;
import app.di2.EnvironmentsDatabaseFactory;
import app.di2.FileFactory;
import app.di2.GsonFactory;
import app.di2.KeyguardManagerFactory;
import app.di2.LifecycleOwnerFactory;
import app.di2.NotificationChannelFactory;
import app.di2.NotificationManagerFactory;
import app.di2.PreferenceStoreFactory;
import app.di2.PropertiesSingletonFactory;
import app.di2.ResourcesIntFactory;
import app.di2.SchedulerFactory;
import app.di2.SecurityPolicyFactory;
import app.di2.SettingsFactory2;
import app.di2.SettingsFactory3;
import app.di2.StandaloneServiceFactory;
import app.di2.StringProviderFactory2;
import app.di2.UtilsFactory;
import app.document.model.BarcodeScannerParamsSync;
import app.document.model.ClientProviderFactory;
import app.document.model.EnvironmentManager;
import app.document.model.EnvironmentManagerFactory;
import app.environment.AsyncLogoutHandler;
import app.environment.BravoTecManager;
import app.environment.EnvironmentStatusRepository;
import app.environment.EnvironmentSwitchTraceTracker;
import app.geolocation.GeolocationRepository;
import app.geolocation.GeolocationRepositoryFactory;
import app.lifecycle.TimedBackgroundObserver;
import app.push.ActiveNotificationCanceller;
import app.push.NotificationServiceFactory;
import app.registration.DeviceRegistrationManager;
import app.repository.ItemRepository;
import app.resources2.AttachmentCacheCleaner;
import app.resources2.ConfigFactory;
import app.servicenow.ForegroundNotifier;
import app.servicenow.ServiceComponent;
import app.storage.RoomDatabaseFactory;
import app.storage.VaultCleaner;
import app.util.AppDataFactory;
import app.util.ForegroundTracker;
import app.util.SingletonFactory;
import app.util.TimerProvider;
import com.google.gson.Gson;
import com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import com.zennetec.mobilesky.utils.AppVersionUpdater;
import com.zennetec.mobilesky.utils.AsyncParcelableStore;
import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.mobilesky.utils.BundleStore;
import com.zennetec.mobilesky.utils.ByteCache;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.auth.AccountStorage;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import io.reactivex.rxjava3.core.Single;
import java.io.File;
import location.LocationDao;
import qrscanner.config.QrScannerConfigModule_ProvideParamsStoreFactory;
import refresh.RefreshController;
import security.PinlessDeviceGuard;
import theme.ThemeColorsLiveData;
import android.content.ContentResolver;
import android.content.res.Resources;
import app.accessibility4.CrashReportingLogger;
import app.accessibility4.UrlHostResolver;
import app.accessibility4.VideoDataSourceFactory;
import app.auth2.IntentReceiver;
import app.browser2.CollectionPolicy;
import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;
import app.browser2.SettingsProvider;
import app.di2.AnalyticsEventsFactory;
import app.di2.AppFactory;
import app.di2.AppModule;
import analytics.ApplicationLifecycleAnalyticsFactory;
import app.di2.AppScopeFactory;
import app.injection3.PresenterFactory;
import app.di2.LocalStoreFactory;
import app.di2.CallbackFactory;
import app.di2.ContentResolverFactory;
import app.di2.CoreServiceFactory;
import app.di2.DebugManagerFactory;
import app.di2.ResourcesFactory;
import app.di2.ServerUrlFactory;
import app.di2.ServiceNowInitializer;
import app.di2.ServiceProviderFactory;
import app.di2.SessionManagerFactory2;
import app.di2.UserPreferencesFactory;
import app.di2.WidgetFactory;
import app.injection3.DebugDrawerRepository;
import app.injection3.FirebaseTracker;
import app.injection3.PerformanceTrackerFacade;
import app.injection3.TraceRouter;
import app.preferences.PreferenceStore;
import app.resources2.AdaptiveAuthProvider;
import app.resources2.AppDelegate;
import app.resources2.AppInfoFactory;
import app.resources2.FeatureFlags;
import app.resources2.LProviderSingleton;
import app.servicenow.ApiTracker;
import app.servicenow.AuthMetaData;
import app.servicenow.AuthMetaDataProvider;
import app.servicenow.DurationTracker;
import app.servicenow.HttpRecordListener;
import app.servicenow.ReleaseCodename;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import com.google.firebase.perf.FirebasePerformance;
import com.zennetec.firebase.FirebaseIdHelper;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import dagger.internal.DelegateFactory;

public final class DaggerAppComponent {

    public static AppComponent.AppComponentFactory factory() {
        return new AppComponentFactoryImpl();
    }

    private static final class AppComponentFactoryImpl implements AppComponent.AppComponentFactory {
        @Override
        public AppComponent create(Application application, ThemingComponent themingComponent,
                AppInjectorHolder barcodeComponent, FirebaseComponent firebaseComponent,
                app.browser2.AppComponent mamComponent, ApplicationComponent applicationMAMComponent) {
            Preconditions.checkNotNull(application);
            Preconditions.checkNotNull(themingComponent);
            Preconditions.checkNotNull(barcodeComponent);
            Preconditions.checkNotNull(firebaseComponent);
            Preconditions.checkNotNull(mamComponent);
            Preconditions.checkNotNull(applicationMAMComponent);
            return new AppComponentImpl(application, themingComponent, barcodeComponent,
                    firebaseComponent, mamComponent, applicationMAMComponent);
        }
    }

    private static final class LaunchInjectorBuilderFactory implements LaunchInjectorSubcomponent.LaunchInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private LaunchInjectorBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public LaunchInjectorSubcomponent create(LaunchActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new LaunchInjectorSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class LaunchInjectorSubcomponentImpl implements LaunchInjectorSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final LaunchInjectorSubcomponentImpl launchInjectorSubcomponentImpl = this;

        private LaunchInjectorSubcomponentImpl(AppComponentImpl appComponentImpl, LaunchActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(LaunchActivity arg0) {
            injectLaunchActivity(arg0);
        }

        private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            LaunchActivityMembersInjector.injectG(instance, appComponentImpl.analyticsEventTrackerProvider);
            LaunchActivityMembersInjector.injectJ(instance, LocalStoreFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider).get());
            LaunchActivityMembersInjector.injectC(instance, appComponentImpl.serviceNowManagerProvider.get());
            LaunchActivityMembersInjector.injectH3(instance, appComponentImpl.performanceTrackerFacadeProvider.get());
            LaunchActivityMembersInjector.injectB5(instance, appComponentImpl.viewModelFactory2());
            LaunchActivityMembersInjector.injectD(instance, appComponentImpl.appPreferencesProvider.get());
            LaunchActivityMembersInjector.injectI(instance, new NetworkSettingsPrompt(appComponentImpl.themeColorsProvider));
            LaunchActivityMembersInjector.injectL(instance, DeepLinkActionFactory.newInstance());
            LaunchActivityMembersInjector.injectN(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            LaunchActivityMembersInjector.injectO(instance, new ActionHandler());
            LaunchActivityMembersInjector.injectP(instance, ContextFactory.provide(appComponentImpl.provideContextProvider.get()));
            LaunchActivityMembersInjector.injectE3(instance, appComponentImpl.pinManagerProvider.get());
            LaunchActivityMembersInjector.injectF3(instance, appComponentImpl.offlineModeControllerProvider.get());
            LaunchActivityMembersInjector.injectK(instance, appComponentImpl.linkManagerProvider.get());
            LaunchActivityMembersInjector.injectQ(instance, appComponentImpl.referrerChecker());
            return instance;
        }
    }

    private static final class EnvironmentManagementInjectorBuilderFactory implements EnvironmentManagementInjectorSubcomponent.EnvironmentManagementInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private EnvironmentManagementInjectorBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public EnvironmentManagementInjectorSubcomponent create(EnvironmentManagementActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new EnvironmentManagementInjectorSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class EnvironmentManagementInjectorSubcomponentImpl implements EnvironmentManagementInjectorSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final EnvironmentManagementInjectorSubcomponentImpl environmentManagementInjectorSubcomponentImpl = this;

        private EnvironmentManagementInjectorSubcomponentImpl(AppComponentImpl appComponentImpl, EnvironmentManagementActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(EnvironmentManagementActivity arg0) {
            injectEnvironmentManagementActivity(arg0);
        }

        private EnvironmentManagementActivity injectEnvironmentManagementActivity(EnvironmentManagementActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            EnvironmentManagementActivityMembersInjector.injectOfflineObserver(instance, OfflineFeatureLifecycleObserverFactory.create(appComponentImpl, instance));
            EnvironmentManagementActivityMembersInjector.injectEnvironmentModel(instance, appComponentImpl.demoEnvironmentProvider.get());
            EnvironmentManagementActivityMembersInjector.injectAccount(instance, appComponentImpl.environmentManagerProvider.get());
            EnvironmentManagementActivityMembersInjector.injectUtils(instance, appComponentImpl.appPreferencesProvider.get());
            EnvironmentManagementActivityMembersInjector.injectTracker(instance, SessionViewModelFactory.newInstance(appComponentImpl.permissionManagerProvider.get()));
            EnvironmentManagementActivityMembersInjector.injectStateLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            EnvironmentManagementActivityMembersInjector.injectViewState(instance, new ActionHandler());
            EnvironmentManagementActivityMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            EnvironmentManagementActivityMembersInjector.injectConfigHolder(instance, new ErrorDisplayHelperProvider(appComponentImpl).get());
            EnvironmentManagementActivityMembersInjector.injectFlagProvider(instance, new BravoTecEnabledFlagProvider(appComponentImpl));
            EnvironmentManagementActivityMembersInjector.injectCoordinator(instance, appComponentImpl.offlineModeControllerProvider.get());
            EnvironmentManagementActivityMembersInjector.injectRouter(instance, appComponentImpl.deepLinkHandlerProvider.get());
            return instance;
        }
    }

    // The instance screens' fragments (the list and the add form) and what they are given.
    private static final class EnvironmentsSubcomponentFactory implements app.injection.EnvironmentsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private EnvironmentsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.EnvironmentsSubcomponent create(com.zennetec.mobilesky.ui.environments.EnvironmentsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new EnvironmentsSubcomponentImpl(appComponentImpl);
        }
    }

    private static final class EnvironmentsSubcomponentImpl implements app.injection.EnvironmentsSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private EnvironmentsSubcomponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(com.zennetec.mobilesky.ui.environments.EnvironmentsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectConfig(instance, new com.zennetec.mobilesky.ui.environments.EnvironmentsAdapter2(appComponentImpl.themeColorsProvider, appComponentImpl.resourcesProvider.get(), new BravoTecEnabledFlagProvider(appComponentImpl)));
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectBus(instance, new NetworkSettingsPrompt(appComponentImpl.themeColorsProvider));
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectClient(instance, appComponentImpl.networkStateMonitorProvider.get());
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectEnvironmentModel(instance, appComponentImpl.demoEnvironmentProvider.get());
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectSessionHolder(instance, new ErrorDisplayHelperProvider(appComponentImpl).get());
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectHandler(instance, HandlerModule.provideHandler(appComponentImpl.applicationModule));
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectUtils(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectRouter(instance, appComponentImpl.serviceNowManagerProvider.get());
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectStateProvider(instance, appComponentImpl.themeColorsProvider);
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectStateLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectMonitor(instance, appComponentImpl.themedDialogBuilderProvider.get());
            app.auth.environments.EnvironmentListFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
        }
    }

    private static final class EnvironmentFormSubcomponentFactory implements app.injection.EnvironmentFormSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private EnvironmentFormSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.EnvironmentFormSubcomponent create(com.zennetec.mobilesky.ui.environments.EnvironmentFormFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new EnvironmentFormSubcomponentImpl(appComponentImpl);
        }
    }

    private static final class EnvironmentFormSubcomponentImpl implements app.injection.EnvironmentFormSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private EnvironmentFormSubcomponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(com.zennetec.mobilesky.ui.environments.EnvironmentFormFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            com.zennetec.mobilesky.ui.environments.EnvironmentFormFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            com.zennetec.mobilesky.ui.environments.EnvironmentFormFragmentInjector.injectSettingsProvider(instance, appComponentImpl.themeColorsProvider);
            com.zennetec.mobilesky.ui.environments.EnvironmentFormFragmentInjector.injectAuthManager(instance, appComponentImpl.performanceTrackerFacadeProvider.get());
            com.zennetec.mobilesky.ui.environments.EnvironmentFormFragmentInjector.injectNavigator(instance, new ErrorDisplayHelperProvider(appComponentImpl).get());
            // The advanced button's flag: which one is not named; the debug build flag (FeatureFlags.enabled) is taken.
            com.zennetec.mobilesky.ui.environments.EnvironmentFormFragmentInjector.injectShowAdvancedButton(instance, new AppComponentImpl.DebugBuildFlagProvider(appComponentImpl.featureFlagsProvider).get());
            com.zennetec.mobilesky.ui.environments.EnvironmentFormFragmentInjector.injectState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
        }
    }

    // The params screen and its multi-entry screens.
    private static final class ParamsActivityInjectorBuilder implements app.di2.ParamsActivityInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        private ParamsActivityInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.ParamsActivityInjector create(com.zennetec.mobilesky.ui.params.ParamsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new ParamsActivityInjectorImpl(appComponentImpl);
        }
    }

    private static final class ParamsActivityInjectorImpl implements app.di2.ParamsActivityInjector {
        private final AppComponentImpl appComponentImpl;

        private ParamsActivityInjectorImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(com.zennetec.mobilesky.ui.params.ParamsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
        }
    }

    private static final class ParamsMultiEntrySubcomponentFactory implements app.injection.ParamsMultiEntrySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ParamsMultiEntrySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ParamsMultiEntrySubcomponent create(com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ParamsMultiEntrySubcomponentImpl(appComponentImpl);
        }
    }

    private static final class ParamsMultiEntrySubcomponentImpl implements app.injection.ParamsMultiEntrySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private ParamsMultiEntrySubcomponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.setViewModelFactory(appComponentImpl.viewModelFactory2());
            instance.setPermissionHelper(appComponentImpl.permissionManagerProvider.get());
            instance.setThemeColorsLiveData(appComponentImpl.themeColorsLiveDataProvider.get());
            instance.setFileVault(appComponentImpl.fileVaultProvider.get());
            instance.setOfflineModeTracker(appComponentImpl.offlineModeControllerProvider.get());
            // The mobile properties' only store (MobilePropertiesStore): the date rows' UTC flag stays at its default.
            instance.setInputFormScreenPropertyProvider(new app.settings.props.MobilePropertiesStore());
            instance.setParamsAccessibility(new com.zennetec.mobilesky.ui.params.ParamAccessibilityHelper(appComponentImpl.resourcesProvider.get()));
            instance.setDarkLiveDataProvider(appComponentImpl.isDarkProvider.get());
        }
    }

    private static final class ParamsMultiEntryReviewSubcomponentFactory implements app.injection.ParamsMultiEntryReviewSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ParamsMultiEntryReviewSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ParamsMultiEntryReviewSubcomponent create(com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ParamsMultiEntryReviewSubcomponentImpl(appComponentImpl);
        }
    }

    private static final class ParamsMultiEntryReviewSubcomponentImpl implements app.injection.ParamsMultiEntryReviewSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private ParamsMultiEntryReviewSubcomponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.setViewModelFactory(appComponentImpl.viewModelFactory2());
            instance.setThemeColorsLiveData(appComponentImpl.themeColorsLiveDataProvider.get());
        }
    }

    // The parameter form (ParameterActivity: a record action's or a report's inputs) and the screens it opens; the form's
    // view model shares one parameter document store, input store and reference list pager per form.
    private static final class ParameterActivityInjectorBuilder implements app.di2.ParameterActivityInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        private ParameterActivityInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.ParameterActivityInjector create(com.zennetec.mobilesky.parameter.ParameterActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
                app.injection.app.ParameterActivityMembersInjector.create(appComponentImpl.analyticsEventTrackerProvider, () -> OfflineFeatureLifecycleObserverFactory.create(appComponentImpl, instance),
                        () -> new com.zennetec.mobilesky.parameter.FragmentNavigator(instance.getSupportFragmentManager()), appComponentImpl.securityPolicyProvider,
                        appComponentImpl.themeColorsLiveDataProvider, ActionHandler::new, appComponentImpl::viewModelFactory2).injectMembers(instance);
            };
        }
    }

    /** The photo search: its screen (the Cloud Vision call) and its label chips. */
    private static final class PhotoSearchInjectors {
        private static app.di2.ImageUploadActivityInjector.Builder photo(AppComponentImpl appComponentImpl) {
            return arg0 -> instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                Context context = appComponentImpl.provideContextProvider.get();
                instance.visionService = new imagerecognition.GoogleVisionService(appComponentImpl.serverPropertiesPreferencesProvider,
                        app.di2.StorageFactory.proxyProvide(appComponentImpl.appModule), new com.zennetec.mobilesky.utils.SignatureHasher(context,
                        context.getPackageManager(), app.di2.DigestFactory.create(appComponentImpl.appModule)), kotlinx.coroutines.Dispatchers.getIO());
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            };
        }

        private static app.di2.ActivitySubcomponent.Builder labels(AppComponentImpl appComponentImpl) {
            return arg0 -> instance -> app.emptystate.LiveDataInjector.create(appComponentImpl::dispatchingAndroidInjectorOfObject,
                    appComponentImpl.themeColorsLiveDataProvider).injectMembers(instance);
        }
    }

    private static final class ParameterFormInjectors {
        private static AndroidInjector.Factory<report.choice.ChoiceSelectionFragment> choice(AppComponentImpl appComponentImpl) {
            return arg0 -> instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
                instance.themeColors = appComponentImpl.themeColorsProvider;
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
                instance.mainThreadHandler = new android.os.Handler(android.os.Looper.getMainLooper());
            };
        }

        private static AndroidInjector.Factory<referencelist.ReferenceListFragment> referenceList(AppComponentImpl appComponentImpl) {
            return arg0 -> instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.settings.props.MobilePropertiesStore properties = new app.settings.props.MobilePropertiesStore();
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
                instance.mainThreadHandler = new android.os.Handler(android.os.Looper.getMainLooper());
                instance.referenceListHelper = new referencelist.ReferenceListObserver();
                instance.apiVersionProvider = appComponentImpl.releaseCodenameProvider;
                instance.singleSelectReferenceListAdapter = new referencelist.PagedReferenceListAdapter(appComponentImpl.themeColorsProvider, appComponentImpl.analyticsEventTrackerProvider, properties);
                instance.multiSelectReferenceListAdapter = new referencelist.ReferenceListAdapter(appComponentImpl.themeColorsProvider, appComponentImpl.analyticsEventTrackerProvider, properties);
                instance.selectedItemWithDisplayValueAdapter = new referencelist.SelectedReferenceListAdapter(appComponentImpl.themeColorsProvider, appComponentImpl.offlineModeControllerProvider.get());
                instance.selectedItemWithItemViewsAdapter = new referencelist.ReferenceListAdapter3(appComponentImpl.themeColorsProvider, appComponentImpl.analyticsEventTrackerProvider, properties);
            };
        }

        private static AndroidInjector.Factory<app.signature.SignatureFragment> signature(AppComponentImpl appComponentImpl) {
            return arg0 -> instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
                instance.fileVault = appComponentImpl.fileVaultProvider.get();
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            };
        }

        /** The form's and its barcode screens' alert dialogs, themed light or dark as the app is. */
        private static app.dialogs2.AlertDialogFactory alertDialogs(AppComponentImpl c) {
            return new app.dialogs2.AlertDialogFactory(new app.resources2.ThemedDialogBuilder(c.isDarkProvider.get()));
        }

        /** The form (a record action's or a report's inputs): its pages, sections and input rows, the reservation rows through the conductor. */
        private static AndroidInjector.Factory<app.injection.app.ParameterTemplateFragment> form(AppComponentImpl c) {
            return arg0 -> instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjectorOfObject());
                app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(c.resourcesProvider.get()));
                app.attachment.ViewModelInjector.injectApplication(instance, c.application);
                app.attachment.ViewModelInjector.injectCacheDir(instance, c.attachmentsDirProvider.get());
                app.attachment.ViewModelInjector.injectRepository(instance, c.debugPreferences());
                app.attachment.ViewModelInjector.injectIntentFactory(instance, c.intentFactoryProvider.get());
                app.attachment.ViewModelInjector.injectPreferences(instance, c.snackbarAlertManagerProvider.get());
                app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
                app.attachment.ViewModelInjector.injectScheduler(instance, c.offlineModeControllerProvider.get());
                app.attachment.ViewModelInjector.injectDispatcher(instance, Preconditions.checkNotNullFromComponent(c.themingComponent.themeProvider()));
                app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(c.attachmentOptionsControllerProvider.get(), c.provideContextProvider.get(), c.attachmentsDirProvider.get()));
                app.settings.props.MobilePropertiesStore properties = new app.settings.props.MobilePropertiesStore();
                app.dialogs2.AlertDialogFactory dialogs = alertDialogs(c);
                Provider<android.os.Handler> handler = () -> new android.os.Handler(android.os.Looper.getMainLooper());
                Provider<androidx.fragment.app.FragmentManager> fragmentManager = () -> instance.requireActivity().getSupportFragmentManager();
                Provider<app.barcode.multiscan.InputAdapter> scanAdapter = () -> new app.barcode.multiscan.InputAdapter(c.themeColorsProvider.get());
                Provider<app.barcode.multiscan.InputGroupAdapter> reviewAdapter = () -> new app.barcode.multiscan.InputGroupAdapter(c.themeColorsProvider.get());
                Provider<app.indoormap.parameters.ParameterTemplateAdapter> inputs = () -> app.indoormap.parameters.ScreenPresenterFactory.provideInstance(c.fileVaultProvider.get(), c.offlineModeControllerProvider.get(),
                        () -> new referencelist.PagedReferenceListAdapter(c.themeColorsProvider, c.analyticsEventTrackerProvider, properties), scanAdapter, reviewAdapter, c.performanceTraceControllerProvider.get(),
                        c.themeColorsLiveDataProvider.get(), c.isDarkProvider.get(), c.releaseCodenameProvider, reservationConductor(c), handler.get(), new referencelist.ReferenceListObserver(),
                        new app.barcode.QrScannerBinder(), new app.barcode.multiscan.ScanViewBinder(), c::viewModelFactory2, fragmentManager, new app.barcode.multiscan.BottomSheetController(), properties,
                        new app.dialogs2.ValueLayoutBinder(c.resourcesProvider.get()), dialogs, input.form.NumberInputValidatorFactory.create());
                Provider<app.indoormap.parameters.SectionListAdapter> sections = () -> app.indoormap.parameters.DetailPresenterFactory.provideInstance(inputs, scanAdapter, reviewAdapter, new app.barcode.multiscan.ScanViewBinder(),
                        c::viewModelFactory2, fragmentManager, new app.barcode.multiscan.BottomSheetController(), c.themeColorsLiveDataProvider.get(), handler.get());
                app.input.bridge.ClientScriptLogger scriptLogger = app.input.bridge.ActivityFactory.provide(c.fileVaultProvider.get(), c.provideContextProvider.get(), c.intentFactoryProvider.get(), app.resources2.AppDispatchers.getDefault(), c.serviceNowManagerProvider.get());
                app.injection.app.MainActivityMembersInjector.create(() -> new alert.AlertSummaryFormatter(c.resourcesProvider.get()), c.releaseCodenameProvider, c.analyticsEventTrackerProvider, () -> scriptLogger,
                        () -> new app.dialogs2.CalendarFactory(properties), c.fileVaultProvider, () -> properties, c.offlineModeControllerProvider, () -> dialogs,
                        () -> new app.indoormap.parameters.PageListAdapter(sections, c.themeColorsProvider.get(), c.fileVaultProvider.get(), new app.pages.PageReuseChecker(), dialogs, c.offlineModeControllerProvider.get()),
                        c.performanceTraceControllerProvider, c.permissionFacadeProvider, c.appPreferencesProvider, () -> scriptLogger,
                        () -> new app.util.MessageBannerBinder(c.snackbarAlertManagerProvider.get(), c.offlineModeControllerProvider.get()), c.themeColorsProvider, c.themeColorsLiveDataProvider,
                        () -> new app.injection.app.DetailedErrorPresenter(new app.error.ErrorPresenter(), c.themeColorsProvider), c::viewModelFactory2).injectMembers(instance);
            };
        }

        /** The reservation map's conductor (the form's reservation rows): one SGV item cache for the template's places and their cards. */
        private static indoormap.reservation.conductor.IndoorMapReservationConductorImpl reservationConductor(AppComponentImpl c) {
            app.sgv.cache.SgvItemCache sgvItems = c.reservationSgvItemCacheProvider.get();
            indoormap.reservation.conductor.LocationPickerViews views = new indoormap.reservation.conductor.LocationPickerViews();
            reservation.inject.ReservationDataFactory reservationData = new reservation.inject.ReservationDataFactory();
            return new indoormap.reservation.conductor.IndoorMapReservationConductorImpl(new app.parametermap.CustomMapViewModelFactory(), new app.parametermap.CustomMapBinderFactory(),
                    reservationPseudoFragments(c, sgvItems, reservationData), new com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragmentFactory(),
                    new app.parametermap.CustomMapViewModelProvider(), reservationData, new writeback.ParameterScreenWritebackManagerFactory(),
                    new indoormap.reservation.conductor.IndoorMapErrorPresenterImpl(views), new app.ui2.DefaultDispatcherProvider(), c.themeColorsLiveDataProvider.get(),
                    new app.map.provider.MapProviderResolverImpl(), new usecase.CreateInitialMapInitModelsUseCase(new app.indoormap.template.ReservationTemplateConverter(sgvItems, new indoor.fentelin.DefaultReservationTemplateMapper())), views);
        }

        /** The reservation map's screen parts (ReservationFragment's and the conductor's), its map on the session's instance and tokens. */
        private static reservation.inject.IndoorMapReservationPseudoFragmentFactory reservationPseudoFragments(AppComponentImpl c, app.sgv.cache.SgvItemCache sgvItems,
                reservation.inject.ReservationDataFactory reservationData) {
            providers.AuthTokenProvider tokens = new com.zennetec.mobilesky.indoorMap.domain.authentication.AuthTokenProviderImpl(
                    new com.zennetec.mobilesky.indoorMap.domain.authentication.AuthManagerProviderImpl(c.serviceNowManagerProvider.get()), c.deviceRegistrationManagerProvider.get(), "glide_tdn_tkn");
            return new reservation.inject.IndoorMapReservationPseudoFragmentFactory(new app.indoormap.floorselector.FloorSelectorViewBinder(),
                    new reservation.PoiViewBinder(new sgv.cards.SgvCardFactoryImpl(sgvItems, c.themeColorsProvider, c.analyticsEventTrackerProvider, new app.settings.props.MobilePropertiesStore()),
                            event -> logging.Logger.log(String.valueOf(event)), c.themeColorsLiveDataProvider.get()),
                    new animation.AnimationHelper(), c.themeColorsLiveDataProvider.get(), reservationData, new reservation.ReservationsMapControllerImpl(c.serviceNowManagerProvider, tokens, c.themeColorsProvider),
                    new mapinfo.MapLegendHandler(), new mapinfo.MapAttributionHandler(), new app.accessibility3.BottomSheetAccessibilityBinder(c.application), c.documentRepositoryProvider.get(), c.isDarkProvider.get());
        }

        /** The reservation map in full screen (the conductor's modal path): its cards read the cache the conductor fills. */
        private static app.injection.ReservationSubcomponent.Factory reservation(AppComponentImpl c) {
            return arg0 -> instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjectorOfObject());
                reservation.inject.ReservationInjector.create(() -> reservationPseudoFragments(c, c.reservationSgvItemCacheProvider.get(), new reservation.inject.ReservationDataFactory()),
                        config.ReservationConfig::new, writeback.ParameterScreenWritebackManagerFactory::new, c.themeColorsLiveDataProvider, c::viewModelFactory2).injectMembers(instance);
            };
        }

        /** The reservation map's wrapper (a form's custom map input opened full screen): the conductor shows the map its template's provider names. */
        private static app.injection.IndoorMapReservationWrapperSubcomponent.Factory reservationWrapper(AppComponentImpl c) {
            return arg0 -> instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjectorOfObject());
                instance.viewModelFactory = c.viewModelFactory2();
                instance.indoorMapReservationConductor = reservationConductor(c);
            };
        }

        /** A form's custom map input picked on its map (the conductor's modal for a Mappedin template). */
        private static AndroidInjector.Factory<app.parametermap.CustomMapModalFragment> customMapModal(AppComponentImpl c) {
            return arg0 -> instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjectorOfObject());
                instance.viewModelFactory = c.viewModelFactory2();
                instance.themeColorsLiveData = c.themeColorsLiveDataProvider.get();
            };
        }

        /** A form's barcode input scanned full screen. */
        private static AndroidInjector.Factory<app.barcode.BarcodeScanFragment> barcode(AppComponentImpl c) {
            return arg0 -> instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjectorOfObject());
                instance.themeColorsLiveData = c.themeColorsLiveDataProvider.get();
                instance.viewModelFactory = c.viewModelFactory2();
                instance.barcodeSingleScanHelper = new app.barcode.QrScannerBinder();
                instance.parameterDialogHelper = alertDialogs(c);
                instance.permissionFacade = c.permissionFacadeProvider.get();
            };
        }

        /** A form's group of barcode inputs scanned full screen; its scanner goes in the screen's own container. */
        private static AndroidInjector.Factory<app.barcode.multiscan.BarcodeMultiScanFragment> multiScan(AppComponentImpl c) {
            return arg0 -> instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, c.dispatchingAndroidInjectorOfObject());
                instance.viewModelFactory = c.viewModelFactory2();
                instance.parameterDialogHelper = alertDialogs(c);
                instance.themeColorsLiveData = c.themeColorsLiveDataProvider.get();
                instance.parameterViewModel = new androidx.lifecycle.ViewModelProvider(instance.requireActivity(), c.viewModelFactory2()).get(app.injection.app.ParameterViewModel.class);
                instance.barcodeMultiScanHelper = new app.barcode.multiscan.ScanViewBinder();
                instance.barcodeBottomSheetManager = new app.barcode.multiscan.BottomSheetController();
                instance.permissionFacade = c.permissionFacadeProvider.get();
                instance.scanAdapter = new app.barcode.multiscan.InputAdapter(c.themeColorsProvider.get());
                instance.reviewAdapter = new app.barcode.multiscan.InputGroupAdapter(c.themeColorsProvider.get());
                instance.fragmentManagerProvider = instance::getChildFragmentManager;
            };
        }

        /** The form's view model (AppFactory's arguments, in its order), with the attachment members as the others'. */
        private static app.injection.app.ParameterViewModel parameterViewModel(AppComponentImpl c) {
            Provider<app.document.model.ParameterDocumentViewModel> documents = DoubleCheck.provider(c.parameterDocumentViewModelProvider);
            Provider<app.document.model.ReferenceListPager> pager = DoubleCheck.provider(app.document.model.ServiceFactory.create(c.documentRulesProcessorProvider, c.releaseCodenameProvider,
                    app.di2.ScopedServiceFactory.create(c.appModule, c.offlineModeControllerProvider, () -> new app.servicenow.ServerSource(c.restClientProvider.get()),
                            () -> app.offline2.OfflineScriptServiceFactory.newInstance(c.serviceNowManagerProvider.get().getEnvironment().userSession.get(), c.serviceNowManagerProvider.get().getEnvironment().dataSync.get())),
                    () -> new com.zennetec.mobilesky.utils.SgvItemsBuilder(c.serverPropertiesPreferencesProvider)));
            Provider<app.document.model.ParameterScreenViewModel> inputs = c.parameterScreenViewModelProvider;
            app.settings.props.MobilePropertiesStore properties = new app.settings.props.MobilePropertiesStore();
            app.injection.app.ParameterViewModel instance = app.injection.app.AppFactory.newInstance(c.application, pager.get(), documents.get(), inputs.get(), app.document.model.ModelFactory.create(documents).get(),
                    new AppComponentImpl.DebugBuildFlagProvider(c.featureFlagsProvider), com.zennetec.mobilesky.utils.SingletonFactory.create(), app.di2.CalendarFactory.create(c.appModule), c.gpsDocumentGateProvider.get(),
                    app.injection.app.ServiceFactory.create(inputs, documents, pager).get(), c.resourcesProvider.get(), c.performanceTraceControllerProvider.get(), c.releaseCodenameProvider,
                    c.analyticsEventTrackerProvider, app.di2.OfflineStoreFactory.create(c.appModule, c.serviceNowManagerProvider), c.offlineModeControllerProvider.get(), properties,
                    c.fileVaultProvider.get(), app.di2.ProfileFactory.create(c.appModule, c.serviceNowManagerProvider).get(), c.gsonProvider.get(), app.input.bridge.HelperProvider.create(),
                    app.input.bridge.ModelProvider.create(), new app.input.bridge.ScriptLogBridgeFactory(app.input.bridge.ActivityFactory.provide(c.fileVaultProvider.get(), c.provideContextProvider.get(), c.intentFactoryProvider.get(), app.resources2.AppDispatchers.getDefault(), c.serviceNowManagerProvider.get())),
                    app.input.bridge.ParserProvider.create(), new com.zennetec.sdk.analytics.ActionTracker(c.analyticsEventTrackerProvider.get()),
                    app.factory.MenuFactory.newInstance(new app.factory.TemplateViewHolder(c.themeColorsProvider, c.analyticsEventTrackerProvider, properties), new app.factory.BottomSheetContentDescriber(c.themeColorsProvider, c.analyticsEventTrackerProvider, properties),
                            new app.factory.ScreenHelper(c.themeColorsProvider, c.offlineModeControllerProvider.get())),
                    input.form.NumberInputValidatorFactory.create());
            c.injectAttachmentUploadViewModel(instance);
            return instance;
        }
    }

    // An image param's picker (ParamsActivity's ImageParameterMediator listener).
    private static final class ImageInputSubcomponentFactory implements app.injection.ImageInputSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ImageInputSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ImageInputSubcomponent create(com.zennetec.mobilesky.ui.params.input.image.ImageInputFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.setViewModelFactory(appComponentImpl.viewModelFactory2());
                instance.setFileVault(appComponentImpl.fileVaultProvider.get());
            };
        }
    }

    // A list or search-list param's input (ParamsActivity's list states).
    private static final class ParamsDetailSubcomponentFactory implements app.injection.ParamsDetailSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ParamsDetailSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ParamsDetailSubcomponent create(app.paramlist.ParamsDetailFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
            };
        }
    }

    // The params list (ParamsFragment) and the filter screen's time picker.
    private static final class ParamsSubcomponentFactory implements app.injection.ParamsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ParamsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ParamsSubcomponent create(com.zennetec.mobilesky.ui.params.ParamsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.setViewModelFactory(appComponentImpl.viewModelFactory2());
                instance.setThemeColorsLiveData(appComponentImpl.themeColorsLiveDataProvider.get());
                instance.setFileVault(appComponentImpl.fileVaultProvider.get());
                instance.setOfflineModeTracker(appComponentImpl.offlineModeControllerProvider.get());
                instance.setInputFormScreenPropertyProvider(new app.settings.props.MobilePropertiesStore());
                instance.setParamsAccessibility(new com.zennetec.mobilesky.ui.params.ParamAccessibilityHelper(appComponentImpl.resourcesProvider.get()));
                instance.setDarkLiveDataProvider(appComponentImpl.isDarkProvider.get());
            };
        }
    }

    private static final class TimePickerFilterDialogInjectorFactory implements AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.TimePickerFilterDialog> {
        private final AppComponentImpl appComponentImpl;

        private TimePickerFilterDialogInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.filters.TimePickerFilterDialog> create(com.zennetec.mobilesky.ui.documents.templates.filters.TimePickerFilterDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.themeColors = appComponentImpl.themeColorsProvider.get();
                instance.isDark = appComponentImpl.isDarkProvider.get();
            };
        }
    }

    // The location settings' time dialog (GeolocationSettingsActivity's remaining time).
    private static final class GeolocationTimeDialogInjectorFactory implements AndroidInjector.Factory<geolocation.GeolocationTimeDialog> {
        private final AppComponentImpl appComponentImpl;

        private GeolocationTimeDialogInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<geolocation.GeolocationTimeDialog> create(geolocation.GeolocationTimeDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.themeColors = appComponentImpl.themeColorsProvider.get();
                instance.isDark = appComponentImpl.isDarkProvider.get();
                instance.geolocationPreferences = appComponentImpl.geolocationPreferencesProvider.get();
            };
        }
    }

    // A detailed error's dialog (ErrorPresenter.showError's "Show details") and the stack trace screen it opens.
    private static final class ErrorDetailDialogInjectorFactory implements AndroidInjector.Factory<app.error.ErrorDetailDialog> {
        private final AppComponentImpl appComponentImpl;

        private ErrorDetailDialogInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.error.ErrorDetailDialog> create(app.error.ErrorDetailDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return app.error.ModelMembersInjector.create(appComponentImpl::dispatchingAndroidInjectorOfObject, appComponentImpl.themedDialogBuilderProvider)::injectMembers;
        }
    }

    private static final class StackTraceActivitySubcomponentBuilder implements app.di2.StackTraceActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private StackTraceActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.environments.StackTraceActivity> create(com.zennetec.mobilesky.ui.environments.StackTraceActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.auth.environments.StackTraceActivityMembersInjector.create(appComponentImpl.intentFactoryProvider, appComponentImpl.securityPolicyProvider,
                        appComponentImpl.themeColorsLiveDataProvider, ActionHandler::new).injectMembers(instance);
            };
        }
    }

    // The date filter's picker (FilterActivity.applyFilter).
    private static final class MaterialDatePickerFragmentInjectorFactory implements AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment> {
        private final AppComponentImpl appComponentImpl;

        private MaterialDatePickerFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment> create(com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.themeColors = appComponentImpl.themeColorsProvider.get();
                instance.isDark = appComponentImpl.isDarkProvider.get();
            };
        }
    }

    // The duration filter's picker (FilterActivity.showFilter).
    private static final class FilterDurationPickerInjectorFactory implements AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerDialogFragment> {
        private final AppComponentImpl appComponentImpl;

        private FilterDurationPickerInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerDialogFragment> create(com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.themeColors = appComponentImpl.themeColorsProvider.get();
                instance.serviceNow = appComponentImpl.serviceNowManagerProvider.get();
            };
        }
    }

    // The filter screen that a list's filter action opens (FilterActivity), its backend filter screen, the
    // filter list and a list filter's values (ParamListFragment).
    private static final class FilterActivityInjectorBuilder implements app.di2.FilterActivityInjectorSubcomponent.FilterActivityInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private FilterActivityInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity> create(com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
                com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivityMembersInjector.create(appComponentImpl::viewModelFactory2, ActionHandler::new, appComponentImpl.themeColorsProvider, appComponentImpl.securityPolicyProvider, appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.offlineModeControllerProvider, () -> new alert.AlertSummaryFormatter(appComponentImpl.resourcesProvider.get()), appComponentImpl.tabBarViewModelProvider()).injectMembers(instance);
            };
        }
    }

    private static final class DocumentFilterSubcomponentFactory implements app.injection.DocumentFilterSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DocumentFilterSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment> create(com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragmentMembersInjector.injectConfigLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            };
        }
    }

    private static final class FilterListFragmentInjectorFactory implements AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.FilterListFragment> {
        private final AppComponentImpl appComponentImpl;

        private FilterListFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.filters.FilterListFragment> create(com.zennetec.mobilesky.ui.documents.templates.filters.FilterListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                com.zennetec.mobilesky.ui.documents.templates.filters.FilterListFragmentMembersInjector.injectThemeColorsProvider(instance, appComponentImpl.themeColorsProvider);
                com.zennetec.mobilesky.ui.documents.templates.filters.FilterListFragmentMembersInjector.injectPerformanceTraceRepository(instance, appComponentImpl.performanceTrackerFacadeProvider.get());
                com.zennetec.mobilesky.ui.documents.templates.filters.FilterListFragmentMembersInjector.injectServerPropertiesRepo(instance, appComponentImpl.serverPropertiesPreferencesProvider.get());
                // The mobile properties' only store (MobilePropertiesStore): the date filters' formats stay at their defaults.
                com.zennetec.mobilesky.ui.documents.templates.filters.FilterListFragmentMembersInjector.injectFilterPropertyProvider(instance, new app.settings.props.MobilePropertiesStore());
            };
        }
    }

    private static final class ValueListFragmentInjectorFactory implements AndroidInjector.Factory<app.filters.ui.ValueListFragment> {
        private final AppComponentImpl appComponentImpl;

        private ValueListFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.filters.ui.ValueListFragment> create(app.filters.ui.ValueListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.filters.ui.ValueListFragmentMembersInjector.injectAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
                app.filters.ui.ValueListFragmentMembersInjector.injectStateData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                app.filters.ui.ValueListFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            };
        }
    }

    // The side filter panel of a list screen without the filter screen (the calendar list) and a filter's search in it.
    private static final class FilterHostFragmentInjectorFactory implements AndroidInjector.Factory<app.filters.ui.FilterHostFragment> {
        private final AppComponentImpl appComponentImpl;

        private FilterHostFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.filters.ui.FilterHostFragment> create(app.filters.ui.FilterHostFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.filters.ui.FilterHostMembersInjector.create(appComponentImpl.themeColorsLiveDataProvider, appComponentImpl::viewModelFactory2).injectMembers(instance);
            };
        }
    }

    private static final class FilterSearchFragmentInjectorFactory implements AndroidInjector.Factory<app.filters.ui.FilterSearchFragment> {
        private final AppComponentImpl appComponentImpl;

        private FilterSearchFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.filters.ui.FilterSearchFragment> create(app.filters.ui.FilterSearchFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.filters.ui.FilterSearchFragmentMembersInjector.injectState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                app.filters.ui.FilterSearchFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            };
        }
    }

    private static final class ParamsListSubcomponentFactory implements app.injection.ParamsListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ParamsListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.paramlist.ParamListFragment> create(app.paramlist.ParamListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.paramlist.ParamListFragmentMembersInjector.create(appComponentImpl.themeColorsLiveDataProvider, appComponentImpl::viewModelFactory2).injectMembers(instance);
            };
        }
    }

    /** The instance switch's flag (BravoTecLiveData.isBravoTecEnabled), read on each get(). */
    private static final class BravoTecEnabledFlagProvider implements Provider<Boolean> {
        private final AppComponentImpl appComponentImpl;

        private BravoTecEnabledFlagProvider(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public Boolean get() {
            return app.environment.BravoTecLiveData.INSTANCE.isBravoTecEnabled(appComponentImpl.bravoTecManagerProvider.get());
        }
    }

    private static final class ErrorDisplayHelperProvider implements Provider<app.auth.environments.ErrorDisplayHelper> {
        private final AppComponentImpl appComponentImpl;

        private ErrorDisplayHelperProvider(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.auth.environments.ErrorDisplayHelper get() {
            return new app.auth.environments.ErrorDisplayHelper(new app.error.ErrorPresenter(), com.google.firebase.analytics.FirebaseAnalytics.getInstance(appComponentImpl.provideContextProvider.get()), appComponentImpl.themeColorsProvider);
        }
    }

    private static final class TabsActivitySubcomponentBuilder implements TabsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private TabsActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public TabsActivitySubcomponent create(TabsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new TabsActivitySubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class TabsActivitySubcomponentImpl implements TabsActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final TabsActivitySubcomponentImpl tabsActivitySubcomponentImpl = this;

        private TabsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TabsActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(TabsActivity arg0) {
            injectTabsActivity(arg0);
        }

        private TabsActivity injectTabsActivity(TabsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
            instance.viewModel = app.di2.TabsDynamicMenuFactory.provideDynamicMenu(instance, appComponentImpl.viewModelFactory2());
            instance.actionManager = app.di2.TabsActionManagerFactory.provideActionManager(instance);
            instance.documentRepository = appComponentImpl.documentRepositoryProvider.get();
            instance.messageBanner = new app.util.MessageBannerBinder(appComponentImpl.snackbarAlertManagerProvider.get(), appComponentImpl.offlineModeControllerProvider.get());
            return instance;
        }
    }

    // The document (form) screen: the attachment screens', the document screens' and its own members.
    private static final class DocumentSubcomponentFactory implements app.injection.DocumentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DocumentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.DocumentSubcomponent create(app.document.fragment.DocumentFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> injectDocumentFragment(appComponentImpl, instance);
        }

        private static void injectDocumentFragment(AppComponentImpl appComponentImpl, app.document.fragment.DocumentFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            Context context = appComponentImpl.provideContextProvider.get();
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
            // The tab bar's view model is the component's one, which the tab screen's menu holds.
            jaldanix.DocumentBaseFragmentInjector.injectDynamicMenuManager(instance, appComponentImpl.tabBarViewModelProvider().get());
            jaldanix.DocumentBaseFragmentInjector.injectDocumentLoader(instance, appComponentImpl.debugPreferences());
            jaldanix.DocumentBaseFragmentInjector.injectPermissionHelper(instance, appComponentImpl.permissionManagerProvider.get());
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), app.di2.SchedulerFactory.create(appComponentImpl.appModule).get(), appComponentImpl.offlineRepositoryProvider, appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.capabilityCheckerProvider.get(), appComponentImpl.geolocationUploaderProvider, appComponentImpl.geolocationPreferencesProvider));
            jaldanix.DocumentBaseFragmentInjector.injectOfflineNotifier(instance, new offline.OfflineSnackBarPresenter(appComponentImpl.capabilityCheckerProvider.get(), offlineSnackbars));
            jaldanix.DocumentBaseFragmentInjector.injectAppTheme(instance, appComponentImpl.themeColorsProvider);
            jaldanix.DocumentBaseFragmentInjector.injectScreenStyleData(instance, themeColorsLiveData);
            jaldanix.DocumentBaseFragmentInjector.injectConnectivityState(instance, appComponentImpl.offlineModeControllerProvider.get());
            jaldanix.DocumentBaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.document.fragment.DocumentFragmentInjector.setNavigator(instance, new app.apiversion.ServiceNowApiVersionProvider(appComponentImpl.serviceNowManagerProvider.get()));
            app.document.fragment.DocumentFragmentInjector.setAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            app.document.fragment.DocumentFragmentInjector.setLogger(instance, new app.pager.PagerPageChangeListener(new app.pager.VisibilityRotationController(new app.rotation.RotationManager())));
            app.document.fragment.DocumentFragmentInjector.setIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.document.fragment.DocumentFragmentInjector.setLoadingState(instance, appComponentImpl.isDarkProvider.get());
            app.document.fragment.DocumentFragmentInjector.setUrlResolver(instance, appComponentImpl.performanceTrackerFacadeProvider.get());
            // The mobile properties' only store (MobilePropertiesStore): its formats stay at their defaults.
            app.document.fragment.DocumentFragmentInjector.setSessionHelper(instance, new app.settings.props.MobilePropertiesStore());
            app.document.fragment.DocumentFragmentInjector.setOfflineStore(instance, new app.document.fragment.WebViewRefreshGate());
            app.document.fragment.DocumentFragmentInjector.setViewModelFactory(instance, appComponentImpl.viewModelFactory2());
        }
    }

    private static final class CreatePinActivitySubcomponentBuilder implements CreatePinActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private CreatePinActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public CreatePinActivitySubcomponent create(CreatePinActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new CreatePinActivitySubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class CreatePinActivitySubcomponentImpl implements CreatePinActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private CreatePinActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CreatePinActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(CreatePinActivity arg0) {
            injectCreatePinActivity(arg0);
        }

        private CreatePinActivity injectCreatePinActivity(CreatePinActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            CreatePinActivity_MembersInjector.injectKeyHandler(instance, new KeyEventHandler());
            CreatePinActivity_MembersInjector.injectSecurityPolicy(instance, appComponentImpl.securityPolicyProvider.get());
            CreatePinActivity_MembersInjector.injectThemeData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            CreatePinActivity_MembersInjector.injectThemeHolder(instance, new ActionHandler());
            CreatePinActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            return instance;
        }
    }

    private static final class AuthPinActivitySubcomponentBuilder implements AuthPinActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private AuthPinActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AuthPinActivitySubcomponent create(AuthPinActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new AuthPinActivitySubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class AuthPinActivitySubcomponentImpl implements AuthPinActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private AuthPinActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AuthPinActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(AuthPinActivity arg0) {
            injectAuthPinActivity(arg0);
        }

        private AuthPinActivity injectAuthPinActivity(AuthPinActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            AuthPinActivity_MembersInjector.injectKeyHandler(instance, new KeyEventHandler());
            AuthPinActivity_MembersInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
            AuthPinActivity_MembersInjector.injectSecurityPolicy(instance, appComponentImpl.securityPolicyProvider.get());
            AuthPinActivity_MembersInjector.injectThemeData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            AuthPinActivity_MembersInjector.injectThemeHolder(instance, new ActionHandler());
            AuthPinActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            return instance;
        }
    }

    private static final class LockScreenActivityInjectorBuilder implements LockScreenActivityInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        private LockScreenActivityInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public LockScreenActivityInjector create(LockScreenActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new LockScreenActivityInjectorImpl(appComponentImpl, arg0);
        }
    }

    private static final class LockScreenActivityInjectorImpl implements LockScreenActivityInjector {
        private final AppComponentImpl appComponentImpl;

        private LockScreenActivityInjectorImpl(AppComponentImpl appComponentImpl, LockScreenActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(LockScreenActivity arg0) {
            injectLockScreenActivity(arg0);
        }

        private LockScreenActivity injectLockScreenActivity(LockScreenActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            LockScreenActivity_MembersInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
            LockScreenActivity_MembersInjector.injectSecurityPolicy(instance, appComponentImpl.securityPolicyProvider.get());
            LockScreenActivity_MembersInjector.injectThemeData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            LockScreenActivity_MembersInjector.injectThemeHolder(instance, new ActionHandler());
            return instance;
        }
    }

    private static final class NotificationsSubcomponentFactory implements app.injection.NotificationsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private NotificationsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.NotificationsSubcomponent create(app.notifications.NotificationsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new NotificationsSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class NotificationsSubcomponentImpl implements app.injection.NotificationsSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private NotificationsSubcomponentImpl(AppComponentImpl appComponentImpl, app.notifications.NotificationsFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.notifications.NotificationsFragment arg0) {
            injectNotificationsFragment(arg0);
        }

        private app.notifications.NotificationsFragment injectNotificationsFragment(app.notifications.NotificationsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.mViewModelFactory = appComponentImpl.viewModelFactory2();
            instance.adapter = new app.notifications.NotificationListAdapter(appComponentImpl.themeColorsLiveDataProvider.get());
            instance.appseeAnalyticsTracker = appComponentImpl.analyticsEventTrackerProvider;
            instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
            // As for the favourites tab: the host activity owns the instance list's launcher.
            instance.environmentManagementLauncherProvider = new EnvironmentManagementHostProvider().toEnvironmentManagementHost((AppCompatActivity) instance.requireActivity());
            instance.themedAlertDialog = appComponentImpl.themedDialogBuilderProvider.get();
            return instance;
        }
    }

    private static final class SecuritySettingsActivitySubcomponentBuilder implements app.di2.SecuritySettingsActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private SecuritySettingsActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.SecuritySettingsActivitySubcomponent create(com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new SecuritySettingsActivitySubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class SecuritySettingsActivitySubcomponentImpl implements app.di2.SecuritySettingsActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private SecuritySettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity arg0) {
            injectSecuritySettingsActivity(arg0);
        }

        private com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity injectSecuritySettingsActivity(com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
            com.zennetec.mobilesky.ui.pin.SecuritySettingsActivityMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            com.zennetec.mobilesky.ui.pin.SecuritySettingsActivityMembersInjector.injectSecurityPolicy(instance, appComponentImpl.securityPolicyProvider.get());
            com.zennetec.mobilesky.ui.pin.SecuritySettingsActivityMembersInjector.injectThemeLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            // The component's one unqualified LiveData<Boolean> (the layout binds no view to it).
            com.zennetec.mobilesky.ui.pin.SecuritySettingsActivityMembersInjector.injectPinEnabledState(instance, appComponentImpl.isDarkProvider.get());
            com.zennetec.mobilesky.ui.pin.SecuritySettingsActivityMembersInjector.injectViewState(instance, new ActionHandler());
            return instance;
        }
    }

    // The Settings tab (SettingsFragment): its fields through its generated injector; the impersonation
    // list and sheet; the debug drawer's history and trace screens.
    private static final class SettingsSubcomponentFactory implements app.injection.SettingsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SettingsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.SettingsSubcomponent create(favorites.SettingsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new SettingsSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class SettingsSubcomponentImpl implements app.injection.SettingsSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private SettingsSubcomponentImpl(AppComponentImpl appComponentImpl, favorites.SettingsFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(favorites.SettingsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            favorites.SettingsFragmentMembersInjector.injectNavigatorProvider(instance, appComponentImpl.releaseCodenameProvider);
            favorites.SettingsFragmentMembersInjector.injectAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            favorites.SettingsFragmentMembersInjector.injectEventsProvider(instance, app.di2.AnalyticsLoggerFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider));
            favorites.SettingsFragmentMembersInjector.injectNotifier(instance, app.di2.SettingsFactory2.proxyProvide(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider.get()));
            favorites.SettingsFragmentMembersInjector.injectAppPreferences(instance, app.input.bridge.ActivityFactory.provide(appComponentImpl.fileVaultProvider.get(), appComponentImpl.provideContextProvider.get(), appComponentImpl.intentFactoryProvider.get(), app.resources2.AppDispatchers.getDefault(), appComponentImpl.serviceNowManagerProvider.get()));
            favorites.SettingsFragmentMembersInjector.injectPrefsStore(instance, appComponentImpl.deviceRegistrationManagerProvider.get());
            favorites.SettingsFragmentMembersInjector.injectLauncher(instance, new EnvironmentManagementHostProvider().toEnvironmentManagementHost((AppCompatActivity) instance.requireActivity()));
            favorites.SettingsFragmentMembersInjector.injectSupportHelper(instance, new com.zennetec.mobilesky.utils.AppFeedbackManager(appComponentImpl.appPreferencesProvider.get(), appComponentImpl.outboxActionAdapterProvider.get()));
            favorites.SettingsFragmentMembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.firebaseComponent.remoteLogger()));
            favorites.SettingsFragmentMembersInjector.injectActionsSheetProvider(instance, () -> {
                app.impersonate.ImpersonationDialogFragment sheet = new app.impersonate.ImpersonationDialogFragment();
                new ImpersonationDialogSubcomponentImpl(appComponentImpl).inject(sheet);
                return sheet;
            });
            favorites.SettingsFragmentMembersInjector.injectMenuHandler(instance, appComponentImpl.impersonationRepositoryProvider.get());
            favorites.SettingsFragmentMembersInjector.injectMenuHandlerProvider(instance, appComponentImpl.impersonationRepositoryProvider);
            // Whether the Instances entry is offered: the instance switch's state (BravoTecLiveData.enabledLiveData).
            favorites.SettingsFragmentMembersInjector.injectVisibilityProvider(instance, () -> app.environment.BravoTecLiveData.INSTANCE.enabledLiveData(appComponentImpl.bravoTecManagerProvider.get()));
            favorites.SettingsFragmentMembersInjector.injectFlagLiveData(instance, appComponentImpl.isDarkProvider.get());
            favorites.SettingsFragmentMembersInjector.injectSettings(instance, appComponentImpl.linkManagerProvider.get());
            favorites.SettingsFragmentMembersInjector.injectRepository(instance, appComponentImpl.repositoryFacadeProvider.get());
            favorites.SettingsFragmentMembersInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
            favorites.SettingsFragmentMembersInjector.injectSecurityPolicy(instance, appComponentImpl.securityPolicyProvider.get());
            favorites.SettingsFragmentMembersInjector.injectPropertiesProvider(instance, appComponentImpl.serverPropertiesPreferencesProvider);
            favorites.SettingsFragmentMembersInjector.injectAuthManager(instance, appComponentImpl.serviceNowManagerProvider.get());
            favorites.SettingsFragmentMembersInjector.injectErrorDialogs(instance, new app.binding.ErrorReporter(new app.error.ErrorPresenter(), com.google.firebase.analytics.FirebaseAnalytics.getInstance(appComponentImpl.provideContextProvider.get()), appComponentImpl.themeColorsProvider));
            favorites.SettingsFragmentMembersInjector.injectAccountLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            favorites.SettingsFragmentMembersInjector.injectConnectivity(instance, appComponentImpl.offlineModeControllerProvider.get());
            favorites.SettingsFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
        }
    }

    private static final class ImpersonateListSubcomponentFactory implements app.injection.ImpersonateListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ImpersonateListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ImpersonateListSubcomponent create(app.impersonate.ImpersonateListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ImpersonateListSubcomponentImpl(appComponentImpl);
        }
    }

    private static final class ImpersonateListSubcomponentImpl implements app.injection.ImpersonateListSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private ImpersonateListSubcomponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.impersonate.ImpersonateListFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.serviceNow = appComponentImpl.serviceNowManagerProvider.get();
            instance.firebaseLogger = Preconditions.checkNotNullFromComponent(appComponentImpl.firebaseComponent.remoteLogger());
            instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
            instance.viewHolderBinder = new app.impersonate.ViewHolderBinder(appComponentImpl.themeColorsLiveDataProvider.get());
        }
    }

    private static final class ImpersonationDialogSubcomponentFactory implements app.injection.ImpersonationDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ImpersonationDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ImpersonationDialogSubcomponent create(app.impersonate.ImpersonationDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ImpersonationDialogSubcomponentImpl(appComponentImpl);
        }
    }

    private static final class ImpersonationDialogSubcomponentImpl implements app.injection.ImpersonationDialogSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private ImpersonationDialogSubcomponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.impersonate.ImpersonationDialogFragment instance) {
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.themeColors = appComponentImpl.themeColorsLiveDataProvider.get();
            instance.serviceNow = appComponentImpl.serviceNowManagerProvider.get();
            instance.firebaseLogger = Preconditions.checkNotNullFromComponent(appComponentImpl.firebaseComponent.remoteLogger());
            instance.alarmManagerProvider = () -> app.di2.AlarmManagerFactory.provide(appComponentImpl.provideContextProvider.get());
        }
    }

    private static final class DebugDrawerHistoryActivitySubcomponentBuilder implements app.di2.DebugDrawerHistoryActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private DebugDrawerHistoryActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.DebugDrawerHistoryActivitySubcomponent create(com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.debugDrawerRepository = appComponentImpl.debugDrawerRepositoryProvider.get();
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
                instance.themeManager = new ActionHandler();
                instance.securityPolicy = appComponentImpl.securityPolicyProvider.get();
            };
        }
    }

    private static final class DebugDrawerTraceActivitySubcomponentBuilder implements app.di2.DebugDrawerTraceActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private DebugDrawerTraceActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.DebugDrawerTraceActivitySubcomponent create(com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
                instance.themeManager = new ActionHandler();
                instance.securityPolicy = appComponentImpl.securityPolicyProvider.get();
            };
        }
    }

    private static final class AlertActivitySubcomponentBuilder implements app.di2.AlertActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private AlertActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.AlertActivitySubcomponent create(com.zennetec.mobilesky.ui.documents.alerts.AlertActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        }
    }

    // A trace's screens (trace_nav_graph): the expanded trace and a transaction's details.
    private static final class DebugDrawerExpandedTraceFragmentSubcomponentBuilder implements app.di2.DebugDrawerExpandedTraceFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private DebugDrawerExpandedTraceFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.DebugDrawerExpandedTraceFragmentSubcomponent create(com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.injection2.DebugDrawerExpandedTraceFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
                app.injection2.DebugDrawerExpandedTraceFragmentMembersInjector.injectThemeColorsLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                app.injection2.DebugDrawerExpandedTraceFragmentMembersInjector.injectReleaseCodename(instance, appComponentImpl.releaseCodenameProvider.get());
            };
        }
    }

    private static final class DebugDrawerTransactionDetailFragmentSubcomponentBuilder implements app.di2.DebugDrawerTransactionDetailFragmentSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private DebugDrawerTransactionDetailFragmentSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.DebugDrawerTransactionDetailFragmentSubcomponent create(com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.injection2.DebugDrawerTransactionDetailFragmentMembersInjector.injectApiVersion(instance, appComponentImpl.releaseCodenameProvider.get());
                app.injection2.DebugDrawerTransactionDetailFragmentMembersInjector.injectThemeColorsLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            };
        }
    }

    // The network metrics screen (NetworkMetricsActivity holding NetworkMetricsFragment) and a call's details.
    private static final class NetworkMetricsActivityInjectorBuilder implements app.di2.NetworkMetricsActivityInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        private NetworkMetricsActivityInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.NetworkMetricsActivityInjector create(com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        }
    }

    private static final class NetworkMetricsSubcomponentFactory implements app.injection.NetworkMetricsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private NetworkMetricsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.NetworkMetricsSubcomponent create(com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.injection2.DebugFragmentMembersInjector.injectThemeColors(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                app.injection2.DebugFragmentMembersInjector.injectIsDark(instance, appComponentImpl.isDarkProvider.get());
                app.injection2.DebugFragmentMembersInjector.injectNetworkMetricsRepository(instance, appComponentImpl.restCallHistoryViewModelProvider.get());
                app.injection2.DebugFragmentMembersInjector.injectDebugPreferences(instance, appComponentImpl.debugPreferences());
            };
        }
    }

    // The outbox screen (OutboxFragment, opened from the offline settings): the sync controller, go-online use case
    // and snackbars built as the offline settings' injector builds them; the list's adapter over the theme colours.
    private static final class OutboxFragmentInjectorFactory implements AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OutboxFragment> {
        private final AppComponentImpl appComponentImpl;

        private OutboxFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.offline.OutboxFragment> create(com.zennetec.mobilesky.ui.offline.OutboxFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                com.zennetec.mobilesky.ui.offline.OfflineSyncController syncController = appComponentImpl.offlineSyncController();
                com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), syncController);
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
                instance.securityPolicy = appComponentImpl.securityPolicyProvider.get();
                instance.themeRepository = new ActionHandler();
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
                instance.offlineStatusHelper = appComponentImpl.offlineModeControllerProvider.get();
                instance.outboxSyncManager = syncController;
                instance.networkHelper = new com.zennetec.mobilesky.utils.NetworkHelper();
                instance.outboxActionAdapter = com.zennetec.mobilesky.ui.offline.OutboxAdapterFactory.newInstance(appComponentImpl.themeColorsLiveDataProvider.get());
                instance.onGoOnline = new app.offline4.GoOnlineUseCase(new app.offline4.ResetUiUseCase(appComponentImpl.tabBarViewModelProvider().get()), syncController, offlineSnackbars);
                instance.offlineSnackbarBuilder = offlineSnackbars;
            };
        }
    }

    // The location tracking settings (GeolocationSettingsActivity, opened from the Settings tab's location row).
    private static final class GeolocationSettingsInjectorBuilder implements app.di2.GeolocationSettingsInjectorSubcomponent.GeolocationSettingsInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private GeolocationSettingsInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.GeolocationSettingsInjectorSubcomponent create(com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
                com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
                com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity_MembersInjector.injectSecurityPolicy(instance, appComponentImpl.securityPolicyProvider.get());
                com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity_MembersInjector.injectHelper(instance, new ActionHandler());
                com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity_MembersInjector.injectUiState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                // The component's one unqualified LiveData<Boolean> (the layout binds no view to it).
                com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity_MembersInjector.injectIsEnabled(instance, appComponentImpl.isDarkProvider.get());
            };
        }
    }

    // The single-tab screen (a link's or a push's destination without the tab bar).
    private static final class SingleTabInjectorBuilder implements app.di2.SingleTabInjectorSubcomponent.SingleTabInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private SingleTabInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.SingleTabInjectorSubcomponent create(com.zennetec.mobilesky.ui.SingleTabActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
                instance.actionManager = app.di2.SingleTabActionManagerFactory.provideActionManager(instance);
            };
        }
    }

    // The link routing screen (DeepLinkFragment): it resolves a deep link, a push or an internal link into its screen.
    private static final class DeepLinkFragmentInjectorFactory implements AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.DeepLinkFragment> {
        private final AppComponentImpl appComponentImpl;

        private DeepLinkFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        // The current instance's id: the session's instance name, as for the push service.
        static com.zennetec.mobilesky.utils.InstanceIdValidator instanceIdValidator(AppComponentImpl appComponentImpl) {
            return com.zennetec.mobilesky.utils.DependencyProviderFactory.newInstance(appComponentImpl.hashUtilsProvider.get(), app.di2.StringFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), appComponentImpl.environmentStatusRepositoryProvider.get(), appComponentImpl.bravoTecManagerProvider.get());
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.deeplink.DeepLinkFragment> create(com.zennetec.mobilesky.deeplink.DeepLinkFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.deeplink.DeepLinkMembersInjector.injectAnalyticsTracker(instance, appComponentImpl.analyticsEventTrackerProvider);
                app.deeplink.DeepLinkMembersInjector.injectBrowserMatcherProvider(instance, appComponentImpl.endpointConfigResolverProvider);
                app.deeplink.DeepLinkMembersInjector.injectCustomTabsOptions(instance, appComponentImpl.customTabsConfigProvider);
                app.deeplink.DeepLinkMembersInjector.injectDocumentRepository(instance, appComponentImpl.documentRepositoryProvider.get());
                app.deeplink.DeepLinkMembersInjector.injectExternalBrowserManager(instance, appComponentImpl.externalBrowserOpenerProvider.get());
                app.deeplink.DeepLinkMembersInjector.injectInternalLinkRoutingErrorHandler(instance, new com.zennetec.mobilesky.deeplink.DeepLinkErrorPresenter());
                app.deeplink.DeepLinkMembersInjector.injectServiceNow(instance, appComponentImpl.serviceNowManagerProvider.get());
                app.deeplink.DeepLinkMembersInjector.injectThemeColors(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                app.deeplink.DeepLinkMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            };
        }
    }

    // The link routing screen's error dialogs (instance mismatch, external URL, universal links off, a push's offline or other instance).
    private static final class DeepLinkErrorDialogInjectorFactory<T extends com.zennetec.mobilesky.deeplink.BaseDeepLinkErrorDialog> implements AndroidInjector.Factory<T> {
        private final AppComponentImpl appComponentImpl;

        private DeepLinkErrorDialogInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<T> create(T arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.deeplink.DeepLinkStateMembersInjector.injectIsDark(instance, appComponentImpl.isDarkProvider.get());
                if (instance instanceof com.zennetec.mobilesky.deeplink.SwitchInstanceDialog) {
                    app.deeplink.DeepLinkSettingsMembersInjector.injectThemeColors((com.zennetec.mobilesky.deeplink.SwitchInstanceDialog) instance, appComponentImpl.themeColorsProvider.get());
                }
            };
        }
    }

    // The push action service (NotificationActionService): it sends a notification's action without opening the app.
    private static final class NotificationActionInjectorBuilder implements app.di2.NotificationActionInjectorSubcomponent.NotificationActionInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private NotificationActionInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.NotificationActionInjectorSubcomponent create(com.zennetec.mobilesky.push.NotificationActionService arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                Context context = appComponentImpl.provideContextProvider.get();
                instance.serviceNow = appComponentImpl.serviceNowManagerProvider.get();
                instance.notificationManager = app.di2.CompatManagerFactory.provide(context);
                instance.appSettings = appComponentImpl.themeColorsProvider.get();
                instance.networkHelper = new com.zennetec.mobilesky.utils.NetworkHelper();
                instance.notificationAppseeTracker = appComponentImpl.notificationAppseeTrackerProvider.get();
                instance.userSession = appComponentImpl.pushNotificationsRepositoryProvider.get();
                instance.inlineReplyTimerProvider = com.zennetec.mobilesky.push.NotificationActionService.ReplyTimerScheduler::new;
                instance.notificationbuilder = new app.push.NotificationBuilder(context);
                instance.environmentRepository = appComponentImpl.environmentManagerProvider.get();
                instance.multiBravoTecManager = appComponentImpl.bravoTecManagerProvider.get();
            };
        }
    }

    // The offline cache download service (OfflineBackgroundSyncService, started by BackgroundSyncManager) and the
    // offline settings' confirmation dialog (ConfirmationDialog: BaseThemedDialog's members).
    private static final class OfflineSyncInjectorBuilder implements app.di2.OfflineSyncInjectorSubcomponent.OfflineSyncInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private OfflineSyncInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.OfflineSyncInjectorSubcomponent create(com.zennetec.mobilesky.push.OfflineBackgroundSyncService arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> app.push.OfflineBackgroundSyncServiceInjector.create(appComponentImpl.offlineRepositoryProvider,
                    () -> new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), appComponentImpl.offlineSyncController()),
                    () -> app.di2.CompatManagerFactory.provide(appComponentImpl.provideContextProvider.get())).injectMembers(instance);
        }
    }

    // The instance screen's message dialog (CredentialsDialog: a logout's message) takes BaseThemedDialog's members.
    private static final class ComponentInjectorBuilderFactory implements app.di2.ComponentInjectorSubcomponent.ComponentInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private ComponentInjectorBuilderFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.ComponentInjectorSubcomponent create(app.auth.environments.CredentialsDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> confirmationDialogInjector(appComponentImpl).create(instance).inject(instance);
        }
    }

    // The outbox's sync progress dialog (SyncProgressDialog) takes the same BaseThemedDialog members.
    private static <T extends app.dialogs.BaseThemedDialog> AndroidInjector.Factory<T> confirmationDialogInjector(AppComponentImpl appComponentImpl) {
        return arg0 -> instance -> {
            dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            app.dialogs.ThemedDialogInjector.injectThemeColor(instance, appComponentImpl.themeRepositoryProvider.get());
            app.dialogs.ThemedDialogInjector.injectBusy(instance, appComponentImpl.isDarkProvider.get());
        };
    }

    // Background location sharing: the tracking service (its location updates handler) and the upload service.
    private static final class GeolocationTrackingInjectorBuilder implements app.di2.GeolocationTrackingInjectorSubcomponent.GeolocationTrackingInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private GeolocationTrackingInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.GeolocationTrackingInjectorSubcomponent create(com.zennetec.mobilesky.location.GeolocationTrackingService arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                Context context = appComponentImpl.provideContextProvider.get();
                com.zennetec.mobilesky.location.GeolocationTrackingService_MembersInjector.injectTrackingHandlerProvider(instance,
                        () -> new com.zennetec.mobilesky.location.GeolocationUpdatesHandler(appComponentImpl.geolocationRepositoryProvider.get(), appComponentImpl.serverPropertiesPreferencesProvider));
                com.zennetec.mobilesky.location.GeolocationTrackingService_MembersInjector.injectNotificationBuilder(instance,
                        com.zennetec.mobilesky.utils.ActivityNotifierFactory.create(app.di2.TaskStackBuilderFactory.provideTaskStackBuilder(context), app.di2.NotificationBuilderFactory.create(context)));
            };
        }
    }

    private static final class GeolocationUploadInjectorBuilder implements app.di2.GeolocationUploadInjectorSubcomponent.GeolocationUploadInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private GeolocationUploadInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.GeolocationUploadInjectorSubcomponent create(com.zennetec.mobilesky.location.GeolocationUploadIntentService arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                com.zennetec.mobilesky.location.GeolocationUploadIntentService_MembersInjector.injectTrackingUploader(instance, appComponentImpl.geolocationUploaderProvider.get());
                com.zennetec.mobilesky.location.GeolocationUploadIntentService_MembersInjector.injectUploadGate(instance, appComponentImpl.offlineModeControllerProvider.get());
            };
        }
    }

    // The debug settings screen (SettingsDebugFragment); its database is the storage component's.
    private static final class SettingsDebugSubcomponentFactory implements app.injection.SettingsDebugSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SettingsDebugSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.SettingsDebugSubcomponent create(com.zennetec.mobilesky.ui.debug.SettingsDebugFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.injection2.DebugScreenMembersInjector.injectClientScriptLogger(instance, app.input.bridge.ActivityFactory.provide(appComponentImpl.fileVaultProvider.get(), appComponentImpl.provideContextProvider.get(), appComponentImpl.intentFactoryProvider.get(), app.resources2.AppDispatchers.getDefault(), appComponentImpl.serviceNowManagerProvider.get()));
                app.injection2.DebugScreenMembersInjector.injectRouter(instance, appComponentImpl.applicationMAMComponent.getStorage());
                app.injection2.DebugScreenMembersInjector.injectDebugPreferences(instance, appComponentImpl.debugPreferences());
                app.injection2.DebugScreenMembersInjector.injectEnvironmentRepository(instance, appComponentImpl.environmentManagerProvider.get());
                app.injection2.DebugScreenMembersInjector.injectDebugSettings(instance, appComponentImpl.bravoTecManagerProvider.get());
                app.injection2.DebugScreenMembersInjector.injectIsDark(instance, appComponentImpl.isDarkProvider.get());
                app.injection2.DebugScreenMembersInjector.injectLeakCanaryWrapper(instance, appComponentImpl.featureToggleProvider.get());
                app.injection2.DebugScreenMembersInjector.injectDeviceInfo(instance, api.mobile.NetworkMetricsInterceptorFactory.newInstance(appComponentImpl.httpRecordListenerProvider.get(), appComponentImpl.metadataRepositoryProvider.get()));
                app.injection2.DebugScreenMembersInjector.injectNetworkMetricsRepository(instance, appComponentImpl.restCallHistoryViewModelProvider.get());
                app.injection2.DebugScreenMembersInjector.injectPerformanceTraceRepository(instance, appComponentImpl.performanceTrackerFacadeProvider.get());
                app.injection2.DebugScreenMembersInjector.injectScreenTracker(instance, app.popup.SingletonFactory.newInstance());
                app.injection2.DebugScreenMembersInjector.injectServiceNow(instance, appComponentImpl.serviceNowManagerProvider.get());
                app.injection2.DebugScreenMembersInjector.injectActionHandler(instance, appComponentImpl.deviceRegistrationManagerProvider.get());
                app.injection2.DebugScreenMembersInjector.injectEventHandler(instance, app.storage.AppComponent.getInstance().getJsonDatabase());
                app.injection2.DebugScreenMembersInjector.injectThemeColors(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            };
        }
    }

    // The office map settings (MapsSettingsFragment).
    private static final class MapsSettingsFragmentInjectorFactory implements AndroidInjector.Factory<app.injection.home.MapsSettingsFragment> {
        private final AppComponentImpl appComponentImpl;

        private MapsSettingsFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.injection.home.MapsSettingsFragment> create(app.injection.home.MapsSettingsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.injection.home.HomeMembersInjector.injectLoadingFlag(instance, appComponentImpl.isDarkProvider.get());
                app.injection.home.HomeMembersInjector.injectRepositoryProvider(instance, appComponentImpl.themeColorsProvider);
                app.injection.home.HomeMembersInjector.injectStatusLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                app.injection.home.HomeMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            };
        }
    }

    private static final class RestCallDetailsFragmentInjectorFactory implements AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment> {
        private final AppComponentImpl appComponentImpl;

        private RestCallDetailsFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment> create(com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.injection2.DebugMenuMembersInjector.injectThemeColors(instance, appComponentImpl.themeColorsLiveDataProvider);
                app.injection2.DebugMenuMembersInjector.injectIsDark(instance, appComponentImpl.isDarkProvider.get());
                app.injection2.DebugMenuMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
                app.injection2.DebugMenuMembersInjector.injectFileVault(instance, appComponentImpl.fileVaultProvider.get());
                app.injection2.DebugMenuMembersInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            };
        }
    }

    // The settings list (SettingsPreferencesFragment): its @Inject fields.
    private static final class SettingsPreferencesSubcomponentFactory implements app.injection.SettingsPreferencesSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SettingsPreferencesSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.SettingsPreferencesSubcomponent create(favorites.SettingsPreferencesFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new SettingsPreferencesSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class SettingsPreferencesSubcomponentImpl implements app.injection.SettingsPreferencesSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private SettingsPreferencesSubcomponentImpl(AppComponentImpl appComponentImpl, favorites.SettingsPreferencesFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(favorites.SettingsPreferencesFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.themeRepository = appComponentImpl.themeRepositoryProvider.get();
            instance.analyticsProvider = appComponentImpl.analyticsEventTrackerProvider;
            instance.impersonationRepositoryProvider = appComponentImpl.impersonationRepositoryProvider;
            instance.pinManager = appComponentImpl.pinManagerProvider.get();
            instance.appseeAnalyticsTrackerProvider = appComponentImpl.analyticsEventTrackerProvider;
            instance.settingsAccessibilityVoiceOver = new app.inject.ThemeBinderImpl();
            instance.settingsLanguageAccessibilityVoiceOver = new app.settings.language.AccessibilityLanguageBinder();
            instance.apiVersionProvider = appComponentImpl.releaseCodenameProvider;
            instance.themeColors = appComponentImpl.themeColorsLiveDataProvider.get();
            instance.isDark = appComponentImpl.isDarkProvider.get();
            instance.networkHelper = new com.zennetec.mobilesky.utils.NetworkHelper();
            instance.offlineModeTracker = appComponentImpl.offlineModeControllerProvider.get();
        }
    }

    // The screens the settings list's rows and the Settings tab open: their fields, set directly or
    // through their MembersInjectors' static setters; the modules' (ThemeModule, SettingsLanguageModule) builders.
    private static final class SettingsThemeFragmentInjectorFactory implements AndroidInjector.Factory<app.inject.SettingsThemeFragment> {
        private final AppComponentImpl appComponentImpl;

        private SettingsThemeFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.inject.SettingsThemeFragment> create(app.inject.SettingsThemeFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.inject.ThemeBinder themeBinder = theme.ThemeModule.INSTANCE.provideSettingsAccessibility();
                app.inject.FragmentMembersInjector.injectSettingsAccessibilityVoiceOver(instance, themeBinder);
                app.inject.FragmentMembersInjector.injectUiState(instance, theme.ThemeModule.INSTANCE.provideVoiceOverState(appComponentImpl.themeColorsLiveDataProvider.get(), themeBinder));
                app.inject.FragmentMembersInjector.injectThemeLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                app.inject.FragmentMembersInjector.injectUserRepository(instance, appComponentImpl.themeRepositoryProvider.get());
                app.inject.FragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            };
        }
    }

    private static final class LanguageSettingsSubcomponentFactory implements app.injection.LanguageSettingsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private LanguageSettingsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.LanguageSettingsSubcomponent create(app.settings.language.LanguageSettingsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new LanguageSettingsSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class LanguageSettingsSubcomponentImpl implements app.injection.LanguageSettingsSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private LanguageSettingsSubcomponentImpl(AppComponentImpl appComponentImpl, app.settings.language.LanguageSettingsFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.settings.language.LanguageSettingsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
            instance.themeColorsProvider = appComponentImpl.themeColorsProvider;
            instance.apiVersion = appComponentImpl.releaseCodenameProvider.get();
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.appseeAnalyticsTracker = appComponentImpl.analyticsEventTrackerProvider;
            instance.preferences = appComponentImpl.appPreferencesProvider.get();
        }
    }

    private static final class SettingsLanguageSubcomponentFactory implements app.injection.SettingsLanguageSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SettingsLanguageSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.SettingsLanguageSubcomponent create(app.settings.language.SettingsLanguageFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new SettingsLanguageSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class SettingsLanguageSubcomponentImpl implements app.injection.SettingsLanguageSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private SettingsLanguageSubcomponentImpl(AppComponentImpl appComponentImpl, app.settings.language.SettingsLanguageFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.settings.language.SettingsLanguageFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.settingsLanguageViewHolderBinder = app.settings.language.SettingsLanguageModule.INSTANCE.createViewHolderBinder(appComponentImpl.themeColorsLiveDataProvider.get(), app.settings.language.SettingsLanguageModule.INSTANCE.createVoiceOverSettings());
            instance.toolbarTitle = appComponentImpl.themeRepositoryProvider.get();
            instance.settingsAccessibilityVoiceOver = app.settings.language.SettingsLanguageModule.INSTANCE.createVoiceOverSettings();
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.localeRepository = appComponentImpl.localeHelperProvider;
            instance.preferences = appComponentImpl.appPreferencesProvider.get();
            instance.themeColors = appComponentImpl.themeColorsLiveDataProvider.get();
        }
    }

    private static final class GalnoTroPreferencesFragmentInjectorFactory implements AndroidInjector.Factory<app.galnotro.GalnoTroPreferencesFragment> {
        private final AppComponentImpl appComponentImpl;

        private GalnoTroPreferencesFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.galnotro.GalnoTroPreferencesFragment> create(app.galnotro.GalnoTroPreferencesFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            };
        }
    }

    private static final class NotificationsSettingsFragmentInjectorFactory implements AndroidInjector.Factory<notifications.NotificationsSettingsFragment> {
        private final AppComponentImpl appComponentImpl;

        private NotificationsSettingsFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<notifications.NotificationsSettingsFragment> create(notifications.NotificationsSettingsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            };
        }
    }

    private static final class SwipeFromEdgeFragmentInjectorFactory implements AndroidInjector.Factory<favorites.SwipeFromEdgeFragment> {
        private final AppComponentImpl appComponentImpl;

        private SwipeFromEdgeFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<favorites.SwipeFromEdgeFragment> create(favorites.SwipeFromEdgeFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                favorites.LegalStateMembersInjector.injectIsBusy(instance, appComponentImpl.isDarkProvider.get());
                favorites.LegalStateMembersInjector.injectCallback(instance, appComponentImpl.appPreferencesProvider.get());
                favorites.LegalStateMembersInjector.injectState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            };
        }
    }

    private static final class LegalSubcomponentFactory implements app.injection.LegalSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private LegalSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.LegalSubcomponent create(favorites.LegalFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new LegalSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class LegalSubcomponentImpl implements app.injection.LegalSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private LegalSubcomponentImpl(AppComponentImpl appComponentImpl, favorites.LegalFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(favorites.LegalFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            favorites.LegalFragmentMembersInjector.injectNavigator(instance, appComponentImpl.fileVaultProvider.get());
            favorites.LegalFragmentMembersInjector.injectState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            favorites.LegalFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
        }
    }

    private static final class PdfViewFragmentInjectorFactory implements AndroidInjector.Factory<app.injectors.PdfViewFragment> {
        private final AppComponentImpl appComponentImpl;

        private PdfViewFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.injectors.PdfViewFragment> create(app.injectors.PdfViewFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.injectors.AppMembersInjector.create(appComponentImpl.fileVaultProvider, ActionHandler::new, appComponentImpl.intentFactoryProvider,
                        () -> new app.util.PdfPageRenderer(appComponentImpl.provideContextProvider.get()), appComponentImpl.securityPolicyProvider, appComponentImpl.themeColorsLiveDataProvider).injectMembers(instance);
            };
        }
    }

    private static final class SettingsDeviceRegistrationFragmentInjectorFactory implements AndroidInjector.Factory<app.binding.SettingsDeviceRegistrationFragment> {
        private final AppComponentImpl appComponentImpl;

        private SettingsDeviceRegistrationFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.binding.SettingsDeviceRegistrationFragment> create(app.binding.SettingsDeviceRegistrationFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.binding.LiveDataInjector.injectLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            };
        }
    }

    // The offline settings (OfflineSettingsFragment): the sync controller and go-online use case built as
    // OfflineFeatureLifecycleObserverFactory builds them.
    private static final class OfflineSettingsFragmentInjectorFactory implements AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment> {
        private final AppComponentImpl appComponentImpl;

        private OfflineSettingsFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment> create(com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                com.zennetec.mobilesky.ui.offline.OfflineSyncController syncController = appComponentImpl.offlineSyncController();
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
                instance.isDark = appComponentImpl.isDarkProvider.get();
                instance.securityPolicy = appComponentImpl.securityPolicyProvider.get();
                instance.offlineModeTracker = appComponentImpl.offlineModeControllerProvider.get();
                instance.serverPropertiesRepo = appComponentImpl.serverPropertiesPreferencesProvider;
                instance.connectivityHelper = appComponentImpl.networkStateMonitorProvider.get();
                instance.outboxSyncManager = syncController;
                instance.networkHelper = new com.zennetec.mobilesky.utils.NetworkHelper();
                instance.onGoOnline = new app.offline4.GoOnlineUseCase(new app.offline4.ResetUiUseCase(appComponentImpl.tabBarViewModelProvider().get()), syncController, new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), syncController));
                instance.themedAlertDialog = appComponentImpl.themedDialogBuilderProvider.get();
            };
        }
    }

    private static final class PinSettingsSubcomponentFactory implements app.injection.PinSettingsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PinSettingsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.PinSettingsSubcomponent create(security.PinSettingsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new PinSettingsSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class PinSettingsSubcomponentImpl implements app.injection.PinSettingsSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private PinSettingsSubcomponentImpl(AppComponentImpl appComponentImpl, security.PinSettingsFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(security.PinSettingsFragment arg0) {
            injectPinSettingsFragment(arg0);
        }

        private security.PinSettingsFragment injectPinSettingsFragment(security.PinSettingsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.themeColors = appComponentImpl.themeColorsLiveDataProvider.get();
            instance.themeHelper = new ActionHandler();
            return instance;
        }
    }

    private static final class SkyPushMessagingServiceInjectorBuilder implements app.di2.SkyPushMessagingServiceInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        private SkyPushMessagingServiceInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.di2.SkyPushMessagingServiceInjector create(com.zennetec.mobilesky.push.SkyPushMessagingService arg0) {
            Preconditions.checkNotNull(arg0);
            return new SkyPushMessagingServiceInjectorImpl(appComponentImpl, arg0);
        }
    }

    private static final class SkyPushMessagingServiceInjectorImpl implements app.di2.SkyPushMessagingServiceInjector {
        private final AppComponentImpl appComponentImpl;

        private SkyPushMessagingServiceInjectorImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.push.SkyPushMessagingService arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(com.zennetec.mobilesky.push.SkyPushMessagingService arg0) {
            injectSkyPushMessagingService(arg0);
        }

        private com.zennetec.mobilesky.utils.InstanceIdValidator instanceIdValidator() {
            // The current instance's id: the session's instance name (AppModule.provideInstanceString).
            return com.zennetec.mobilesky.utils.DependencyProviderFactory.newInstance(appComponentImpl.hashUtilsProvider.get(), app.di2.StringFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), appComponentImpl.environmentStatusRepositoryProvider.get(), appComponentImpl.bravoTecManagerProvider.get());
        }

        private app.push.PushMessagingModel pushMessagingModel() {
            Context context = appComponentImpl.provideContextProvider.get();
            return new app.push.PushMessagingModel(
                    app.di2.NetworkFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider),
                    new app.push.NotificationPoster(context, app.di2.CompatManagerFactory.provide(context), appComponentImpl.pushNotificationsRepositoryProvider.get(), new app.push.NotificationChannelManager(context, appComponentImpl.notificationManagerProvider.get(), HandlerModule.provideHandler(appComponentImpl.applicationModule)), new app.push.NotificationBuilder(context), appComponentImpl.environmentManagerProvider.get(), instanceIdValidator(), appComponentImpl.bravoTecManagerProvider.get()),
                    new app.push.PushDispatcher(appComponentImpl.backgroundSyncManagerProvider.get(), appComponentImpl.environmentManagerProvider.get(), appComponentImpl.appPreferencesProvider.get(), Preconditions.checkNotNullFromComponent(appComponentImpl.firebaseComponent.remoteLogger()), new app.push.SilentPushLogoutDelegate()),
                    appComponentImpl.gsonProvider.get(),
                    new app.push.PushFilter(appComponentImpl.serviceNowManagerProvider.get(), instanceIdValidator(), appComponentImpl.bravoTecManagerProvider.get()),
                    appComponentImpl.appDelegateProvider.get(),
                    appComponentImpl.authLifecycleProvider.get(),
                    appComponentImpl.application,
                    app.di2.SessionRepositoryFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider),
                    new app.push.VaNotificationHandler(context, new app.push.NotificationBuilder(context), app.di2.CompatManagerFactory.provide(context), appComponentImpl.foregroundTrackerProvider.get(), appComponentImpl.bravoTecManagerProvider.get(), appComponentImpl.environmentManagerProvider.get(), instanceIdValidator()),
                    new io.reactivex.rxjava3.disposables.CompositeDisposable(),
                    appComponentImpl.environmentManagerProvider.get(),
                    appComponentImpl.serviceNowManagerProvider.get());
        }

        private com.zennetec.mobilesky.push.SkyPushMessagingService injectSkyPushMessagingService(com.zennetec.mobilesky.push.SkyPushMessagingService instance) {
            instance.pushMessagingModel = pushMessagingModel();
            return instance;
        }
    }

    // The calendar list: its own fields, the list screens' and the document screens' members.
    private static final class CalendarListSubcomponentFactory implements app.injection.CalendarListSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CalendarListSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.CalendarListSubcomponent create(app.calendar.selection.CalendarListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> injectCalendarListFragment(appComponentImpl, instance);
        }

        private static void injectCalendarListFragment(AppComponentImpl appComponentImpl, app.calendar.selection.CalendarListFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            Context context = appComponentImpl.provideContextProvider.get();
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
            jaldanix.DocumentBaseFragmentInjector.injectDocumentLoader(instance, appComponentImpl.debugPreferences());
            jaldanix.DocumentBaseFragmentInjector.injectPermissionHelper(instance, appComponentImpl.permissionManagerProvider.get());
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), app.di2.SchedulerFactory.create(appComponentImpl.appModule).get(), appComponentImpl.offlineRepositoryProvider, appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.capabilityCheckerProvider.get(), appComponentImpl.geolocationUploaderProvider, appComponentImpl.geolocationPreferencesProvider));
            jaldanix.DocumentBaseFragmentInjector.injectOfflineNotifier(instance, new offline.OfflineSnackBarPresenter(appComponentImpl.capabilityCheckerProvider.get(), offlineSnackbars));
            jaldanix.DocumentBaseFragmentInjector.injectAppTheme(instance, appComponentImpl.themeColorsProvider);
            jaldanix.DocumentBaseFragmentInjector.injectScreenStyleData(instance, themeColorsLiveData);
            jaldanix.DocumentBaseFragmentInjector.injectConnectivityState(instance, appComponentImpl.offlineModeControllerProvider.get());
            jaldanix.DocumentBaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.document2.BaseDocumentFragmentInjector.injectEmptyStateViewFactory(instance, new app.emptystate.EmptyStateViewFactory(appComponentImpl.themeColorsProvider, new app.settings.props.MobilePropertiesStore(), appComponentImpl.analyticsEventTrackerProvider));
            app.document2.BaseDocumentFragmentInjector.injectUserSettings(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.document2.BaseDocumentFragmentInjector.injectOfflineHandler(instance, offlineSnackbars);
            app.document2.BaseDocumentFragmentInjector.injectNetworkMonitor(instance, appComponentImpl.capabilityCheckerProvider.get());
            app.document2.BaseFavoritesFragmentInjector.injectMenuState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            app.document2.BaseFavoritesFragmentInjector.injectFavoritesHandler(instance, appComponentImpl.themeRepositoryProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectThemeProvider(instance, appComponentImpl.themeColorsProvider);
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectDocumentRepository(instance, appComponentImpl.documentRepositoryProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectRepositoryHandle(instance, appComponentImpl.repositoryFacadeProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectOfflineController(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectDarkThemeLive(instance, appComponentImpl.isDarkProvider.get());
            app.calendar.selection.CalendarListFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.calendar.selection.CalendarListFragment_MembersInjector.injectPolarisEnabled(instance, appComponentImpl.isDarkProvider.get());
            app.calendar.selection.CalendarListFragment_MembersInjector.injectAnalyticsTrackerProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            // The mobile properties' only store (MobilePropertiesStore): compact mode stays at its default.
            app.calendar.selection.CalendarListFragment_MembersInjector.injectCompactModeSettings(instance, new app.settings.props.MobilePropertiesStore());
        }
    }

    private static final class NowDataVisualizationTemplateSubcomponentFactory implements app.injection.NowDataVisualizationTemplateSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private NowDataVisualizationTemplateSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.NowDataVisualizationTemplateSubcomponent create(app.chart2.NowDataVisualizationTemplateFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new NowDataVisualizationTemplateSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class NowDataVisualizationTemplateSubcomponentImpl implements app.injection.NowDataVisualizationTemplateSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private NowDataVisualizationTemplateSubcomponentImpl(AppComponentImpl appComponentImpl, app.chart2.NowDataVisualizationTemplateFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.chart2.NowDataVisualizationTemplateFragment arg0) {
            injectNowDataVisualizationTemplateFragment(arg0);
        }

        private app.chart2.NowDataVisualizationTemplateFragment injectNowDataVisualizationTemplateFragment(app.chart2.NowDataVisualizationTemplateFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            Context context = appComponentImpl.provideContextProvider.get();
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
            // dynamicMenuManager (TabBarViewModel: the tab screen's, which this component doesn't build) has no binding here.
            jaldanix.DocumentBaseFragmentInjector.injectDocumentLoader(instance, appComponentImpl.debugPreferences());
            jaldanix.DocumentBaseFragmentInjector.injectPermissionHelper(instance, appComponentImpl.permissionManagerProvider.get());
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), app.di2.SchedulerFactory.create(appComponentImpl.appModule).get(), appComponentImpl.offlineRepositoryProvider, appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.capabilityCheckerProvider.get(), appComponentImpl.geolocationUploaderProvider, appComponentImpl.geolocationPreferencesProvider));
            jaldanix.DocumentBaseFragmentInjector.injectOfflineNotifier(instance, new offline.OfflineSnackBarPresenter(appComponentImpl.capabilityCheckerProvider.get(), offlineSnackbars));
            jaldanix.DocumentBaseFragmentInjector.injectAppTheme(instance, appComponentImpl.themeColorsProvider);
            jaldanix.DocumentBaseFragmentInjector.injectScreenStyleData(instance, themeColorsLiveData);
            jaldanix.DocumentBaseFragmentInjector.injectConnectivityState(instance, appComponentImpl.offlineModeControllerProvider.get());
            jaldanix.DocumentBaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            // The mobile properties' only store (MobilePropertiesStore): its flags stay at their defaults.
            app.document2.BaseDocumentFragmentInjector.injectEmptyStateViewFactory(instance, new app.emptystate.EmptyStateViewFactory(appComponentImpl.themeColorsProvider, new app.settings.props.MobilePropertiesStore(), appComponentImpl.analyticsEventTrackerProvider));
            app.document2.BaseDocumentFragmentInjector.injectUserSettings(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.document2.BaseDocumentFragmentInjector.injectOfflineHandler(instance, offlineSnackbars);
            app.document2.BaseDocumentFragmentInjector.injectNetworkMonitor(instance, appComponentImpl.capabilityCheckerProvider.get());
            app.document2.BaseFavoritesFragmentInjector.injectMenuState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            app.document2.BaseFavoritesFragmentInjector.injectFavoritesHandler(instance, appComponentImpl.themeRepositoryProvider.get());
            instance.dataVisualizationAppseeEventTracker = new app.chart2.VisualizationAnalyticsTracker(appComponentImpl.analyticsEventTrackerProvider);
            instance.isDark = appComponentImpl.isDarkProvider.get();
            instance.dataVisualizationStringProvider = app.di2.ResourcesProviderFactory.create(appComponentImpl.appModule, appComponentImpl.resourcesProvider).get();
            return instance;
        }
    }

    // The calendar template (Calendar2TemplateFragment): the list screens' and the document screens'
    // members as the calendar list's, then its own fields.
    private static final class Calendar2TemplateSubcomponentFactory implements app.injection.Calendar2TemplateSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private Calendar2TemplateSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.Calendar2TemplateSubcomponent create(com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> injectCalendar2TemplateFragment(appComponentImpl, instance);
        }

        private static void injectCalendar2TemplateFragment(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            Context context = appComponentImpl.provideContextProvider.get();
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
            jaldanix.DocumentBaseFragmentInjector.injectDocumentLoader(instance, appComponentImpl.debugPreferences());
            jaldanix.DocumentBaseFragmentInjector.injectPermissionHelper(instance, appComponentImpl.permissionManagerProvider.get());
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), app.di2.SchedulerFactory.create(appComponentImpl.appModule).get(), appComponentImpl.offlineRepositoryProvider, appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.capabilityCheckerProvider.get(), appComponentImpl.geolocationUploaderProvider, appComponentImpl.geolocationPreferencesProvider));
            jaldanix.DocumentBaseFragmentInjector.injectOfflineNotifier(instance, new offline.OfflineSnackBarPresenter(appComponentImpl.capabilityCheckerProvider.get(), offlineSnackbars));
            jaldanix.DocumentBaseFragmentInjector.injectAppTheme(instance, appComponentImpl.themeColorsProvider);
            jaldanix.DocumentBaseFragmentInjector.injectScreenStyleData(instance, themeColorsLiveData);
            jaldanix.DocumentBaseFragmentInjector.injectConnectivityState(instance, appComponentImpl.offlineModeControllerProvider.get());
            jaldanix.DocumentBaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.document2.BaseDocumentFragmentInjector.injectEmptyStateViewFactory(instance, new app.emptystate.EmptyStateViewFactory(appComponentImpl.themeColorsProvider, new app.settings.props.MobilePropertiesStore(), appComponentImpl.analyticsEventTrackerProvider));
            app.document2.BaseDocumentFragmentInjector.injectUserSettings(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.document2.BaseDocumentFragmentInjector.injectOfflineHandler(instance, offlineSnackbars);
            app.document2.BaseDocumentFragmentInjector.injectNetworkMonitor(instance, appComponentImpl.capabilityCheckerProvider.get());
            app.document2.BaseFavoritesFragmentInjector.injectMenuState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            app.document2.BaseFavoritesFragmentInjector.injectFavoritesHandler(instance, appComponentImpl.themeRepositoryProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectThemeProvider(instance, appComponentImpl.themeColorsProvider);
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectDocumentRepository(instance, appComponentImpl.documentRepositoryProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectRepositoryHandle(instance, appComponentImpl.repositoryFacadeProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectOfflineController(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectDarkThemeLive(instance, appComponentImpl.isDarkProvider.get());
            instance.performanceTraceRepository = appComponentImpl.performanceTrackerFacadeProvider.get();
            instance.serverPropertiesRepo = appComponentImpl.serverPropertiesPreferencesProvider;
            instance.offlineModeTracker = appComponentImpl.offlineModeControllerProvider.get();
            instance.metadataRepository = appComponentImpl.metadataRepositoryProvider.get();
            instance.debugPreferencesManager = appComponentImpl.debugPreferences();
            instance.calendar2AgendaDateUtils = new calendar2.AgendaDateUtils();
            instance.appseeAnalyticsTrackerProvider = appComponentImpl.analyticsEventTrackerProvider;
            // The mobile properties' only store (MobilePropertiesStore): compact mode stays at its default.
            instance.mobileCardsPropertyProvider = new app.settings.props.MobilePropertiesStore();
        }
    }

    // The browser screen (BrowserFragment): the document base's members as for the data visualization's, then its own.
    private static final class BrowserSubcomponentFactory implements app.injection.BrowserSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private BrowserSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.BrowserSubcomponent create(app.browser.BrowserFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> injectBrowserFragment(appComponentImpl, instance);
        }

        private static void injectBrowserFragment(AppComponentImpl appComponentImpl, app.browser.BrowserFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            Context context = appComponentImpl.provideContextProvider.get();
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
            jaldanix.DocumentBaseFragmentInjector.injectDocumentLoader(instance, appComponentImpl.debugPreferences());
            jaldanix.DocumentBaseFragmentInjector.injectPermissionHelper(instance, appComponentImpl.permissionManagerProvider.get());
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), appComponentImpl.offlineSyncController());
            jaldanix.DocumentBaseFragmentInjector.injectOfflineNotifier(instance, new offline.OfflineSnackBarPresenter(appComponentImpl.capabilityCheckerProvider.get(), offlineSnackbars));
            jaldanix.DocumentBaseFragmentInjector.injectAppTheme(instance, appComponentImpl.themeColorsProvider);
            jaldanix.DocumentBaseFragmentInjector.injectScreenStyleData(instance, themeColorsLiveData);
            jaldanix.DocumentBaseFragmentInjector.injectConnectivityState(instance, appComponentImpl.offlineModeControllerProvider.get());
            jaldanix.DocumentBaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.document2.BaseDocumentFragmentInjector.injectEmptyStateViewFactory(instance, new app.emptystate.EmptyStateViewFactory(appComponentImpl.themeColorsProvider, new app.settings.props.MobilePropertiesStore(), appComponentImpl.analyticsEventTrackerProvider));
            app.document2.BaseDocumentFragmentInjector.injectUserSettings(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.document2.BaseDocumentFragmentInjector.injectOfflineHandler(instance, offlineSnackbars);
            app.document2.BaseDocumentFragmentInjector.injectNetworkMonitor(instance, appComponentImpl.capabilityCheckerProvider.get());
            app.browser.BrowserFragment_MembersInjector.setScopeInfoProvider(instance, com.zennetec.sdk.analytics.AnalyticsStoreFactory.create(appComponentImpl.gsonProvider, appComponentImpl.metadataRepositoryProvider));
            app.browser.BrowserFragment_MembersInjector.setAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            app.browser.BrowserFragment_MembersInjector.setDocumentRepository(instance, appComponentImpl.documentRepositoryProvider.get());
            app.browser.BrowserFragment_MembersInjector.setFavoriteChecker(instance, appComponentImpl.favoritesManagerProvider.get());
            app.browser.BrowserFragment_MembersInjector.setDeepLinkHandler(instance, new com.zennetec.mobilesky.deeplink.DeepLinkNavigator());
            app.browser.BrowserFragment_MembersInjector.setNetworkMonitor(instance, appComponentImpl.linkManagerProvider.get());
            app.browser.BrowserFragment_MembersInjector.setOfflineStatus(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.browser.BrowserFragment_MembersInjector.setToolbarState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            app.browser.BrowserFragment_MembersInjector.setViewModelFactory(instance, appComponentImpl.viewModelFactory2());
        }
    }

    // The media preview, the PDF screen and the pick list (PinAwareActivity's members, then their own), and a form
    // parameter's attached files (ParameterAttachmentFragment, over the form's ParameterViewModel).
    private static final class PreviewMediaActivitySubcomponentBuilder implements app.di2.PreviewMediaActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private PreviewMediaActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity> create(com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
                com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivityMembersInjector.create(appComponentImpl.fileVaultProvider, appComponentImpl.intentFactoryProvider,
                        appComponentImpl::attachmentHelper, appComponentImpl.securityPolicyProvider, appComponentImpl.themeColorsLiveDataProvider, ActionHandler::new).injectMembers(instance);
            };
        }
    }

    private static final class PdfViewActivityInjectorBuilder implements app.di2.PdfViewActivityInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        private PdfViewActivityInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.core.activity.PdfViewActivity> create(com.zennetec.mobilesky.ui.core.activity.PdfViewActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
                com.zennetec.mobilesky.ui.core.activity.PdfViewActivityMembersInjector.create(appComponentImpl.fileVaultProvider, appComponentImpl.intentFactoryProvider,
                        () -> new app.util.PdfPageRenderer(appComponentImpl.provideContextProvider.get()), appComponentImpl.securityPolicyProvider, appComponentImpl.themeColorsLiveDataProvider, ActionHandler::new).injectMembers(instance);
            };
        }
    }

    private static final class MultiselectActivityInjectorBuilder implements app.di2.MultiselectActivityInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        private MultiselectActivityInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.core.activity.MultiselectActivity> create(com.zennetec.mobilesky.ui.core.activity.MultiselectActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
                com.zennetec.mobilesky.ui.core.activity.MultiselectActivityMembersInjector.create(appComponentImpl.securityPolicyProvider, appComponentImpl.serverPropertiesPreferencesProvider,
                        appComponentImpl.themeColorsLiveDataProvider, ActionHandler::new).injectMembers(instance);
            };
        }
    }

    // The portal's modal screen (ModalWebViewActivity, a WebViewActivity): PinAwareActivity's members; its web view
    // fragment is injected as the portal's.
    private static final class ModalWebViewActivityInjectorBuilder implements app.di2.ModalWebViewActivityInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        private ModalWebViewActivityInjectorBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.ModalWebViewActivity> create(com.zennetec.mobilesky.ui.ModalWebViewActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
            };
        }
    }

    private static final class AttachmentSubcomponentFactory implements app.injection.AttachmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AttachmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.attachment2.ParameterAttachmentFragment> create(app.attachment2.ParameterAttachmentFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
                instance.fileVault = appComponentImpl.fileVaultProvider.get();
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
                instance.themeColors = appComponentImpl.themeColorsProvider;
            };
        }
    }

    // The portal web view (VelvirexWebViewFragment): the attachment base's members, then its own. The web client,
    // the service worker client and the bridge's now-app plugin report to the fragment; flowListener has no binding
    // (WebViewCloseListener is out) and stays null, as the fragment allows.
    private static final class VelvirexWebViewSubcomponentFactory implements app.injection.VelvirexWebViewSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private VelvirexWebViewSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.VelvirexWebViewSubcomponent create(app.attachment.VelvirexWebViewFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> injectVelvirexWebViewFragment(appComponentImpl, instance);
        }

        private static void injectVelvirexWebViewFragment(AppComponentImpl appComponentImpl, app.attachment.VelvirexWebViewFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            Context context = appComponentImpl.provideContextProvider.get();
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
            com.zennetec.velvirex.ServicePortalReAuthManager reAuthManager = new com.zennetec.velvirex.ServicePortalReAuthManager();
            com.zennetec.velvirex.VelvirexButtonIcons buttonIcons = new com.zennetec.velvirex.VelvirexButtonIcons(context);
            attachment.upload.UploadUrlModelFactory uploadUrlModelFactory = new attachment.upload.UploadUrlModelFactory();
            app.attachment.WebFragmentMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.attachment.WebFragmentMembersInjector.injectAttachmentHandlerLazy(instance, appComponentImpl.themeColorsProvider);
            app.attachment.WebFragmentMembersInjector.injectSearchOfflineRepository(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            app.attachment.WebFragmentMembersInjector.injectCabMonitor(instance, appComponentImpl.permissionManagerProvider.get());
            app.attachment.WebFragmentMembersInjector.injectDeepLinkHandler(instance, new com.zennetec.mobilesky.deeplink.DeepLinkNavigator());
            app.attachment.WebFragmentMembersInjector.injectDeepLinkParser(instance, appComponentImpl.deepLinkParserProvider.get());
            app.attachment.WebFragmentMembersInjector.injectProperties(instance, new com.zennetec.velvirex.VelvirexBridge(java.util.Collections.singletonList(new com.zennetec.velvirex.NowAppVelvirexPlugin(instance, new com.zennetec.velvirex.reAuth.ReAuthUseCase(instance), instance))));
            app.attachment.WebFragmentMembersInjector.injectWebViewClientDelegates(instance, new app.webview.WebViewClientDelegates());
            app.attachment.WebFragmentMembersInjector.injectConnectionStatus(instance, new com.zennetec.velvirex.VelvirexWebViewClient(reAuthManager, instance, instance, instance));
            app.attachment.WebFragmentMembersInjector.injectVelvirexAuth(instance, buttonIcons);
            app.attachment.WebFragmentMembersInjector.injectSessionViewModelFactory(instance, new com.zennetec.velvirex.VelvirexHomeButtonGenerator(buttonIcons, new com.zennetec.velvirex.VelvirexHomeButtonGeneratorHelper(context, appComponentImpl.resourcesProvider.get())));
            app.attachment.WebFragmentMembersInjector.injectDocumentRepository(instance, appComponentImpl.documentRepositoryProvider.get());
            app.attachment.WebFragmentMembersInjector.injectContextRecordJsonConverter(instance, new app.visualization.ContextRecordJsonConverter(appComponentImpl.gsonProvider.get()));
            app.attachment.WebFragmentMembersInjector.injectUiConfiguration(instance, appComponentImpl.analyticsEventTrackerProvider);
            app.attachment.WebFragmentMembersInjector.injectSharedPrefsProvider(instance, appComponentImpl.fileVaultProvider.get());
            app.attachment.WebFragmentMembersInjector.injectKeyEventListener(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.WebFragmentMembersInjector.injectExceptionLogger(instance, appComponentImpl.linkManagerProvider.get());
            app.attachment.WebFragmentMembersInjector.injectTokenProvider(instance, new app.attachment.VelvirexAnalyticsTracker(appComponentImpl.analyticsEventTrackerProvider));
            app.attachment.WebFragmentMembersInjector.injectWebViewStateRestorer(instance, new app.webview2.WebViewStateRestorer());
            app.attachment.WebFragmentMembersInjector.injectPerformanceTrackerFacade(instance, appComponentImpl.performanceTrackerFacadeProvider.get());
            app.attachment.WebFragmentMembersInjector.injectSpinnerVisibilityController(instance, new web.spinner.SpinnerVisibilityController(new web.spinner.SpinnerAutoVisibilityUrlProcessor()));
            app.attachment.WebFragmentMembersInjector.injectNavigationHandlerFactory(instance, appComponentImpl.serverPropertiesPreferencesProvider);
            app.attachment.WebFragmentMembersInjector.injectUploadUrlModelFactory(instance, uploadUrlModelFactory);
            app.attachment.WebFragmentMembersInjector.injectUploadAttachmentFactory(instance, new attachment.upload.UploadAttachmentFactory(new com.zennetec.sdk.rest.models.general.AttachmentFactory(), new com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModelFactory(), uploadUrlModelFactory));
            app.attachment.WebFragmentMembersInjector.injectButtonTypeResolver(instance, new app.metadata.ButtonTypeResolver(appComponentImpl.metadataRepositoryProvider.get()));
            app.attachment.WebFragmentMembersInjector.injectHappinessPulse(instance, new com.zennetec.velvirex.VelvirexServiceWorkerClient(reAuthManager, instance));
            app.attachment.WebFragmentMembersInjector.injectNetworkMonitor(instance, new com.zennetec.velvirex.reAuth.ReAuthCookieRemover(android.webkit.CookieManager.getInstance()));
            app.attachment.WebFragmentMembersInjector.injectToolbarButtonColors(instance, new app.attachment.ToolbarButtonColors(appComponentImpl.themeColorsProvider));
            app.attachment.WebFragmentMembersInjector.injectCookieSyncChecker(instance, new app.attachment.CookieSyncChecker(appComponentImpl.serviceNowManagerProvider.get(), android.webkit.CookieManager.getInstance()));
            // No file implements, binds or subscribes to the portal's event publisher.
            app.attachment.WebFragmentMembersInjector.injectRefreshHandler(instance, new app.velvirex.events.VelvirexEventRelay(() -> { }));
            app.attachment.WebFragmentMembersInjector.injectImageProcessorProvider(instance, appComponentImpl.serviceNowManagerProvider.get());
            app.attachment.WebFragmentMembersInjector.injectDeviceSecurityHelper(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.firebaseComponent.remoteLogger()));
            app.attachment.WebFragmentMembersInjector.injectDurationTracker(instance, appComponentImpl.debugDrawerRepositoryProvider.get());
            app.attachment.WebFragmentMembersInjector.injectReleaseCodename(instance, appComponentImpl.releaseCodenameProvider.get());
            app.attachment.WebFragmentMembersInjector.injectThemeRepository(instance, appComponentImpl.themeRepositoryProvider.get());
            app.attachment.WebFragmentMembersInjector.injectLinkTypeResolver(instance, appComponentImpl.gsonProvider.get());
            app.attachment.WebFragmentMembersInjector.injectEmailSender(instance, appComponentImpl.emailSenderProvider.get());
            app.attachment.WebFragmentMembersInjector.injectOfflineModeController(instance, appComponentImpl.offlineModeControllerProvider.get());
        }
    }

    // The chart report screen (ChartFragment): the document base's members as for the data visualization's.
    private static final class ChartFragmentSubcomponentFactory implements app.injection.ChartFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ChartFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ChartFragmentSubcomponent create(app.chart.ChartFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ChartFragmentSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class ChartFragmentSubcomponentImpl implements app.injection.ChartFragmentSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private ChartFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, app.chart.ChartFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.chart.ChartFragment arg0) {
            injectChartFragment(arg0);
        }

        private app.chart.ChartFragment injectChartFragment(app.chart.ChartFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            Context context = appComponentImpl.provideContextProvider.get();
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
            // dynamicMenuManager (TabBarViewModel) has no binding here, as for the data visualization.
            jaldanix.DocumentBaseFragmentInjector.injectDocumentLoader(instance, appComponentImpl.debugPreferences());
            jaldanix.DocumentBaseFragmentInjector.injectPermissionHelper(instance, appComponentImpl.permissionManagerProvider.get());
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), app.di2.SchedulerFactory.create(appComponentImpl.appModule).get(), appComponentImpl.offlineRepositoryProvider, appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.capabilityCheckerProvider.get(), appComponentImpl.geolocationUploaderProvider, appComponentImpl.geolocationPreferencesProvider));
            jaldanix.DocumentBaseFragmentInjector.injectOfflineNotifier(instance, new offline.OfflineSnackBarPresenter(appComponentImpl.capabilityCheckerProvider.get(), offlineSnackbars));
            jaldanix.DocumentBaseFragmentInjector.injectAppTheme(instance, appComponentImpl.themeColorsProvider);
            jaldanix.DocumentBaseFragmentInjector.injectScreenStyleData(instance, themeColorsLiveData);
            jaldanix.DocumentBaseFragmentInjector.injectConnectivityState(instance, appComponentImpl.offlineModeControllerProvider.get());
            jaldanix.DocumentBaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.document2.BaseDocumentFragmentInjector.injectEmptyStateViewFactory(instance, new app.emptystate.EmptyStateViewFactory(appComponentImpl.themeColorsProvider, new app.settings.props.MobilePropertiesStore(), appComponentImpl.analyticsEventTrackerProvider));
            app.document2.BaseDocumentFragmentInjector.injectUserSettings(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.document2.BaseDocumentFragmentInjector.injectOfflineHandler(instance, offlineSnackbars);
            app.document2.BaseDocumentFragmentInjector.injectNetworkMonitor(instance, appComponentImpl.capabilityCheckerProvider.get());
            app.document2.BaseFavoritesFragmentInjector.injectMenuState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            app.document2.BaseFavoritesFragmentInjector.injectFavoritesHandler(instance, appComponentImpl.themeRepositoryProvider.get());
            instance.appseeAnalyticsTracker = appComponentImpl.analyticsEventTrackerProvider;
            instance.themeColorsLiveData = themeColorsLiveData;
            return instance;
        }
    }

    // The data visualization's chart children (PieChartFragment, NowLineChartFragment, NowBarChartFragment): BasicNowChartFragment's members.
    private static final class PieChartSubcomponentFactory implements app.injection.PieChartSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PieChartSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.PieChartSubcomponent create(app.chart2.PieChartFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new PieChartSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class PieChartSubcomponentImpl implements app.injection.PieChartSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private PieChartSubcomponentImpl(AppComponentImpl appComponentImpl, app.chart2.PieChartFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.chart2.PieChartFragment arg0) {
            injectPieChartFragment(arg0);
        }

        private app.chart2.PieChartFragment injectPieChartFragment(app.chart2.PieChartFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            instance.dataVisualizationAppseeEventTracker = new app.chart2.VisualizationAnalyticsTracker(appComponentImpl.analyticsEventTrackerProvider);
            instance.isDark = appComponentImpl.isDarkProvider.get();
            return instance;
        }
    }

    private static final class NowLineChartSubcomponentFactory implements app.injection.NowLineChartSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private NowLineChartSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.NowLineChartSubcomponent create(app.chart2.NowLineChartFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new NowLineChartSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class NowLineChartSubcomponentImpl implements app.injection.NowLineChartSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private NowLineChartSubcomponentImpl(AppComponentImpl appComponentImpl, app.chart2.NowLineChartFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.chart2.NowLineChartFragment arg0) {
            injectNowLineChartFragment(arg0);
        }

        private app.chart2.NowLineChartFragment injectNowLineChartFragment(app.chart2.NowLineChartFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            instance.dataVisualizationAppseeEventTracker = new app.chart2.VisualizationAnalyticsTracker(appComponentImpl.analyticsEventTrackerProvider);
            instance.isDark = appComponentImpl.isDarkProvider.get();
            return instance;
        }
    }

    private static final class NowBarChartSubcomponentFactory implements app.injection.NowBarChartSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private NowBarChartSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.NowBarChartSubcomponent create(app.chart2.NowBarChartFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new NowBarChartSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class NowBarChartSubcomponentImpl implements app.injection.NowBarChartSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private NowBarChartSubcomponentImpl(AppComponentImpl appComponentImpl, app.chart2.NowBarChartFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.chart2.NowBarChartFragment arg0) {
            injectNowBarChartFragment(arg0);
        }

        private app.chart2.NowBarChartFragment injectNowBarChartFragment(app.chart2.NowBarChartFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            instance.dataVisualizationAppseeEventTracker = new app.chart2.VisualizationAnalyticsTracker(appComponentImpl.analyticsEventTrackerProvider);
            instance.isDark = appComponentImpl.isDarkProvider.get();
            return instance;
        }
    }

    // The activity stream screen (ActivityStreamFragment): the document base's members as for the chart
    // report's, then its own; its adapter as its constructor asks.
    private static final class ActivityStreamSubcomponentFactory implements app.injection.ActivityStreamSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ActivityStreamSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ActivityStreamSubcomponent create(com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> injectActivityStreamFragment(appComponentImpl, instance);
        }

        private static void injectActivityStreamFragment(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            Context context = appComponentImpl.provideContextProvider.get();
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
            jaldanix.DocumentBaseFragmentInjector.injectDynamicMenuManager(instance, appComponentImpl.tabBarViewModelProvider().get());
            jaldanix.DocumentBaseFragmentInjector.injectDocumentLoader(instance, appComponentImpl.debugPreferences());
            jaldanix.DocumentBaseFragmentInjector.injectPermissionHelper(instance, appComponentImpl.permissionManagerProvider.get());
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), appComponentImpl.offlineSyncController());
            jaldanix.DocumentBaseFragmentInjector.injectOfflineNotifier(instance, new offline.OfflineSnackBarPresenter(appComponentImpl.capabilityCheckerProvider.get(), offlineSnackbars));
            jaldanix.DocumentBaseFragmentInjector.injectAppTheme(instance, appComponentImpl.themeColorsProvider);
            jaldanix.DocumentBaseFragmentInjector.injectScreenStyleData(instance, themeColorsLiveData);
            jaldanix.DocumentBaseFragmentInjector.injectConnectivityState(instance, appComponentImpl.offlineModeControllerProvider.get());
            jaldanix.DocumentBaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.document2.BaseDocumentFragmentInjector.injectEmptyStateViewFactory(instance, new app.emptystate.EmptyStateViewFactory(appComponentImpl.themeColorsProvider, new app.settings.props.MobilePropertiesStore(), appComponentImpl.analyticsEventTrackerProvider));
            app.document2.BaseDocumentFragmentInjector.injectUserSettings(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.document2.BaseDocumentFragmentInjector.injectOfflineHandler(instance, offlineSnackbars);
            app.document2.BaseDocumentFragmentInjector.injectNetworkMonitor(instance, appComponentImpl.capabilityCheckerProvider.get());
            // Copying the stream's text follows the MAM copy-paste policy, as the app's edit texts read it; the date
            // format's settings are the mobile properties' only store (MobilePropertiesStore).
            Application application = appComponentImpl.application;
            boolean allowCopying = application instanceof com.zennetec.sdk.mam.ui.views.EditText.MamPolicyHolder && ((com.zennetec.sdk.mam.ui.views.EditText.MamPolicyHolder) application).isCopyPasteAllowed();
            com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragmentMembersInjector.create(
                    () -> new activitystream.ActivityStreamAdapter(appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.attachmentHelper(),
                            new activitystream.LinkClickHandler(appComponentImpl.linkManagerProvider.get(), appComponentImpl.emailSenderProvider.get(), new com.zennetec.mobilesky.deeplink.DeepLinkNavigator()),
                            allowCopying, appComponentImpl.themeColorsLiveDataProvider.get(), new ui.clock.ClockTimeBinding(new app.settings.props.MobilePropertiesStore()),
                            new com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityItemTypeMapper()),
                    appComponentImpl.releaseCodenameProvider, appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.networkStateMonitorProvider,
                    appComponentImpl.gsonProvider, appComponentImpl.offlineModeControllerProvider, appComponentImpl.serviceNowManagerProvider,
                    appComponentImpl.themeColorsLiveDataProvider).injectMembers(instance);
        }
    }

    // A document's embedded pages and the list screen: the list (DocumentListFragment, and its embedded segment
    // ListSegmentFragment, which adds no members), the cells, the item sections and the redirections, each with the
    // document bases' members as the activity stream's, then its own. Their footers take the session's user store.
    private static app.footer.FooterController footerController(AppComponentImpl appComponentImpl, theme.ThemeColorsLiveData themeColorsLiveData) {
        return new app.footer.FooterController(appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.themeColorsProvider, themeColorsLiveData, app.di2.PropertiesFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider).get(), appComponentImpl.serverPropertiesPreferencesProvider, appComponentImpl.offlineModeControllerProvider.get());
    }

    private static com.zennetec.mobilesky.ui.offline.OfflineSnackbars injectDocumentBaseFragment(AppComponentImpl appComponentImpl, jaldanix.DocumentBaseFragment<?> instance, theme.ThemeColorsLiveData themeColorsLiveData) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
        Context context = appComponentImpl.provideContextProvider.get();
        app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
        app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
        app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
        app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
        app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
        app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
        app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
        app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
        app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
        app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
        jaldanix.DocumentBaseFragmentInjector.injectDynamicMenuManager(instance, appComponentImpl.tabBarViewModelProvider().get());
        jaldanix.DocumentBaseFragmentInjector.injectDocumentLoader(instance, appComponentImpl.debugPreferences());
        jaldanix.DocumentBaseFragmentInjector.injectPermissionHelper(instance, appComponentImpl.permissionManagerProvider.get());
        com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), appComponentImpl.offlineSyncController());
        jaldanix.DocumentBaseFragmentInjector.injectOfflineNotifier(instance, new offline.OfflineSnackBarPresenter(appComponentImpl.capabilityCheckerProvider.get(), offlineSnackbars));
        jaldanix.DocumentBaseFragmentInjector.injectAppTheme(instance, appComponentImpl.themeColorsProvider);
        jaldanix.DocumentBaseFragmentInjector.injectScreenStyleData(instance, themeColorsLiveData);
        jaldanix.DocumentBaseFragmentInjector.injectConnectivityState(instance, appComponentImpl.offlineModeControllerProvider.get());
        jaldanix.DocumentBaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
        return offlineSnackbars;
    }

    private static void injectBaseDocumentFragment(AppComponentImpl appComponentImpl, app.document2.BaseDocumentFragment instance, theme.ThemeColorsLiveData themeColorsLiveData) {
        com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = injectDocumentBaseFragment(appComponentImpl, instance, themeColorsLiveData);
        app.document2.BaseDocumentFragmentInjector.injectEmptyStateViewFactory(instance, new app.emptystate.EmptyStateViewFactory(appComponentImpl.themeColorsProvider, new app.settings.props.MobilePropertiesStore(), appComponentImpl.analyticsEventTrackerProvider));
        app.document2.BaseDocumentFragmentInjector.injectUserSettings(instance, appComponentImpl.offlineModeControllerProvider.get());
        app.document2.BaseDocumentFragmentInjector.injectOfflineHandler(instance, offlineSnackbars);
        app.document2.BaseDocumentFragmentInjector.injectNetworkMonitor(instance, appComponentImpl.capabilityCheckerProvider.get());
    }

    private static final class DocumentListFragmentInjectorFactory implements AndroidInjector.Factory<app.documents.di.DocumentListFragment> {
        private final AppComponentImpl appComponentImpl;

        private DocumentListFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.documents.di.DocumentListFragment> create(app.documents.di.DocumentListFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
                injectBaseDocumentFragment(appComponentImpl, instance, themeColorsLiveData);
                app.document2.BaseFavoritesFragmentInjector.injectMenuState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                app.document2.BaseFavoritesFragmentInjector.injectFavoritesHandler(instance, appComponentImpl.themeRepositoryProvider.get());
                app.filters.ui.BaseItemStreamFragment_MembersInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
                app.filters.ui.BaseItemStreamFragment_MembersInjector.injectAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
                app.filters.ui.BaseItemStreamFragment_MembersInjector.injectThemeProvider(instance, appComponentImpl.themeColorsProvider);
                app.filters.ui.BaseItemStreamFragment_MembersInjector.injectDocumentRepository(instance, appComponentImpl.documentRepositoryProvider.get());
                app.filters.ui.BaseItemStreamFragment_MembersInjector.injectRepositoryHandle(instance, appComponentImpl.repositoryFacadeProvider.get());
                app.filters.ui.BaseItemStreamFragment_MembersInjector.injectOfflineController(instance, appComponentImpl.offlineModeControllerProvider.get());
                app.filters.ui.BaseItemStreamFragment_MembersInjector.injectDarkThemeLive(instance, appComponentImpl.isDarkProvider.get());
                // The mobile properties' only store (MobilePropertiesStore): compact mode stays at its default.
                app.documents.di.DocumentViewMembersInjector.create(appComponentImpl.releaseCodenameProvider, com.zennetec.sdk.analytics.AnalyticsStoreFactory.create(appComponentImpl.gsonProvider, appComponentImpl.metadataRepositoryProvider),
                        appComponentImpl.tabBarViewModelProvider(), appComponentImpl.documentRepositoryProvider, () -> footerController(appComponentImpl, themeColorsLiveData),
                        appComponentImpl.intentFactoryProvider, appComponentImpl.isDarkProvider, app.settings.props.MobilePropertiesStore::new, appComponentImpl.offlineModeControllerProvider,
                        appComponentImpl.performanceTrackerFacadeProvider, appComponentImpl.serviceNowManagerProvider, appComponentImpl::viewModelFactory2).injectMembers(instance);
            };
        }
    }

    // The cells' base URL is the instance's; their HTML cells' user agent has no binding (null: the web view's own).
    private static final class CellsTemplateSubcomponentFactory implements app.injection.CellsTemplateSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private CellsTemplateSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.CellsTemplateSubcomponent create(app.cells.CellsTemplateFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
                injectDocumentBaseFragment(appComponentImpl, instance, themeColorsLiveData);
                Context context = appComponentImpl.provideContextProvider.get();
                app.cells.TemplateViewModelMembersInjector.create(
                        () -> new activitystream.LinkClickHandler(appComponentImpl.linkManagerProvider.get(), appComponentImpl.emailSenderProvider.get(), new com.zennetec.mobilesky.deeplink.DeepLinkNavigator()),
                        () -> new app.cells.AppseePreferences(appComponentImpl.documentRepositoryProvider.get()), appComponentImpl.networkStateMonitorProvider, appComponentImpl::debugPreferences,
                        appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.documentRepositoryProvider, appComponentImpl.serverUrlProvider, appComponentImpl.emailSenderProvider,
                        appComponentImpl.fileVaultProvider, () -> footerController(appComponentImpl, themeColorsLiveData), appComponentImpl.intentFactoryProvider,
                        com.zennetec.mobilesky.deeplink.DeepLinkNavigator::new, appComponentImpl.linkManagerProvider, appComponentImpl::attachmentHelper,
                        () -> new app.offline2.OfflineHtmlRewriter(new AppComponentImpl.SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44)),
                        appComponentImpl.offlineModeControllerProvider, () -> new app.util.PdfPageRenderer(context), app.settings.props.MobilePropertiesStore::new,
                        appComponentImpl.restClientProvider, appComponentImpl.serverPropertiesPreferencesProvider, appComponentImpl.serviceNowManagerProvider,
                        () -> new app.media.RecyclerScrollListener(context), appComponentImpl.themeColorsProvider, () -> null, token.NetworkTokenHandler::new,
                        app.webview.WebViewClientDelegates::new).injectMembers(instance);
            };
        }
    }

    // A phone action's call/text sheet (PhoneOptionsDialogFragment, opened by the cells and the other record pages):
    // the theme's colours and whether it is dark.
    private static final class PhoneOptionsDialogSubcomponentFactory implements app.injection.PhoneOptionsDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PhoneOptionsDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.document2.PhoneOptionsDialogFragment> create(app.document2.PhoneOptionsDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> app.document2.PhoneOptionsDialogFragment_MembersInjector.create(appComponentImpl.themeColorsProvider, appComponentImpl.isDarkProvider).injectMembers(instance);
        }
    }

    // The sort sheet (SortDialogFragment, the favourites list's sort), as StateHolderInjector sets it.
    private static final class SortDialogFragmentInjectorFactory implements AndroidInjector.Factory<app.document2.SortDialogFragment> {
        private final AppComponentImpl appComponentImpl;

        private SortDialogFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.document2.SortDialogFragment> create(app.document2.SortDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> app.document2.StateHolderInjector.create(appComponentImpl.isDarkProvider, appComponentImpl.themeColorsProvider).injectMembers(instance);
        }
    }

    private static final class ItemSectionsSubcomponentFactory implements app.injection.ItemSectionsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ItemSectionsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ItemSectionsSubcomponent create(app.document.sections.ItemSectionsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
                injectDocumentBaseFragment(appComponentImpl, instance, themeColorsLiveData);
                app.document.sections.MainScreenMembersInjector.create(appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.networkStateMonitorProvider, appComponentImpl.documentRepositoryProvider,
                        () -> footerController(appComponentImpl, themeColorsLiveData), appComponentImpl.intentFactoryProvider, appComponentImpl.isDarkProvider, app.settings.props.MobilePropertiesStore::new,
                        appComponentImpl.offlineModeControllerProvider, appComponentImpl.performanceTrackerFacadeProvider, appComponentImpl.serverPropertiesPreferencesProvider,
                        app.di2.PropertiesFactory2.create(appComponentImpl.appModule, appComponentImpl.serviceComponentProvider)).injectMembers(instance);
            };
        }
    }

    private static final class RedirectionsSubcomponentFactory implements app.injection.RedirectionsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private RedirectionsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.RedirectionsSubcomponent create(app.redirections.RedirectionsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                injectBaseDocumentFragment(appComponentImpl, instance, Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider()));
                app.redirections.RedirectionsFragment_MembersInjector.create(appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.themeColorsLiveDataProvider).injectMembers(instance);
            };
        }
    }

    // The work note / comment input that the activity stream opens (AddWorkNotesActivity).
    private static final class AddWorkNotesActivitySubcomponentBuilder implements app.di2.AddWorkNotesActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private AddWorkNotesActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity> create(com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.emptystate.PinManagerInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
                // showSwitchState: the component's one unqualified LiveData<Boolean> (as for the security settings), isDark.
                com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivityInjector.create(() -> OfflineFeatureLifecycleObserverFactory.create(appComponentImpl, instance),
                        appComponentImpl.themeColorsLiveDataProvider, appComponentImpl.isDarkProvider, appComponentImpl::viewModelFactory2,
                        () -> new app.mention.MentionAdapter(instance, appComponentImpl.themeColorsProvider.get()), appComponentImpl.analyticsEventTrackerProvider,
                        () -> new app.util.MessageBannerBinder(appComponentImpl.snackbarAlertManagerProvider.get(), appComponentImpl.offlineModeControllerProvider.get()),
                        appComponentImpl.securityPolicyProvider, ActionHandler::new).injectMembers(instance);
            };
        }
    }

    private static final class SSOReturnActivitySubcomponentBuilder implements SSOReturnActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private SSOReturnActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public SSOReturnActivitySubcomponent create(SSOReturnActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new SSOReturnActivitySubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class SSOReturnActivitySubcomponentImpl implements SSOReturnActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private SSOReturnActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SSOReturnActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(SSOReturnActivity arg0) {
            injectSSOReturnActivity(arg0);
        }

        private SSOReturnActivity injectSSOReturnActivity(SSOReturnActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            SSOReturnActivityMembersInjector.injectSsoConfig(instance, new AuthIntentRelay());
            SSOReturnActivityMembersInjector.injectStateLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            return instance;
        }
    }

    // The applications list and an application's reports.
    private static final class ApplicationsSubcomponentFactory implements app.injection.ApplicationsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ApplicationsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ApplicationsSubcomponent create(app.ui.applications.ApplicationsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new ApplicationsSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class ApplicationsSubcomponentImpl implements app.injection.ApplicationsSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private ApplicationsSubcomponentImpl(AppComponentImpl appComponentImpl, app.ui.applications.ApplicationsFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(app.ui.applications.ApplicationsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            app.ui.applications.ApplicationsFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.ui.applications.ApplicationsFragment_MembersInjector.injectNavigator(instance, appComponentImpl.linkManagerProvider.get());
            app.ui.applications.ApplicationsFragment_MembersInjector.injectRepository(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.ui.applications.ApplicationsFragment_MembersInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
            app.ui.applications.ApplicationsFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.analyticsTrackerProvider.get());
            app.ui.applications.ApplicationsFragment_MembersInjector.injectLauncher(instance, new NetworkSettingsPrompt(appComponentImpl.themeColorsProvider));
            app.ui.applications.ApplicationsFragment_MembersInjector.injectScreenHeader(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            app.ui.applications.ApplicationsFragment_MembersInjector.injectRepositoryHelper(instance, appComponentImpl.repositoryFacadeProvider.get());
            // The tab screen is the launcher's owner (EnvironmentManagementHostProvider): the fragment's host.
            app.ui.applications.ApplicationsFragment_MembersInjector.injectRouter(instance, new EnvironmentManagementHostProvider().toEnvironmentManagementHost((AppCompatActivity) instance.requireActivity()));
            app.ui.applications.ApplicationsFragment_MembersInjector.injectAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
        }
    }

    // The offline banner and go-offline/go-online prompts of an activity (OfflineFeatureLifecycleObserver):
    // its use cases built as their constructors ask; the tab bar reset is the component's one TabBarViewModel.
    private static final class OfflineFeatureLifecycleObserverFactory {
        private static com.zennetec.mobilesky.ui.offline.OfflineFeatureLifecycleObserver create(AppComponentImpl appComponentImpl, AppCompatActivity activity) {
            com.zennetec.mobilesky.ui.offline.OfflineSyncController syncController = com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), app.di2.SchedulerFactory.create(appComponentImpl.appModule).get(), appComponentImpl.offlineRepositoryProvider, appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.capabilityCheckerProvider.get(), appComponentImpl.geolocationUploaderProvider, appComponentImpl.geolocationPreferencesProvider);
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), syncController);
            app.offline4.ResetUiUseCase resetUi = new app.offline4.ResetUiUseCase(appComponentImpl.tabBarViewModelProvider().get());
            app.offline4.GoOfflineUseCase goOffline = new app.offline4.GoOfflineUseCase(appComponentImpl.offlineModeControllerProvider.get(), resetUi, appComponentImpl.capabilityCheckerProvider.get(), app.di2.DeviceUtilsProvider.provideDeviceUtils(appComponentImpl.appModule));
            app.offline4.GoOnlineUseCase goOnline = new app.offline4.GoOnlineUseCase(resetUi, syncController, offlineSnackbars);
            return new com.zennetec.mobilesky.ui.offline.OfflineFeatureLifecycleObserver(activity, appComponentImpl.offlineRepositoryProvider.get(), offlineSnackbars, appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.networkStateMonitorProvider.get(),
                    new app.offline4.OfflineModeHandler(goOffline, offlineSnackbars, appComponentImpl.capabilityCheckerProvider.get(), syncController, appComponentImpl.analyticsEventTrackerProvider),
                    new app.offline4.OnlineSyncPrompt(appComponentImpl.serverPropertiesPreferencesProvider, appComponentImpl.offlineModeControllerProvider.get(), offlineSnackbars, goOnline),
                    appComponentImpl.capabilityCheckerProvider.get());
        }
    }

    // The temporary banner settings and their duration picker: their fields set as their injector
    // (LegalDocumentModelMembersInjector, left out) names them.
    private static final class SettingsTemporaryBannerFragmentInjectorFactory implements AndroidInjector.Factory<favorites.SettingsTemporaryBannerFragment> {
        private final AppComponentImpl appComponentImpl;

        private SettingsTemporaryBannerFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<favorites.SettingsTemporaryBannerFragment> create(favorites.SettingsTemporaryBannerFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.appseeAnalyticsTrackerProvider = appComponentImpl.analyticsEventTrackerProvider;
                instance.messageManager = appComponentImpl.snackbarAlertManagerProvider.get();
                instance.preferenceProvider = appComponentImpl.bannerPreferencesProvider;
                instance.themeColors = appComponentImpl.themeColorsProvider.get();
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
                instance.themeColorsProvider = appComponentImpl.themeColorsProvider;
            };
        }
    }

    private static final class DurationPickerDialogFragmentInjectorFactory implements AndroidInjector.Factory<favorites.DurationPickerDialogFragment> {
        private final AppComponentImpl appComponentImpl;

        private DurationPickerDialogFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<favorites.DurationPickerDialogFragment> create(favorites.DurationPickerDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.themeColors = appComponentImpl.themeColorsProvider.get();
                instance.isDark = appComponentImpl.isDarkProvider.get();
                instance.preferences = appComponentImpl.bannerPreferencesProvider.get();
            };
        }
    }

    private static final class ReportsFragmentInjectorFactory implements AndroidInjector.Factory<app.reports.ReportsFragment> {
        private final AppComponentImpl appComponentImpl;

        private ReportsFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.reports.ReportsFragment> create(app.reports.ReportsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.reports.ReportsFragment_MembersInjector.create(appComponentImpl.analyticsTrackerProvider, appComponentImpl.serverPropertiesPreferencesProvider, appComponentImpl.themeColorsLiveDataProvider, appComponentImpl.offlineModeControllerProvider, appComponentImpl::viewModelFactory2).injectMembers(instance);
            };
        }
    }

    private static final class DeepLinkActivityInjectorSubcomponentBuilder implements DeepLinkActivityInjectorSubcomponent.DeepLinkActivityInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private DeepLinkActivityInjectorSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DeepLinkActivityInjectorSubcomponent create(MobileDeepLinkActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new DeepLinkActivityInjectorSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class DeepLinkActivityInjectorSubcomponentImpl implements DeepLinkActivityInjectorSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private DeepLinkActivityInjectorSubcomponentImpl(AppComponentImpl appComponentImpl, MobileDeepLinkActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(MobileDeepLinkActivity arg0) {
            injectMobileDeepLinkActivity(arg0);
        }

        private MobileDeepLinkActivity injectMobileDeepLinkActivity(MobileDeepLinkActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            // isDark (LiveData<Boolean>) has no binding in this component.
            MobileDeepLinkActivityMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            return instance;
        }
    }

    private static final class DynamicMenuSubcomponentFactory implements app.injection.DynamicMenuSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private DynamicMenuSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.DynamicMenuSubcomponent create(com.zennetec.mobilesky.ui.dynamic_menu.core.TabFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new DynamicMenuSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class DynamicMenuSubcomponentImpl implements app.injection.DynamicMenuSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private DynamicMenuSubcomponentImpl(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.ui.dynamic_menu.core.TabFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(com.zennetec.mobilesky.ui.dynamic_menu.core.TabFragment arg0) {
            injectTabFragment(arg0);
        }

        private com.zennetec.mobilesky.ui.dynamic_menu.core.TabFragment injectTabFragment(com.zennetec.mobilesky.ui.dynamic_menu.core.TabFragment instance) {
            // The bar is the tab screen's own (its DynamicMenuViewModel, kept in the activity's store).
            TabsActivity activity = (TabsActivity) instance.requireActivity();
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), app.di2.SchedulerFactory.create(appComponentImpl.appModule).get(), appComponentImpl.offlineRepositoryProvider, appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.capabilityCheckerProvider.get(), appComponentImpl.geolocationUploaderProvider, appComponentImpl.geolocationPreferencesProvider));
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setAnalyticsTracker(instance, appComponentImpl.analyticsTrackerProvider.get());
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setAnalyticsSinkProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setTabBarViewModel(instance, app.di2.TabsDynamicMenuFactory.provideDynamicMenu(activity, appComponentImpl.viewModelFactory2()).getTabBarViewModel());
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setNavigator(instance, new tabs.OfflineTabDecorator(appComponentImpl.offlineModeControllerProvider.get(), offlineSnackbars));
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setDocumentRepository(instance, appComponentImpl.documentRepositoryProvider.get());
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setEventBus(instance, activity);
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setRepository(instance, appComponentImpl.repositoryFacadeProvider.get());
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setOfflineManager(instance, app.di2.OfflineStoreFactory.provideOfflineStore(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider.get()));
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setSession(instance, appComponentImpl.pushNotificationsRepositoryProvider.get());
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setAppConfig(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuMembersInjector.setUserSession(instance, appComponentImpl.offlineModeControllerProvider.get());
            return instance;
        }
    }

    // The custom map document's screen and its template screen: the host's own members (with the document
    // renderer, which turns a wayfinding template into the wayfinding screen); the template screen's are the document
    // screens' members, then its own (DetailInjector).
    private static final class CustomMapFragmentInjectorFactory implements AndroidInjector.Factory<app.custommap.CustomMapFragment> {
        private final AppComponentImpl appComponentImpl;

        private CustomMapFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.custommap.CustomMapFragment> create(app.custommap.CustomMapFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> injectCustomMapFragment(appComponentImpl, instance);
        }

        private static void injectCustomMapFragment(AppComponentImpl appComponentImpl, app.custommap.CustomMapFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            app.custommap.ViewModelInjector.injectLifecycleEventHandler(instance, new app.maplifecycle.MapTabEventHandler(new app.maplifecycle.CustomMapTabDispatcher()));
            app.custommap.ViewModelInjector.injectPerformanceTracker(instance, new app.mapsupport.CustomMapPerformanceTracker(appComponentImpl.apiTrackerProvider.get()));
            app.custommap.ViewModelInjector.injectThemeColorsLiveData(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider()));
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.documentRepository = appComponentImpl.documentRepositoryProvider.get();
            instance.documentRenderer = new app.indoormap.ui.FentelinDocumentRenderer(new app.indoormap.template.FentelinTemplateConverter(appComponentImpl.sgvItemCacheProvider.get(), new indoor.fentelin.DefaultFentelinTemplateFactory(configuration.DefaultIndoorMapConfigurationProvider.INSTANCE)));
        }
    }

    private static final class CustomMapTemplateFragmentInjectorFactory implements AndroidInjector.Factory<app.custommap.CustomMapTemplateFragment> {
        private final AppComponentImpl appComponentImpl;

        private CustomMapTemplateFragmentInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.custommap.CustomMapTemplateFragment> create(app.custommap.CustomMapTemplateFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> injectCustomMapTemplateFragment(appComponentImpl, instance);
        }

        private static void injectCustomMapTemplateFragment(AppComponentImpl appComponentImpl, app.custommap.CustomMapTemplateFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            Context context = appComponentImpl.provideContextProvider.get();
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
            jaldanix.DocumentBaseFragmentInjector.injectDynamicMenuManager(instance, appComponentImpl.tabBarViewModelProvider().get());
            jaldanix.DocumentBaseFragmentInjector.injectDocumentLoader(instance, appComponentImpl.debugPreferences());
            jaldanix.DocumentBaseFragmentInjector.injectPermissionHelper(instance, appComponentImpl.permissionManagerProvider.get());
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), app.di2.SchedulerFactory.create(appComponentImpl.appModule).get(), appComponentImpl.offlineRepositoryProvider, appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.capabilityCheckerProvider.get(), appComponentImpl.geolocationUploaderProvider, appComponentImpl.geolocationPreferencesProvider));
            jaldanix.DocumentBaseFragmentInjector.injectOfflineNotifier(instance, new offline.OfflineSnackBarPresenter(appComponentImpl.capabilityCheckerProvider.get(), offlineSnackbars));
            jaldanix.DocumentBaseFragmentInjector.injectAppTheme(instance, appComponentImpl.themeColorsProvider);
            jaldanix.DocumentBaseFragmentInjector.injectScreenStyleData(instance, themeColorsLiveData);
            jaldanix.DocumentBaseFragmentInjector.injectConnectivityState(instance, appComponentImpl.offlineModeControllerProvider.get());
            jaldanix.DocumentBaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.document2.BaseDocumentFragmentInjector.injectEmptyStateViewFactory(instance, new app.emptystate.EmptyStateViewFactory(appComponentImpl.themeColorsProvider, new app.settings.props.MobilePropertiesStore(), appComponentImpl.analyticsEventTrackerProvider));
            app.document2.BaseDocumentFragmentInjector.injectUserSettings(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.document2.BaseDocumentFragmentInjector.injectOfflineHandler(instance, offlineSnackbars);
            app.document2.BaseDocumentFragmentInjector.injectNetworkMonitor(instance, appComponentImpl.capabilityCheckerProvider.get());
            app.custommap.DetailInjector.injectBottomSheetManager(instance, new app.custommap.BottomSheetController());
            app.custommap.DetailInjector.injectCustomMapAccessibility(instance, new app.custommap.CustomMapAccessibility());
            app.custommap.DetailInjector.injectCustomMapTemplateAdapter(instance, new app.custommap.FloorSwitcherAdapter(appComponentImpl.themeColorsProvider.get()));
            app.custommap.DetailInjector.injectLocationHelper(instance, appComponentImpl.themedDialogBuilderProvider.get());
        }
    }

    // The wayfinding screen (an indoor map document's custom map template): its map view, bottom and top sheets, on the
    // attachment screens' members.
    private static final class IndoorMapFentelinSubcomponentFactory implements app.injection.IndoorMapFentelinSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private IndoorMapFentelinSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.IndoorMapFentelinSubcomponent create(indoormap.fentelin.IndoorMapFentelinFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> injectIndoorMapFentelinFragment(appComponentImpl, instance);
        }

        private static void injectIndoorMapFentelinFragment(AppComponentImpl appComponentImpl, indoormap.fentelin.IndoorMapFentelinFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), appComponentImpl.provideContextProvider.get(), appComponentImpl.attachmentsDirProvider.get()));
            app.provider.IndoorMapLogger indoorMapLogger = event -> logging.Logger.log(String.valueOf(event));
            ServiceNowManager serviceNow = appComponentImpl.serviceNowManagerProvider.get();
            instance.viewModelFactory = appComponentImpl.viewModelFactory2();
            instance.mapViewProvider = new mapview.FentelinMapViewProvider(serviceNow, new com.zennetec.mobilesky.indoorMap.domain.authentication.AuthTokenProviderImpl(new com.zennetec.mobilesky.indoorMap.domain.authentication.AuthManagerProviderImpl(serviceNow), appComponentImpl.deviceRegistrationManagerProvider.get(), "glide_tdn_tkn"), appComponentImpl.themeColorsProvider);
            instance.isDark = appComponentImpl.isDarkProvider.get();
            instance.themeColorsLiveData = themeColorsLiveData;
            instance.indoorMapFragmentLifecycleEventHandler = new app.maplifecycle.MapTabEventHandler(new app.maplifecycle.CustomMapTabDispatcher());
            instance.bottomSheetViewManager = new fentelin.bottomsheet.BottomSheetViewManagerImpl(new bottomsheet.DefaultBottomSheetControllerFactory(), new fentelin.bottomsheet2.BottomSheetViewBinderImpl(new sgv.cards.SgvCardFactoryImpl(appComponentImpl.sgvItemCacheProvider.get(), appComponentImpl.themeColorsProvider, appComponentImpl.analyticsEventTrackerProvider, new app.settings.props.MobilePropertiesStore()), indoorMapLogger, new app.theming.BottomSheetThemingManager(appComponentImpl.themeColorsProvider), new app.location.ResourceLocationLabels(appComponentImpl.resourcesProvider.get()), new fentelin.bottomsheet.DirectionAdapter(new theming.DirectionThemingManager(appComponentImpl.themeColorsProvider)), appComponentImpl.releaseCodenameProvider.get()));
            instance.topSheetViewManager = new fentelin.topsheet.TopSheetViewManagerImpl(new fentelin.topsheet.TopSheetViewBinderImpl(new fentelin.topsheet.TopSheetThemingManager(appComponentImpl.themeColorsProvider)));
            instance.topSheetContentDescriptionFactory = new app.accessibility3.TopSheetContentDescriberImpl();
            instance.routePreferenceContentDescriptionFactory = new app.accessibility3.BottomSheetContentDescriberImpl();
            instance.indoorMapAccessibilityVoiceOver = new accessibility.IndoorMapAccessibilityVoiceOver();
            instance.indoorMapLogger = indoorMapLogger;
            instance.handleShowMapLegendUseCase = new mapinfo.ShowMapLegendUseCase();
            instance.handleShowMapAttribution = new mapinfo.MapAttributionHandler();
        }
    }

    private static final class DeepLinkRedirectionInjectorSubcomponentBuilder implements DeepLinkRedirectionInjectorSubcomponent.DeepLinkRedirectionInjectorBuilder {
        private final AppComponentImpl appComponentImpl;

        private DeepLinkRedirectionInjectorSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DeepLinkRedirectionInjectorSubcomponent create(DeepLinkLaunchRedirectionActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new DeepLinkRedirectionInjectorSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class DeepLinkRedirectionInjectorSubcomponentImpl implements DeepLinkRedirectionInjectorSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private DeepLinkRedirectionInjectorSubcomponentImpl(AppComponentImpl appComponentImpl, DeepLinkLaunchRedirectionActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(DeepLinkLaunchRedirectionActivity arg0) {
            injectDeepLinkLaunchRedirectionActivity(arg0);
        }

        private DeepLinkLaunchRedirectionActivity injectDeepLinkLaunchRedirectionActivity(DeepLinkLaunchRedirectionActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            app.deeplink.DeepLinkLaunchRedirectionActivityMembersInjector.injectAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            // The consent check's helper is the session's analytics tracker's, as for the push redirection.
            app.deeplink.DeepLinkLaunchRedirectionActivityMembersInjector.injectUiAnalytics(instance, new com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter(() -> appComponentImpl.analyticsEventTrackerProvider.get().getConsentHelper()));
            app.deeplink.DeepLinkLaunchRedirectionActivityMembersInjector.injectRouter(instance, app.deeplink.GsonConsumerFactory.newInstance(appComponentImpl.gsonProvider.get()));
            app.deeplink.DeepLinkLaunchRedirectionActivityMembersInjector.injectPreferences(instance, appComponentImpl.environmentStatusRepositoryProvider.get());
            app.deeplink.DeepLinkLaunchRedirectionActivityMembersInjector.injectHashUtils(instance, appComponentImpl.hashUtilsProvider.get());
            app.deeplink.DeepLinkLaunchRedirectionActivityMembersInjector.injectSettings(instance, DeepLinkFragmentInjectorFactory.instanceIdValidator(appComponentImpl));
            app.deeplink.DeepLinkLaunchRedirectionActivityMembersInjector.injectOfflineModeController(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.deeplink.DeepLinkLaunchRedirectionActivityMembersInjector.injectAccessStateController(instance, appComponentImpl.accessStateControllerProvider.get());
            app.deeplink.DeepLinkLaunchRedirectionActivityMembersInjector.injectServiceNowManager(instance, appComponentImpl.serviceNowManagerProvider.get());
            app.deeplink.DeepLinkLaunchRedirectionActivityMembersInjector.injectPopupVisibilityTracker(instance, appComponentImpl.popupVisibilityTrackerProvider.get());
            return instance;
        }
    }

    private static final class PushNotificationLaunchRedirectionActivitySubcomponentBuilder implements PushNotificationLaunchRedirectionActivitySubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private PushNotificationLaunchRedirectionActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public PushNotificationLaunchRedirectionActivitySubcomponent create(PushNotificationLaunchRedirectionActivity arg0) {
            Preconditions.checkNotNull(arg0);
            return new PushNotificationLaunchRedirectionActivitySubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class PushNotificationLaunchRedirectionActivitySubcomponentImpl implements PushNotificationLaunchRedirectionActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private PushNotificationLaunchRedirectionActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PushNotificationLaunchRedirectionActivity arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(PushNotificationLaunchRedirectionActivity arg0) {
            injectPushNotificationLaunchRedirectionActivity(arg0);
        }

        private PushNotificationLaunchRedirectionActivity injectPushNotificationLaunchRedirectionActivity(PushNotificationLaunchRedirectionActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectNotificationManager(instance, app.di2.CompatManagerFactory.provide(appComponentImpl.provideContextProvider.get()));
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectAppSettings(instance, appComponentImpl.serviceNowManagerProvider.get());
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectAnalyticsProvider(instance, appComponentImpl.notificationAppseeTrackerProvider);
            // The consent check's helper is the session's analytics tracker's.
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectAnalyticsTracker(instance, new com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter(() -> appComponentImpl.analyticsEventTrackerProvider.get().getConsentHelper()));
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectPinManager(instance, appComponentImpl.pinManagerProvider.get());
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectZtaHandler(instance, appComponentImpl.offlineModeControllerProvider.get());
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectZtaStatus(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectInstanceManager(instance, appComponentImpl.environmentStatusRepositoryProvider.get());
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectSessionManager(instance, appComponentImpl.bravoTecManagerProvider.get());
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectActivityResolver(instance, appComponentImpl.popupVisibilityTrackerProvider.get());
            com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivityMembersInjector.injectAppLifecycleHelper(instance, appComponentImpl.accessStateControllerProvider.get());
            return instance;
        }
    }

    private static final class DismissNotificationReceiverSubcomponentBuilder implements DismissNotificationReceiverSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        private DismissNotificationReceiverSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public DismissNotificationReceiverSubcomponent create(DismissNotificationReceiver arg0) {
            Preconditions.checkNotNull(arg0);
            return new DismissNotificationReceiverSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class DismissNotificationReceiverSubcomponentImpl implements DismissNotificationReceiverSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private DismissNotificationReceiverSubcomponentImpl(AppComponentImpl appComponentImpl, DismissNotificationReceiver arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(DismissNotificationReceiver arg0) {
            injectDismissNotificationReceiver(arg0);
        }

        private DismissNotificationReceiver injectDismissNotificationReceiver(DismissNotificationReceiver instance) {
            DismissNotificationReceiverInjector.injectIntentFactory(instance, new IntentFactory());
            return instance;
        }
    }

    // The map template screen: the document screens' and the list screens' members, then its own.
    private static final class BaseMapViewModelSubcomponentFactory implements app.injection.BaseMapViewModelSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private BaseMapViewModelSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.BaseMapViewModelSubcomponent create(com.zennetec.mobilesky.ui.documents.templates.map.BaseMapViewModel arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> injectBaseMapViewModel(appComponentImpl, instance);
        }

        private static void injectBaseMapViewModel(AppComponentImpl appComponentImpl, com.zennetec.mobilesky.ui.documents.templates.map.BaseMapViewModel instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            Context context = appComponentImpl.provideContextProvider.get();
            theme.ThemeColorsLiveData themeColorsLiveData = Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());
            app.attachment.ViewModelInjector.injectLogger(instance, app.di2.ResourceHelperProvider.provideResourceHelper(appComponentImpl.resourcesProvider.get()));
            app.attachment.ViewModelInjector.injectApplication(instance, appComponentImpl.application);
            app.attachment.ViewModelInjector.injectCacheDir(instance, appComponentImpl.attachmentsDirProvider.get());
            app.attachment.ViewModelInjector.injectRepository(instance, appComponentImpl.debugPreferences());
            app.attachment.ViewModelInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.attachment.ViewModelInjector.injectPreferences(instance, appComponentImpl.snackbarAlertManagerProvider.get());
            app.attachment.ViewModelInjector.injectSession(instance, new com.zennetec.mobilesky.utils.NetworkHelper());
            app.attachment.ViewModelInjector.injectScheduler(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.attachment.ViewModelInjector.injectDispatcher(instance, themeColorsLiveData);
            app.attachment.ViewModelInjector.injectNavigator(instance, new app.attachment.AttachmentValidator(appComponentImpl.attachmentOptionsControllerProvider.get(), context, appComponentImpl.attachmentsDirProvider.get()));
            jaldanix.DocumentBaseFragmentInjector.injectDocumentLoader(instance, appComponentImpl.debugPreferences());
            jaldanix.DocumentBaseFragmentInjector.injectPermissionHelper(instance, appComponentImpl.permissionManagerProvider.get());
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(appComponentImpl.snackbarAlertManagerProvider.get(), com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider), app.di2.SchedulerFactory.create(appComponentImpl.appModule).get(), appComponentImpl.offlineRepositoryProvider, appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.capabilityCheckerProvider.get(), appComponentImpl.geolocationUploaderProvider, appComponentImpl.geolocationPreferencesProvider));
            jaldanix.DocumentBaseFragmentInjector.injectOfflineNotifier(instance, new offline.OfflineSnackBarPresenter(appComponentImpl.capabilityCheckerProvider.get(), offlineSnackbars));
            jaldanix.DocumentBaseFragmentInjector.injectAppTheme(instance, appComponentImpl.themeColorsProvider);
            jaldanix.DocumentBaseFragmentInjector.injectScreenStyleData(instance, themeColorsLiveData);
            jaldanix.DocumentBaseFragmentInjector.injectConnectivityState(instance, appComponentImpl.offlineModeControllerProvider.get());
            jaldanix.DocumentBaseFragmentInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            app.document2.BaseDocumentFragmentInjector.injectEmptyStateViewFactory(instance, new app.emptystate.EmptyStateViewFactory(appComponentImpl.themeColorsProvider, new app.settings.props.MobilePropertiesStore(), appComponentImpl.analyticsEventTrackerProvider));
            app.document2.BaseDocumentFragmentInjector.injectUserSettings(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.document2.BaseDocumentFragmentInjector.injectOfflineHandler(instance, offlineSnackbars);
            app.document2.BaseDocumentFragmentInjector.injectNetworkMonitor(instance, appComponentImpl.capabilityCheckerProvider.get());
            app.document2.BaseFavoritesFragmentInjector.injectMenuState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            app.document2.BaseFavoritesFragmentInjector.injectFavoritesHandler(instance, appComponentImpl.themeRepositoryProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectThemeProvider(instance, appComponentImpl.themeColorsProvider);
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectDocumentRepository(instance, appComponentImpl.documentRepositoryProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectRepositoryHandle(instance, appComponentImpl.repositoryFacadeProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectOfflineController(instance, appComponentImpl.offlineModeControllerProvider.get());
            app.filters.ui.BaseItemStreamFragment_MembersInjector.injectDarkThemeLive(instance, appComponentImpl.isDarkProvider.get());
            com.zennetec.mobilesky.ui.documents.templates.map.ViewModelMembersInjector.injectMapTemplateFactory(instance, new app.bottomsheet.MapTemplateFactory(appComponentImpl.serviceNowManagerProvider.get()));
            com.zennetec.mobilesky.ui.documents.templates.map.ViewModelMembersInjector.injectMapDisplayOfflineBinder(instance, new app.offline4.MapDisplayOfflineBinder(appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.capabilityCheckerProvider.get()));
            com.zennetec.mobilesky.ui.documents.templates.map.ViewModelMembersInjector.injectIntentFactory(instance, appComponentImpl.intentFactoryProvider.get());
            com.zennetec.mobilesky.ui.documents.templates.map.ViewModelMembersInjector.injectOfflineLiveData(instance, appComponentImpl.offlineModeControllerProvider.get().getOfflineState());
            // The mobile properties' only store (MobilePropertiesStore): compact mode stays at its default.
            com.zennetec.mobilesky.ui.documents.templates.map.ViewModelMembersInjector.injectCompactModeSettings(instance, new app.settings.props.MobilePropertiesStore());
            com.zennetec.mobilesky.ui.documents.templates.map.ViewModelMembersInjector.injectOfflineModeController(instance, appComponentImpl.offlineModeControllerProvider.get());
            com.zennetec.mobilesky.ui.documents.templates.map.ViewModelMembersInjector.injectPermissionManager(instance, appComponentImpl.permissionManagerProvider.get());
            com.zennetec.mobilesky.ui.documents.templates.map.ViewModelMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
        }
    }

    private static final class FavoritesSubcomponentFactory implements FavoritesSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private FavoritesSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public FavoritesSubcomponent create(FavoritesFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return new FavoritesSubcomponentImpl(appComponentImpl, arg0);
        }
    }

    private static final class FavoritesSubcomponentImpl implements FavoritesSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private FavoritesSubcomponentImpl(AppComponentImpl appComponentImpl, FavoritesFragment arg0) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(FavoritesFragment arg0) {
            injectFavoritesFragment(arg0);
        }

        private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
            LegalViewModelMembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory2());
            LegalViewModelMembersInjector.injectAnalyticsProvider(instance, appComponentImpl.analyticsEventTrackerProvider);
            LegalViewModelMembersInjector.injectSettings(instance, appComponentImpl.performanceTrackerFacadeProvider.get());
            LegalViewModelMembersInjector.injectState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            LegalViewModelMembersInjector.injectStateProvider(instance, appComponentImpl.themeColorsProvider);
            // The tab screen is the launcher's owner (EnvironmentManagementHostProvider): the fragment's host.
            LegalViewModelMembersInjector.injectDialogHelper(instance, new EnvironmentManagementHostProvider().toEnvironmentManagementHost((AppCompatActivity) instance.requireActivity()));
            LegalViewModelMembersInjector.injectSession(instance, appComponentImpl.offlineModeControllerProvider.get());
            LegalViewModelMembersInjector.injectLauncher(instance, new FavoritesAnalyticsTracker(appComponentImpl.analyticsEventTrackerProvider));
            return instance;
        }
    }

    // The favourite title dialog (FavoriteEditDialog: a favourite's rename from the favourites tab, a screen's add):
    // BaseThemedDialog's members, then ListDialogInjector's.
    private static final class FavoriteEditDialogInjectorFactory implements AndroidInjector.Factory<app.dialogs.FavoriteEditDialog> {
        private final AppComponentImpl appComponentImpl;

        private FavoriteEditDialogInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.dialogs.FavoriteEditDialog> create(app.dialogs.FavoriteEditDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.dialogs.ThemedDialogInjector.injectThemeColor(instance, appComponentImpl.themeRepositoryProvider.get());
                app.dialogs.ThemedDialogInjector.injectBusy(instance, appComponentImpl.isDarkProvider.get());
                app.dialogs.ListDialogInjector.injectLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                app.dialogs.ListDialogInjector.injectHelper(instance, appComponentImpl.themedDialogBuilderProvider.get());
            };
        }
    }

    // The instance rename dialog (EnvironmentEditDialog, from the instance list's actions sheet): BaseThemedDialog's
    // members, then ActionDialogInjector's.
    private static final class EnvironmentEditDialogInjectorFactory implements AndroidInjector.Factory<app.dialogs.EnvironmentEditDialog> {
        private final AppComponentImpl appComponentImpl;

        private EnvironmentEditDialogInjectorFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public AndroidInjector<app.dialogs.EnvironmentEditDialog> create(app.dialogs.EnvironmentEditDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.dialogs.ThemedDialogInjector.injectThemeColor(instance, appComponentImpl.themeRepositoryProvider.get());
                app.dialogs.ThemedDialogInjector.injectBusy(instance, appComponentImpl.isDarkProvider.get());
                app.dialogs.ActionDialogInjector.injectLiveData(instance, appComponentImpl.themeColorsLiveDataProvider.get());
                app.dialogs.ActionDialogInjector.injectHelper(instance, appComponentImpl.themedDialogBuilderProvider.get());
            };
        }
    }

    // Global search (the Search tab's GlobalSearchFragment), its three panes (suggestions, auto complete, results) and the
    // see-all screen: the members their injectors name.
    private static final class GlobalSearchFragmentSubcomponentFactory implements app.injection.GlobalSearchFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private GlobalSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.GlobalSearchFragmentSubcomponent create(GlobalSearchFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                appComponentImpl.inject(instance);
            };
        }
    }

    private static final class GlobalSearchSuggestionsSubcomponentFactory implements app.injection.GlobalSearchSuggestionsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private GlobalSearchSuggestionsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.GlobalSearchSuggestionsSubcomponent create(com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            AppComponentImpl c = appComponentImpl;
            return instance -> app.search.SuggestionsFragmentInjector.create(c::dispatchingAndroidInjectorOfObject,
                    () -> new app.search.SearchSuggestionAdapter(new app.search.SearchPerformanceTracker(c.performanceTrackerFacadeProvider.get()), c.themeColorsLiveDataProvider.get()),
                    c.performanceTrackerFacadeProvider, c.themeColorsLiveDataProvider, c::viewModelFactory2).injectMembers(instance);
        }
    }

    private static final class GlobalSearchAutoCompleteSubcomponentFactory implements app.injection.GlobalSearchAutoCompleteSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private GlobalSearchAutoCompleteSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.GlobalSearchAutoCompleteSubcomponent create(com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.viewModelFactory = appComponentImpl.viewModelFactory2();
                instance.globalSearchAutoCompleteAdapter = new com.zennetec.mobilesky.ui.search.autocomplete.AutoCompleteAdapter(new app.search.SearchPerformanceTracker(appComponentImpl.performanceTrackerFacadeProvider.get()), appComponentImpl.themeColorsLiveDataProvider.get(), new app.globalsearch.SuggestionMapper());
                instance.performanceTrackerFacade = appComponentImpl.performanceTrackerFacadeProvider.get();
                instance.themeColorsLiveData = appComponentImpl.themeColorsLiveDataProvider.get();
            };
        }
    }

    private static final class GlobalSearchResultsSubcomponentFactory implements app.injection.GlobalSearchResultsSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private GlobalSearchResultsSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.GlobalSearchResultsSubcomponent create(com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment arg0) {
            Preconditions.checkNotNull(arg0);
            AppComponentImpl c = appComponentImpl;
            return instance -> app.search.ResultsFragmentInjector.create(c::dispatchingAndroidInjectorOfObject, c.analyticsTrackerProvider,
                    () -> c.analyticsEventTrackerProvider,
                    () -> new app.emptystate.EmptyStateViewFactory(c.themeColorsProvider, new app.settings.props.MobilePropertiesStore(), c.analyticsEventTrackerProvider),
                    navigation.SearchNavigationHandler::new, c.intentFactoryProvider, c.isDarkProvider, app.settings.props.MobilePropertiesStore::new,
                    c.performanceTrackerFacadeProvider, c.serviceNowManagerProvider, () -> c.themeColorsProvider, c.themeColorsLiveDataProvider,
                    c::viewModelFactory2).injectMembers(instance);
        }
    }

    private static final class GlobalSearchSubcomponentFactory implements app.injection.GlobalSearchSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private GlobalSearchSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.GlobalSearchSubcomponent create(com.zennetec.mobilesky.ui.search.GlobalSearchSeeAllFragment arg0) {
            Preconditions.checkNotNull(arg0);
            AppComponentImpl c = appComponentImpl;
            return instance -> app.search.SearchFragmentInjector.create(c::dispatchingAndroidInjectorOfObject, c.themeColorsLiveDataProvider,
                    c::viewModelFactory2).injectMembers(instance);
        }
    }

    // The landing page (AlpFragment): its members as DialogMembersInjector names them, and the inputs of its sections.
    private static final class AlpSubcomponentFactory implements app.injection.AlpSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private AlpSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.AlpSubcomponent create(adapters.AlpFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                instance.pagingHelper = new app.homepage.sections.SectionViewTypeResolver(appComponentImpl.offlineModeControllerProvider.get());
                instance.analyticsTrackerProvider = appComponentImpl.analyticsEventTrackerProvider;
                instance.propertiesManager = app.di2.PropertiesFactory2.proxyProvide(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider.get().getEnvironment());
                instance.lazyLoadConfig = new adapters.ChartLayoutResolver();
                instance.reportRepository = new app.settings.props.MobilePropertiesStore();
                instance.deviceInfo = appComponentImpl.attachmentHelper();
                instance.sessionProvider = appComponentImpl.performanceTrackerFacadeProvider.get();
                instance.themeProvider2 = appComponentImpl.themeColorsProvider;
                instance.offlineModeController = appComponentImpl.offlineModeControllerProvider.get();
                instance.documentRepository = appComponentImpl.documentRepositoryProvider.get();
                instance.debugPreferences = appComponentImpl.debugPreferences();
                instance.isDark = appComponentImpl.isDarkProvider.get();
                instance.serviceNow = appComponentImpl.serviceNowManagerProvider.get();
                instance.chartReports = app.document.model.ResourceBundleFactory.create(appComponentImpl.serviceNowManagerProvider, appComponentImpl.resourcesProvider, appComponentImpl.performanceTrackerFacadeProvider).get();
                instance.visualizationRepository = appComponentImpl.visualizationRepositoryProvider.get();
                instance.serverProperties = appComponentImpl.serverPropertiesPreferencesProvider;
                instance.eventActions = appComponentImpl.eventActionFactoryProvider.get();
            };
        }
    }

    // A document's screen alert (ScreenAlertDialog): BaseThemedDialog's members.
    private static final class ScreenAlertDialogSubcomponentFactory implements app.injection.ScreenAlertDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private ScreenAlertDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.ScreenAlertDialogSubcomponent create(app.dialogs.ScreenAlertDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.dialogs.ThemedDialogInjector.injectThemeColor(instance, appComponentImpl.themeRepositoryProvider.get());
                app.dialogs.ThemedDialogInjector.injectBusy(instance, appComponentImpl.isDarkProvider.get());
            };
        }
    }

    // The feedback prompt (FeedbackDialog, AppFeedbackManager.promptFeedback): BaseThemedDialog's members and its manager.
    private static final class FeedbackDialogSubcomponentFactory implements app.injection.FeedbackDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private FeedbackDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.FeedbackDialogSubcomponent create(app.dialogs.FeedbackDialog arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                app.dialogs.ThemedDialogInjector.injectThemeColor(instance, appComponentImpl.themeRepositoryProvider.get());
                app.dialogs.ThemedDialogInjector.injectBusy(instance, appComponentImpl.isDarkProvider.get());
                app.dialogs.ServiceInjector.injectService(instance, new com.zennetec.mobilesky.utils.AppFeedbackManager(appComponentImpl.appPreferencesProvider.get(), appComponentImpl.outboxActionAdapterProvider.get()));
            };
        }
    }

    // A server popup (PopupDialogFragment), shown over the tab screen from its PopupManager's popups.
    private static final class PopupDialogSubcomponentFactory implements app.injection.PopupDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PopupDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.PopupDialogSubcomponent create(app.popup.PopupDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                app.popup.PopupPresenterInjector.injectSessionCache(instance, appComponentImpl.debugPreferences());
                app.popup.PopupPresenterInjector.injectNavigator(instance, new app.settings.props.MobilePropertiesStore());
                app.popup.PopupPresenterInjector.injectEnvironment(instance, appComponentImpl.offlineModeControllerProvider.get());
                app.popup.PopupPresenterInjector.injectListener(instance, app.popup.PopupProvider.create(app.popup.PopupComponentFactory.create(appComponentImpl.analyticsEventTrackerProvider, appComponentImpl.linkManagerProvider)).get());
                app.popup.PopupPresenterInjector.injectLoading(instance, appComponentImpl.isDarkProvider.get());
                app.popup.PopupPresenterInjector.injectSegment(instance, Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider()));
                app.popup.PopupPresenterInjector.injectAnalytics(instance, appComponentImpl.analyticsEventTrackerProvider);
            };
        }
    }

    // A write-back's confirmation dialogs (the document screens' and the cells'), beside the actions sheet's injection.
    private static final class RedirectionDialogSubcomponentFactory implements app.injection.RedirectionDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private RedirectionDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.RedirectionDialogSubcomponent create(jaldanix.RedirectionDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                jaldanix.RedirectionDialogFragmentMembersInjector.injectTracker(instance, appComponentImpl.themedDialogBuilderProvider.get());
                jaldanix.RedirectionDialogFragmentMembersInjector.injectThemeState(instance, appComponentImpl.themeColorsLiveDataProvider.get());
            };
        }
    }

    private static final class WriteBackDialogSubcomponentFactory implements app.injection.WriteBackDialogSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private WriteBackDialogSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public app.injection.WriteBackDialogSubcomponent create(jaldanix.WriteBackDialogFragment arg0) {
            Preconditions.checkNotNull(arg0);
            return instance -> {
                dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                jaldanix.WriteBackDialogFragmentMembersInjector.injectSettings(instance, appComponentImpl.themeColorsProvider);
                jaldanix.WriteBackDialogFragmentMembersInjector.injectTracker(instance, appComponentImpl.themedDialogBuilderProvider.get());
            };
        }
    }

    private static final class AppComponentImpl implements AppComponent {

        private final Application application;
        private final ThemingComponent themingComponent;
        private final AppInjectorHolder barcodeComponent;
        private final FirebaseComponent firebaseComponent;
        private final app.browser2.AppComponent mamComponent;
        private final ApplicationComponent applicationMAMComponent;

        private Provider<ThemeColors> themeColorsProvider;

        private Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

        private ApplicationModule applicationModule;

        private Provider<Application> applicationProvider;

        private Provider<Context> provideContextProvider;

        private Provider<PermissionFacade> permissionFacadeProvider;

        private Provider<PermissionManager> permissionManagerProvider;

        private Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider;

        private Provider<LocaleHelper> localeHelperProvider;

        private Provider<AppPreferences> appPreferencesProvider;

        private Provider<BannerPreferences> bannerPreferencesProvider;

        private Provider<SingleEventLiveData<CustomSnackbar>> singleEventLiveDataProvider;

        private Provider<SnackbarAlertManager> snackbarAlertManagerProvider;

        private Provider<RestCallHistoryViewModel> restCallHistoryViewModelProvider;

        private Provider<LaunchInjectorSubcomponent.LaunchInjectorBuilder> launchInjectorBuilderProvider;

        private Provider<EnvironmentManagementInjectorSubcomponent.EnvironmentManagementInjectorBuilder> environmentManagementInjectorBuilderProvider;

        private Provider<TabsActivitySubcomponent.Builder> tabsActivitySubcomponentBuilderProvider;

        private Provider<CreatePinActivitySubcomponent.Builder> createPinActivitySubcomponentBuilderProvider;

        private Provider<AuthPinActivitySubcomponent.Builder> authPinActivitySubcomponentBuilderProvider;

        private Provider<LockScreenActivityInjector.Builder> lockScreenActivityInjectorBuilderProvider;

        private Provider<SSOReturnActivitySubcomponent.Builder> sSOReturnActivitySubcomponentBuilderProvider;

        private Provider<DeepLinkActivityInjectorSubcomponent.DeepLinkActivityInjectorBuilder> deepLinkActivityInjectorBuilderProvider;

        private Provider<DeepLinkRedirectionInjectorSubcomponent.DeepLinkRedirectionInjectorBuilder> deepLinkRedirectionInjectorBuilderProvider;

        private Provider<PushNotificationLaunchRedirectionActivitySubcomponent.Builder> pushNotificationLaunchRedirectionActivitySubcomponentBuilderProvider;

        private Provider<DismissNotificationReceiverSubcomponent.Builder> dismissNotificationReceiverSubcomponentBuilderProvider;

        private Provider<FavoritesSubcomponent.Factory> favoritesSubcomponentFactoryProvider;

        private AppModule appModule;

        private Provider<SkyNowApp> skyNowAppProvider;

        private Provider<Resources> resourcesProvider;

        private Provider<PreferenceStore> preferenceStoreProvider;

        private Provider<CrashReportingLogger> crashReportingLoggerProvider;

        private Provider<FirebaseIdHelper> firebaseIdHelperProvider;

        private Provider<SettingsProvider> settingsProvider;

        private Provider<IntentReceiver> intentReceiverProvider;

        private Provider<CookieStore2> cookieStore2Provider;

        private Provider<HttpClientConfigurer> httpClientConfigurerProvider;

        private Provider<CollectionPolicy> collectionPolicyProvider;

        private Provider<ServiceNowManager> serviceNowManagerProvider = new DelegateFactory<>();

        private Provider<RestClient> restClientProvider;

        private Provider<FeatureFlags> featureFlagsProvider;

        private Provider<DebugDrawerRepository> debugDrawerRepositoryProvider;

        private Provider<DurationTracker> durationTrackerProvider;

        private Provider<ReleaseCodename> releaseCodenameProvider;

        private Provider<String> serverUrlProvider;

        private Provider<AuthMetaData> authMetaDataProvider;

        private Provider<UrlHostResolver> urlHostResolverProvider;

        private Provider<FirebaseTracker> firebaseTrackerProvider;

        private Provider<AppseePerformanceTracker> appseePerformanceTrackerProvider;

        private Provider<TraceRouter> traceRouterProvider;

        private Provider<PerformanceTrackerFacade> performanceTrackerFacadeProvider;

        private Provider<ApiTracker> apiTrackerProvider;

        private Provider<ContentResolver> contentResolverProvider;

        private Provider<AdaptiveAuthProvider> adaptiveAuthProvider;

        private Provider<HttpRecordListener> httpRecordListenerProvider;

        private Provider<FileVault> fileVaultProvider;

        private Provider<LifecycleOwner> lifecycleOwnerProvider;

        private Provider<NotificationManager> notificationManagerProvider;

        private Provider<AudioAttributes> audioAttributesProvider;

        private Provider<NotificationChannel> defaultNotificationChannelProvider;

        private Provider<NotificationChannel> alertNotificationChannelProvider;

        private Provider<File> attachmentsDirProvider;

        private Provider<EnvironmentModel> demoEnvironmentProvider;

        private Provider<HashUtils> hashUtilsProvider;

        private Provider<Clock> clockProvider;

        private Provider<TimerProvider> timerProvider;

        private Provider<ForegroundTracker> foregroundTrackerProvider;

        private Provider<ForegroundNotifier> foregroundNotifierProvider;

        private Provider<ActiveNotificationCanceller> activeNotificationCancellerProvider;

        private Provider<DebugPreferences> debugPreferencesProvider;

        private Provider<DebugScreen> debugScreenProvider;

        private Provider<UtilsConsumer> utilsConsumerProvider;

        private Provider<UtilsHolder> utilsHolderProvider;

        private Provider<ServiceComponent> serviceComponentProvider;

        private Provider<BarcodeScannerParamsSync> barcodeScannerParamsSyncProvider;

        private Provider<StandaloneService> standaloneServiceProvider;

        private Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider;

        private Provider<SecurityPolicy> securityPolicyProvider;

        private Provider<AnalyticsTracker> analyticsTrackerProvider;

        private Provider<AnalyticsEventTracker> analyticsEventTrackerProvider;

        private Provider<ApplicationLifecycleAnalytics> applicationLifecycleAnalyticsProvider;

        private Provider<RoomDatabaseFactory> roomDatabaseFactoryProvider;

        private Provider<BlobDatabase> blobDatabaseProvider;

        private Provider<ByteCache> byteCacheProvider;

        private Provider<BundleStore> bundleStoreProvider;

        private Provider<BundleOffloaderCallbacks> bundleOffloaderCallbacksProvider;

        private Provider<AsyncParcelableStore> asyncParcelableStoreProvider;

        private Provider<Integer> versionCodeProvider;

        private Provider<AppVersionUpdater> appVersionUpdaterProvider;

        private Provider<AttachmentCacheCleaner> attachmentCacheCleanerProvider;

        private Provider<EnvironmentsDatabase> environmentsDatabaseProvider;

        private Provider<ItemRepository> itemRepositoryProvider;

        private Provider<Gson> gsonProvider;

        private Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;

        private Provider<DeviceTrustUIManager> deviceTrustUIManagerProvider;

        private Provider<EnvironmentStatusRepository> environmentStatusRepositoryProvider = new DelegateFactory<>();

        private Provider<EnvironmentManager> environmentManagerProvider;

        private Provider<AccountStorage> accountStorageProvider;

        private Provider<TimedBackgroundObserver> timedBackgroundObserverProvider;

        private Provider<AsyncLogoutHandler> asyncLogoutHandlerProvider;

        private Provider<BravoTecManager> bravoTecManagerProvider;

        private Provider<String> pushAppNameProvider;

        private Provider<Single<String>> pushTokenProvider;

        private Provider<RefreshController> refreshControllerProvider;

        private Provider<ScreenState> screenStateProvider;

        private Provider<EnvironmentSwitchTraceTracker> environmentSwitchTraceTrackerProvider;

        private Provider<VaultCleaner> vaultCleanerProvider;

        private Provider<KeyguardManager> keyguardManagerProvider;

        private Provider<PinlessDeviceGuard> pinlessDeviceGuardProvider;

        private Provider<LocationDao> locationDaoProvider;

        private Provider<GeolocationRepository> geolocationRepositoryProvider;

        private Provider<api.mobile.ApiVersion> apiVersionProvider;

        private Provider<app.offline2.OfflineRepository> offlineRepositoryProvider;

        private Provider<attachment.CapabilityChecker> capabilityCheckerProvider;

        private Provider<app.offline2.OfflineUserPreferences> offlineUserPreferencesProvider;

        private Provider<app.accessibility4.NetworkStateMonitor> networkStateMonitorProvider;

        private Provider<app.offline.BackgroundSyncManager> backgroundSyncManagerProvider;

        private Provider<renvitec.LocationListener> locationListenerProvider;

        private Provider<app.resources2.OfflineModeController> offlineModeControllerProvider = new DelegateFactory<>();

        private app.storage.KeyStoreHelper keyStoreHelper;

        private Provider<com.zennetec.mobilesky.ui.pin.PinPreferences> pinPreferencesProvider;

        private Provider<security.FingerprintEnrollment> fingerprintEnrollmentProvider;

        private Provider<keystore.ClientBuilder> clientBuilderProvider;

        private Provider<com.zennetec.mobilesky.ui.pin.PinManager> pinManagerProvider;

        private Provider<app.accessibility4.RootDetector> rootDetectorProvider;

        private Provider<com.zennetec.mobilesky.utils.DeviceSecurityValidator> deviceSecurityValidatorProvider;

        private Provider<app.geolocation.GeolocationPreferences> geolocationPreferencesProvider;

        private Provider<app.geolocation.TrackingSession> trackingSessionProvider;

        private Provider<alarm.AppComponent> alarmComponentProvider;

        private Provider<android.app.PendingIntent> pendingIntentProvider;

        private Provider<com.zennetec.mobilesky.location.GeolocationTrackingServiceManager> geolocationTrackingServiceManagerProvider;

        private Provider<app.injection.analytics.ImpersonationRepository> impersonationRepositoryProvider;

        private Provider<app.bravotec.BravoTecHandler> accessChangeHandlerProvider;

        private Provider<app.accessstate.data.AccessStateRepository> accessStateRepositoryProvider;

        private Provider<app.bravotec.BannerTypeResolver> bannerTypeResolverProvider;

        private Provider<app.service.AccessStateController> accessStateControllerProvider;

        private Provider<adapters.DataVisualizationViewModel> dataVisualizationViewModelProvider;

        private Provider<com.google.firebase.FirebaseApp> firebaseAppProvider;

        private Provider<com.zennetec.mobilesky.utils.ThemeColorRandomizer> themeColorRandomizerProvider;

        private Provider<app.resources2.RxErrorHandlerInstaller> rxErrorHandlerInstallerProvider;

        private Provider<app.toggle.FeatureToggle> featureToggleProvider;

        private Provider<app.offline2.OutboxScheduler> outboxSchedulerProvider;

        private Provider<app.misalio.DocumentRulesProcessor> documentRulesProcessorProvider;

        private Provider<app.util.LocationHelper> locationHelperProvider;

        private Provider<app.report.documents.GpsDocumentGate> gpsDocumentGateProvider;

        private Provider<com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer> fullDocumentNetworkModelJsonDeserializerProvider;

        private Provider<app.injection.app.PerformanceTraceController> performanceTraceControllerProvider;

        private Provider<app.report.documents.PaginationBuilder> paginationBuilderProvider;

        private Provider<app.document.model.ParameterDocumentViewModel> parameterDocumentViewModelProvider;

        private Provider<app.document.model.ParameterScreenViewModel> parameterScreenViewModelProvider;

        private Provider<com.zennetec.mobilesky.repository.ContentRepository> contentRepositoryProvider;

        private Provider<config.ConfigurationProvider> configurationProvider;

        private Provider<app.visualization.OfflineSnackbarBuilder> offlineSnackbarBuilderProvider;

        private Provider<app.document.model.FavoritesManager> favoritesManagerProvider;

        private Provider<app.metadata.MetadataRepository> metadataRepositoryProvider;

        private Provider<com.zennetec.mobilesky.repository.DocumentRepository> documentRepositoryProvider;

        private Provider<com.zennetec.mobilesky.database.app.AppDatabase> appDatabaseProvider;

        private Provider<app.push.NotificationAppseeTracker> notificationAppseeTrackerProvider;

        private Provider<app.document.model.PushNotificationsRepository> pushNotificationsRepositoryProvider;

        private Provider<app.push.PushNotificationHandler> pushNotificationHandlerProvider;

        private Provider<android.webkit.CookieManager> cookieManagerProvider;

        private Provider<app.di.factories.VariantCache> variantCacheProvider;

        private app.di.factories.ThemeMapperFactory themeMapperFactory;

        private Provider<app.di.factories.ThemeColorMapper> themeColorMapperProvider;

        private Provider<theme.ActiveThemeColorsRepository> activeThemeColorsRepositoryProvider;

        private Provider<app.di.factories.ThemeRepository> themeRepositoryProvider;

        private Provider<LiveData<Boolean>> isDarkProvider;

        private Provider<app.resources2.ThemedDialogBuilder> themedDialogBuilderProvider;

        private Provider<com.zennetec.mobilesky.utils.AppDialogPresenter> appDialogPresenterProvider;

        private Provider<IntentFactory> intentFactoryProvider;

        private Provider<linking.OutboxActionAdapter> outboxActionAdapterProvider;

        private Provider<com.zennetec.mobilesky.utils.DeepLinkHandler> deepLinkHandlerProvider;

        private Provider<app.browser2.ExternalBrowserOpener> externalBrowserOpenerProvider;

        private Provider<app.browser2.EmailSender> emailSenderProvider;

        private Provider<app.browser2.CustomTabsConfig> customTabsConfigProvider;

        private Provider<app.deeplink.LegacyMobileDeepLinkParser> legacyMobileDeepLinkParserProvider;

        private Provider<app.deeplink.ChartDataProcessor> chartDataProcessorProvider;

        private Provider<app.deeplink.DeepLinkParser> deepLinkParserProvider;

        private Provider<app.auth3.EndpointConfigResolver> endpointConfigResolverProvider;

        private Provider<com.zennetec.mobilesky.utils.LinkManager> linkManagerProvider;

        private Provider<com.zennetec.mobilesky.repository.RepositoryFacade> repositoryFacadeProvider;

        private Provider<com.zennetec.sdk.mam.ui.views.WebView> webViewProvider;

        private Provider<app.injection3.PushTokenManager> pushTokenManagerProvider;

        private Provider<app.schedule.AgentScheduleResolver> agentScheduleResolverProvider;

        private Provider<app.offline.CacheExpiryAlarmScheduler> cacheExpiryAlarmSchedulerProvider;

        private Provider<app.offline2.IncrementalDownloadClient> incrementalDownloadClientProvider;

        private Provider<app.offline.OfflineSettingsSync> offlineSettingsSyncProvider;

        private Provider<app.geolocation.GeolocationUploader> geolocationUploaderProvider;

        private Provider<app.document.model.UserClientStore> userClientStoreProvider;

        private Provider<app.environment2.PopupsCache> popupsCacheProvider;

        private Provider<popups.PopupVisibilityTracker> popupVisibilityTrackerProvider;

        private Provider<app.resources2.BravoTecHandler> bravoTecHandlerProvider;

        private Provider<AppDelegate> appDelegateProvider;

        private Provider<app.auth2.AuthLifecycle> authLifecycleProvider;

        private Provider<app.auth.environments.DemoEnvironmentCheck> demoEnvironmentCheckProvider;

        private Provider<app.auth.environments.EnvironmentLoginHelper> environmentLoginHelperProvider;

        private Provider<app.environment.InstanceVerifier> instanceVerifierProvider;

        private Provider<app.resources2.LaunchViewModel> launchViewModelProvider;

        private Provider<app.refresh.RefreshConfigRepository> refreshConfigRepositoryProvider;

        private Provider<screenevents.ScreenEventProvider> screenEventProvider;

        private Provider<refresh.ClientRefreshManager> clientRefreshManagerProvider;

        private Provider<app.eventactions.EventActionFactory> eventActionFactoryProvider;

        private Provider<jaldanix.AttachmentOptionsController> attachmentOptionsControllerProvider;

        private Provider<FavoritesViewModel> favoritesViewModelProvider;

        // One store of the visualizations for the template screen's two view models (the header's and the chart's).
        private final Provider<app.document.model.VisualizationRepository> visualizationRepositoryProvider = DoubleCheck.provider((Provider<app.document.model.VisualizationRepository>) () -> app.document.model.JsonServiceFactory.newInstance(serviceNowManagerProvider.get(), resourcesProvider.get(), app.di2.GsonFactory2.proxyProvide(appModule), themeColorsProvider, performanceTrackerFacadeProvider.get()));

        // One SGV item cache for the custom map screen's template converter and the wayfinding screen's cards.
        private final Provider<app.sgv.cache.SgvItemCache> sgvItemCacheProvider = DoubleCheck.provider((Provider<app.sgv.cache.SgvItemCache>) app.sgv.cache.InMemorySgvItemCache::new);

        // One SGV item cache for the reservation map's conductors (which fill it from the template) and the full-screen map's cards.
        private final Provider<app.sgv.cache.SgvItemCache> reservationSgvItemCacheProvider = DoubleCheck.provider((Provider<app.sgv.cache.SgvItemCache>) app.sgv.cache.InMemorySgvItemCache::new);

        private final AppComponentImpl appComponentImpl = this;

        private AppComponentImpl(Application application, ThemingComponent themingComponent,
                AppInjectorHolder barcodeComponent, FirebaseComponent firebaseComponent,
                app.browser2.AppComponent mamComponent, ApplicationComponent applicationMAMComponent) {
            this.application = application;
            this.themingComponent = themingComponent;
            this.barcodeComponent = barcodeComponent;
            this.firebaseComponent = firebaseComponent;
            this.mamComponent = mamComponent;
            this.applicationMAMComponent = applicationMAMComponent;
            initialize(application, themingComponent, barcodeComponent, firebaseComponent,
                    mamComponent, applicationMAMComponent);
        }

        private void initialize(Application application, ThemingComponent themingComponent,
                AppInjectorHolder barcodeComponent, FirebaseComponent firebaseComponent,
                app.browser2.AppComponent mamComponent, ApplicationComponent applicationMAMComponent) {
            // ThemeColors is not scoped here: each get() asks the theming component again.
            this.themeColorsProvider = new ThemeColorsProvider(themingComponent);
            this.themeColorsLiveDataProvider = new ThemeProviderProvider(themingComponent);
            this.applicationProvider = InstanceFactory.create(application);
            this.applicationModule = new ApplicationModule();
            this.provideContextProvider = ContextModule.create(applicationModule, applicationProvider);
            this.permissionFacadeProvider = PermissionFacade_Factory.create(provideContextProvider);
            this.permissionManagerProvider = DoubleCheck.provider(PermissionManager_Factory.create(permissionFacadeProvider));
            this.environmentPreferencesProvider = ServiceClientFactory.getInstance();
            this.localeHelperProvider = LocaleHelper_Factory.create(provideContextProvider);
            this.appPreferencesProvider = DoubleCheck.provider(AppPreferencesProvider.create(environmentPreferencesProvider, localeHelperProvider));
            this.bannerPreferencesProvider = ContextServiceFactory.create(environmentPreferencesProvider, provideContextProvider);
            this.singleEventLiveDataProvider = SingleEventLiveData_Factory.create();
            this.snackbarAlertManagerProvider = DoubleCheck.provider(CacheProviderFactory.create(singleEventLiveDataProvider, bannerPreferencesProvider));
            this.restCallHistoryViewModelProvider = DoubleCheck.provider(DebugHelperFactory.create());
            this.launchInjectorBuilderProvider = new Provider<LaunchInjectorSubcomponent.LaunchInjectorBuilder>() {
                @Override
                public LaunchInjectorSubcomponent.LaunchInjectorBuilder get() {
                    return new LaunchInjectorBuilderFactory(appComponentImpl);
                }
            };
            this.environmentManagementInjectorBuilderProvider = new Provider<EnvironmentManagementInjectorSubcomponent.EnvironmentManagementInjectorBuilder>() {
                @Override
                public EnvironmentManagementInjectorSubcomponent.EnvironmentManagementInjectorBuilder get() {
                    return new EnvironmentManagementInjectorBuilderFactory(appComponentImpl);
                }
            };
            this.tabsActivitySubcomponentBuilderProvider = new Provider<TabsActivitySubcomponent.Builder>() {
                @Override
                public TabsActivitySubcomponent.Builder get() {
                    return new TabsActivitySubcomponentBuilder(appComponentImpl);
                }
            };
            this.createPinActivitySubcomponentBuilderProvider = new Provider<CreatePinActivitySubcomponent.Builder>() {
                @Override
                public CreatePinActivitySubcomponent.Builder get() {
                    return new CreatePinActivitySubcomponentBuilder(appComponentImpl);
                }
            };
            this.authPinActivitySubcomponentBuilderProvider = new Provider<AuthPinActivitySubcomponent.Builder>() {
                @Override
                public AuthPinActivitySubcomponent.Builder get() {
                    return new AuthPinActivitySubcomponentBuilder(appComponentImpl);
                }
            };
            this.lockScreenActivityInjectorBuilderProvider = new Provider<LockScreenActivityInjector.Builder>() {
                @Override
                public LockScreenActivityInjector.Builder get() {
                    return new LockScreenActivityInjectorBuilder(appComponentImpl);
                }
            };
            this.sSOReturnActivitySubcomponentBuilderProvider = new Provider<SSOReturnActivitySubcomponent.Builder>() {
                @Override
                public SSOReturnActivitySubcomponent.Builder get() {
                    return new SSOReturnActivitySubcomponentBuilder(appComponentImpl);
                }
            };
            this.deepLinkActivityInjectorBuilderProvider = new Provider<DeepLinkActivityInjectorSubcomponent.DeepLinkActivityInjectorBuilder>() {
                @Override
                public DeepLinkActivityInjectorSubcomponent.DeepLinkActivityInjectorBuilder get() {
                    return new DeepLinkActivityInjectorSubcomponentBuilder(appComponentImpl);
                }
            };
            this.deepLinkRedirectionInjectorBuilderProvider = new Provider<DeepLinkRedirectionInjectorSubcomponent.DeepLinkRedirectionInjectorBuilder>() {
                @Override
                public DeepLinkRedirectionInjectorSubcomponent.DeepLinkRedirectionInjectorBuilder get() {
                    return new DeepLinkRedirectionInjectorSubcomponentBuilder(appComponentImpl);
                }
            };
            this.pushNotificationLaunchRedirectionActivitySubcomponentBuilderProvider = new Provider<PushNotificationLaunchRedirectionActivitySubcomponent.Builder>() {
                @Override
                public PushNotificationLaunchRedirectionActivitySubcomponent.Builder get() {
                    return new PushNotificationLaunchRedirectionActivitySubcomponentBuilder(appComponentImpl);
                }
            };
            this.dismissNotificationReceiverSubcomponentBuilderProvider = new Provider<DismissNotificationReceiverSubcomponent.Builder>() {
                @Override
                public DismissNotificationReceiverSubcomponent.Builder get() {
                    return new DismissNotificationReceiverSubcomponentBuilder(appComponentImpl);
                }
            };
            this.favoritesSubcomponentFactoryProvider = new Provider<FavoritesSubcomponent.Factory>() {
                @Override
                public FavoritesSubcomponent.Factory get() {
                    return new FavoritesSubcomponentFactory(appComponentImpl);
                }
            };
            initialize2(application, firebaseComponent, mamComponent);
        }

        private void initialize2(Application application, FirebaseComponent firebaseComponent,
                app.browser2.AppComponent mamComponent) {
            this.appModule = new AppModule();
            this.skyNowAppProvider = AppFactory.create(appModule, applicationProvider);
            this.resourcesProvider = ResourcesFactory.create(appModule, applicationProvider);
            this.preferenceStoreProvider = new CrashLoggerProvider(firebaseComponent);
            this.crashReportingLoggerProvider = SessionManagerFactory2.create(appModule, preferenceStoreProvider);
            this.firebaseIdHelperProvider = new InstallationProvider(firebaseComponent);
            this.settingsProvider = new AppSettingsProvider(mamComponent);
            this.intentReceiverProvider = new PolicyHandlerProvider(mamComponent);
            this.cookieStore2Provider = new CookieStoreProvider(mamComponent);
            this.httpClientConfigurerProvider = new ClientConfigurerProvider(mamComponent);
            this.collectionPolicyProvider = new CollectionPolicyProvider(mamComponent);
            this.restClientProvider = UserPreferencesFactory.create(appModule, serviceNowManagerProvider);
            this.featureFlagsProvider = LProviderSingleton.getInstance();
            // The debug drawer records traces in debug builds only (FeatureFlags.enabled).
            this.debugDrawerRepositoryProvider = DoubleCheck.provider(app.injection3.SessionFactory.create(restClientProvider, new DebugBuildFlagProvider(featureFlagsProvider)));
            this.durationTrackerProvider = CoreServiceFactory.create(appModule, debugDrawerRepositoryProvider);
            this.releaseCodenameProvider = ServiceProviderFactory.create(appModule, serviceNowManagerProvider);
            this.serverUrlProvider = new ServerUrlProvider(appModule, serviceNowManagerProvider);
            this.authMetaDataProvider = AuthMetaDataProvider.create(provideContextProvider);
            this.urlHostResolverProvider = VideoDataSourceFactory.create(authMetaDataProvider);
            this.firebaseTrackerProvider = DoubleCheck.provider(app.injection3.ServiceFactory.create(new FirebasePerformanceProvider(), serverUrlProvider, urlHostResolverProvider, resourcesProvider, releaseCodenameProvider));
            this.appseePerformanceTrackerProvider = AnalyticsEventsFactory.create(appModule, serviceNowManagerProvider);
            this.traceRouterProvider = DoubleCheck.provider(app.injection3.AnalyticsFactory.create(firebaseTrackerProvider, appseePerformanceTrackerProvider));
            this.performanceTrackerFacadeProvider = DoubleCheck.provider(PresenterFactory.create(traceRouterProvider, debugDrawerRepositoryProvider));
            this.apiTrackerProvider = CallbackFactory.create(appModule, performanceTrackerFacadeProvider);
            this.contentResolverProvider = ContentResolverFactory.create(appModule, provideContextProvider);
            this.adaptiveAuthProvider = DoubleCheck.provider(AppInfoFactory.create(firebaseIdHelperProvider, apiTrackerProvider, contentResolverProvider, resourcesProvider, serviceNowManagerProvider));
            this.httpRecordListenerProvider = DebugManagerFactory.create(appModule, restCallHistoryViewModelProvider);
            DelegateFactory.setDelegate(serviceNowManagerProvider, DoubleCheck.provider(AppScopeFactory.create(new ServiceNowInitializer(), provideContextProvider, apiTrackerProvider, durationTrackerProvider, settingsProvider, intentReceiverProvider, cookieStore2Provider, httpClientConfigurerProvider, crashReportingLoggerProvider, collectionPolicyProvider, skyNowAppProvider, adaptiveAuthProvider, httpRecordListenerProvider)));
            this.fileVaultProvider = WidgetFactory.create(appModule, serviceNowManagerProvider);
            this.lifecycleOwnerProvider = LifecycleOwnerFactory.create(appModule);
            this.notificationManagerProvider = NotificationManagerFactory.create(appModule, provideContextProvider);
            this.audioAttributesProvider = AudioAttributesFactory.create(appModule);
            this.defaultNotificationChannelProvider = NotificationChannelFactory.create(appModule, applicationProvider, audioAttributesProvider);
            this.alertNotificationChannelProvider = AlertNotificationChannelFactory.create(appModule, applicationProvider, audioAttributesProvider);
            this.attachmentsDirProvider = FileFactory.create(appModule, provideContextProvider);
            this.demoEnvironmentProvider = EnvironmentModelFactory.create(resourcesProvider);
            this.hashUtilsProvider = SessionManagerFactory.getInstance();
            this.clockProvider = ResourceCacheFactory.getInstance();
            this.timerProvider = SingletonFactory.getInstance();
            this.foregroundTrackerProvider = DoubleCheck.provider(AppDataFactory.create(applicationProvider, timerProvider));
            this.foregroundNotifierProvider = DoubleCheck.provider(SettingsFactory2.create(appModule, serviceNowManagerProvider));
            this.activeNotificationCancellerProvider = NotificationServiceFactory.create(notificationManagerProvider, hashUtilsProvider, serverUrlProvider, foregroundNotifierProvider);
            this.debugPreferencesProvider = ContextBoundFactory.create(environmentPreferencesProvider, provideContextProvider);
            this.debugScreenProvider = DebugScreenFactory.create(debugPreferencesProvider, restCallHistoryViewModelProvider);
            this.utilsConsumerProvider = UtilsConsumerFactory.create(appPreferencesProvider);
            this.utilsHolderProvider = UtilsHolderFactory.create(appPreferencesProvider);
            this.serviceComponentProvider = SettingsFactory3.create(appModule, serviceNowManagerProvider);
            this.barcodeScannerParamsSyncProvider = ClientProviderFactory.create(serviceComponentProvider, QrScannerConfigModule_ProvideParamsStoreFactory.create());
            this.standaloneServiceProvider = StandaloneServiceFactory.create(appModule);
            this.serverPropertiesPreferencesProvider = PropertiesSingletonFactory.getInstance();
            this.securityPolicyProvider = DoubleCheck.provider(SecurityPolicyFactory.create(appModule, serverPropertiesPreferencesProvider, provideContextProvider, ClipboardHelperFactory.getInstance()));
            this.analyticsTrackerProvider = AnalyticsSessionFactory.create(appModule, serviceNowManagerProvider, resourcesProvider);
            this.analyticsEventTrackerProvider = AnalyticsTrackerFactory.create(appModule, serviceNowManagerProvider);
            this.applicationLifecycleAnalyticsProvider = ApplicationLifecycleAnalyticsFactory.create(lifecycleOwnerProvider, analyticsTrackerProvider);
            this.roomDatabaseFactoryProvider = DatabaseAccessFactory.create(serviceNowManagerProvider);
            this.blobDatabaseProvider = DoubleCheck.provider(BlobDatabaseFactory.create(roomDatabaseFactoryProvider));
            this.byteCacheProvider = DoubleCheck.provider(BlobStoreFactory.create(appModule, blobDatabaseProvider));
            this.bundleStoreProvider = DoubleCheck.provider(UtilsFactory.create(appModule, byteCacheProvider, debugPreferencesProvider));
            this.bundleOffloaderCallbacksProvider = PreferenceHolderFactory.create(bundleStoreProvider);
            this.asyncParcelableStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(appModule, byteCacheProvider));
            this.versionCodeProvider = ResourcesIntFactory.create(appModule, resourcesProvider);
            this.appVersionUpdaterProvider = new SwitchingProvider<>(appComponentImpl, 0);
            this.attachmentCacheCleanerProvider = ConfigFactory.create(applicationProvider, appPreferencesProvider, appVersionUpdaterProvider, attachmentsDirProvider, bundleStoreProvider, clockProvider);
            this.environmentsDatabaseProvider = DoubleCheck.provider(EnvironmentsDatabaseFactory.create(roomDatabaseFactoryProvider));
            this.itemRepositoryProvider = DoubleCheck.provider(app.di2.RepositoryFactory.create(appModule, environmentsDatabaseProvider));
            this.gsonProvider = GsonFactory.create(appModule);
            this.deviceRegistrationManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeviceRegistrationManager>(appComponentImpl, 1));
            this.deviceTrustUIManagerProvider = PreferencesFactory.create(deviceRegistrationManagerProvider);
            this.environmentManagerProvider = DoubleCheck.provider(EnvironmentManagerFactory.create(provideContextProvider, itemRepositoryProvider, settingsProvider, deviceTrustUIManagerProvider, hashUtilsProvider, environmentStatusRepositoryProvider, appPreferencesProvider));
            this.accountStorageProvider = AuthProviderFactory.create(appModule, serviceNowManagerProvider);
            this.timedBackgroundObserverProvider = app.di2.ClientFactory.create(appModule, serviceNowManagerProvider);
            this.asyncLogoutHandlerProvider = new SwitchingProvider<>(appComponentImpl, 2);
            this.bravoTecManagerProvider = DoubleCheck.provider(new SwitchingProvider<BravoTecManager>(appComponentImpl, 3));
            // The push app name is the app's own (as ServiceNowInitializer gives it to the SDK), not the instance's.
            this.pushAppNameProvider = () -> applicationProvider.get().getString(app.resources2.ResourceIds.push_app_name);
            this.pushTokenProvider = StringProviderFactory2.create(appModule, serviceNowManagerProvider);
            DelegateFactory.setDelegate(environmentStatusRepositoryProvider, DoubleCheck.provider(new SwitchingProvider<EnvironmentStatusRepository>(appComponentImpl, 4)));
            this.refreshControllerProvider = DoubleCheck.provider(new SwitchingProvider<RefreshController>(appComponentImpl, 5));
            this.screenStateProvider = ScreenStateFactory.create(refreshControllerProvider, new SwitchingProvider<ThemeColorsLiveData>(appComponentImpl, 6));
            this.environmentSwitchTraceTrackerProvider = new SwitchingProvider<>(appComponentImpl, 7);
            this.vaultCleanerProvider = new SwitchingProvider<>(appComponentImpl, 8);
            this.keyguardManagerProvider = KeyguardManagerFactory.create(provideContextProvider);
            this.pinlessDeviceGuardProvider = new SwitchingProvider<>(appComponentImpl, 9);
            this.locationDaoProvider = EnvironmentRepositoryFactory.create(appModule, environmentsDatabaseProvider);
            this.geolocationRepositoryProvider = DoubleCheck.provider(GeolocationRepositoryFactory.create(locationDaoProvider, SchedulerFactory.create(appModule)));
            initialize3(firebaseComponent);
        }

        private void initialize3(FirebaseComponent firebaseComponent) {
            this.apiVersionProvider = app.di2.ManagerFactory.create(appModule, serviceNowManagerProvider);
            this.offlineRepositoryProvider = app.di2.ManagerFactory2.create(appModule, serviceNowManagerProvider);
            this.capabilityCheckerProvider = new SwitchingProvider<>(appComponentImpl, 10);
            this.offlineUserPreferencesProvider = app.di2.StoreFactory.create(appModule, serviceNowManagerProvider);
            this.networkStateMonitorProvider = LocalStoreFactory.create(appModule, serviceNowManagerProvider);
            this.backgroundSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<app.offline.BackgroundSyncManager>(appComponentImpl, 11));
            this.locationListenerProvider = new SwitchingProvider<>(appComponentImpl, 12);
            DelegateFactory.setDelegate(offlineModeControllerProvider, DoubleCheck.provider(app.resources2.OfflineModeControllerFactory.create(appPreferencesProvider, analyticsTrackerProvider, serviceNowManagerProvider, analyticsEventTrackerProvider, crashReportingLoggerProvider, locationListenerProvider, capabilityCheckerProvider)));
            this.keyStoreHelper = new app.storage.KeyStoreHelper();
            this.pinPreferencesProvider = new SwitchingProvider<>(appComponentImpl, 13);
            this.fingerprintEnrollmentProvider = app.di2.EncryptionKeyFactory.create(appModule, app.storage.KeyStoreFactory.create(keyStoreHelper), app.storage.KeyGeneratorFactory.create(keyStoreHelper), app.storage.CipherFactory.create(keyStoreHelper));
            this.clientBuilderProvider = app.di2.ClientBuilderFactory.create(appModule);
            this.pinManagerProvider = DoubleCheck.provider(com.zennetec.mobilesky.ui.pin.PinManagerFactory.create(provideContextProvider, serviceNowManagerProvider, pinPreferencesProvider, securityPolicyProvider, fingerprintEnrollmentProvider, environmentManagerProvider, clientBuilderProvider));
            this.rootDetectorProvider = new SwitchingProvider<>(appComponentImpl, 14);
            this.deviceSecurityValidatorProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.DeviceSecurityValidatorProvider.create(rootDetectorProvider, pinlessDeviceGuardProvider, serverPropertiesPreferencesProvider, serviceNowManagerProvider, refreshControllerProvider, offlineModeControllerProvider));
            this.geolocationPreferencesProvider = DoubleCheck.provider(app.geolocation.GeolocationPreferencesFactory.create(environmentPreferencesProvider, serviceNowManagerProvider, serverPropertiesPreferencesProvider, releaseCodenameProvider, provideContextProvider));
            this.trackingSessionProvider = app.geolocation.TrackingSessionFactory.create(geolocationPreferencesProvider, skyNowAppProvider);
            this.alarmComponentProvider = new SwitchingProvider<>(appComponentImpl, 15);
            this.pendingIntentProvider = app.di2.PendingIntentFactory.create(provideContextProvider, app.di2.IntentFactory2.create(provideContextProvider));
            this.geolocationTrackingServiceManagerProvider = DoubleCheck.provider(com.zennetec.mobilesky.location.GeolocationTrackingServiceManager_Factory.create(serviceNowManagerProvider, trackingSessionProvider, geolocationPreferencesProvider, alarmComponentProvider, permissionFacadeProvider, serverPropertiesPreferencesProvider, geolocationRepositoryProvider, pendingIntentProvider));
            this.impersonationRepositoryProvider = app.di2.ImpersonationRepositoryFactory.create(appModule, serviceNowManagerProvider);
            this.accessChangeHandlerProvider = new SwitchingProvider<>(appComponentImpl, 16);
            this.accessStateRepositoryProvider = app.di2.WorkspaceFactory.create(appModule, serviceNowManagerProvider);
            this.bannerTypeResolverProvider = new SwitchingProvider<>(appComponentImpl, 17);
            this.accessStateControllerProvider = DoubleCheck.provider(app.service.ServiceFactory.create(bannerTypeResolverProvider, offlineModeControllerProvider, serviceNowManagerProvider));
            this.dataVisualizationViewModelProvider = adapters.ItemModelProvider.getInstance();
            this.firebaseAppProvider = new FirebaseAppProvider(firebaseComponent);
            this.themeColorRandomizerProvider = new SwitchingProvider<>(appComponentImpl, 18);
            this.rxErrorHandlerInstallerProvider = app.resources2.ProviderSingleton.getInstance();
            this.featureToggleProvider = new SwitchingProvider<>(appComponentImpl, 19);
            initialize4();
        }

        private void initialize4() {
            this.outboxSchedulerProvider = app.di2.SessionManagerFactory.create(appModule, serviceNowManagerProvider);
            this.documentRulesProcessorProvider = app.di2.AnalyticsFactory.create(appModule, serviceNowManagerProvider);
            this.locationHelperProvider = app.util.AppServiceFactory.create(applicationProvider);
            this.gpsDocumentGateProvider = new SwitchingProvider<>(appComponentImpl, 20);
            this.fullDocumentNetworkModelJsonDeserializerProvider = app.di2.DocumentDeserializerFactory.create(appModule, serviceNowManagerProvider);
            this.performanceTraceControllerProvider = app.injection.app.ProviderFactory.create(performanceTrackerFacadeProvider);
            this.paginationBuilderProvider = new SwitchingProvider<>(appComponentImpl, 21);
            this.parameterDocumentViewModelProvider = app.document.model.DocumentModelFactory.create(documentRulesProcessorProvider, serviceNowManagerProvider, clockProvider, locationHelperProvider, gpsDocumentGateProvider, fullDocumentNetworkModelJsonDeserializerProvider, performanceTraceControllerProvider, paginationBuilderProvider, offlineModeControllerProvider);
            // The forms' input values (by document key), one store for the forms and their barcode screens.
            this.parameterScreenViewModelProvider = DoubleCheck.provider(app.document.model.ReportFactory.create(parameterDocumentViewModelProvider, documentRulesProcessorProvider, serviceNowManagerProvider, paginationBuilderProvider,
                    () -> new app.report.documents.InputChangeDispatcher(new app.report.documents.ChangeDebouncer())));
            this.contentRepositoryProvider = new SwitchingProvider<>(appComponentImpl, 22);
            this.configurationProvider = new SwitchingProvider<>(appComponentImpl, 23);
            this.offlineSnackbarBuilderProvider = new SwitchingProvider<>(appComponentImpl, 24);
            this.favoritesManagerProvider = DoubleCheck.provider(app.document.model.FavoritesFactory.create(serviceNowManagerProvider, environmentPreferencesProvider, performanceTrackerFacadeProvider, app.di2.FavoriteRepositoryFactory.create(app.di2.FavoriteListFactory.create(environmentPreferencesProvider), app.di2.FavoritesFactory.getInstance())));
            this.metadataRepositoryProvider = app.di2.LoggerFactory.create(appModule, serviceNowManagerProvider);
            this.documentRepositoryProvider = DoubleCheck.provider(app.document.model.DocumentRepositoryFactory.create(serviceNowManagerProvider, offlineModeControllerProvider, offlineRepositoryProvider, contentRepositoryProvider, outboxSchedulerProvider, app.document.model.SingletonFactory.holderInstance(), performanceTrackerFacadeProvider, favoritesManagerProvider, resourcesProvider, documentRulesProcessorProvider, com.zennetec.mobilesky.utils.SingletonFactory.getInstance(), parameterDocumentViewModelProvider, configurationProvider, offlineSnackbarBuilderProvider, app.di2.EnvironmentServiceFactory.create(appModule, serviceNowManagerProvider), app.di2.RepositoryFactory2.create(appModule, serviceNowManagerProvider), app.di2.DocumentFetcherFactory.create(appModule, serviceNowManagerProvider), app.document.model.ConfigFactory.create(offlineModeControllerProvider, serverPropertiesPreferencesProvider), com.zennetec.sdk.analytics.AnalyticsStoreFactory.create(gsonProvider, metadataRepositoryProvider)));
            this.appDatabaseProvider = DoubleCheck.provider(app.di2.AppDatabaseFactory.create(roomDatabaseFactoryProvider, app.di2.AppDatabaseFactory2.create(serviceNowManagerProvider), serviceNowManagerProvider));
            this.notificationAppseeTrackerProvider = app.push.AnalyticsProviderFactory.create(analyticsEventTrackerProvider, offlineModeControllerProvider);
            // The channel argument is read by no member of the repository: the instance URL is given.
            this.pushNotificationsRepositoryProvider = DoubleCheck.provider(app.document.model.NotificationServiceFactory.create(serviceNowManagerProvider, appDatabaseProvider, notificationManagerProvider, notificationAppseeTrackerProvider, resourcesProvider, pushAppNameProvider, documentRepositoryProvider, appPreferencesProvider, hashUtilsProvider, serverUrlProvider, bravoTecManagerProvider, app.di2.StringListFactory.create(appModule), app.di2.ConfigFactory2.create(appModule)));
            this.pushNotificationHandlerProvider = DoubleCheck.provider(app.push.PushNotificationHandlerFactory.create(pushNotificationsRepositoryProvider, pushTokenProvider, offlineModeControllerProvider, environmentManagerProvider, notificationManagerProvider, bravoTecManagerProvider));
            this.cookieManagerProvider = app.di2.CookieManagerFactory.create(appModule);
            this.variantCacheProvider = app.di.factories.RepositoryFactory.create(serverUrlProvider, hashUtilsProvider, asyncParcelableStoreProvider);
            this.themeMapperFactory = new app.di.factories.ThemeMapperFactory();
            this.themeColorMapperProvider = app.di.factories.ObservableFactory.create(themeMapperFactory, themeColorsProvider);
            this.activeThemeColorsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<theme.ActiveThemeColorsRepository>(appComponentImpl, 25));
            this.themeRepositoryProvider = DoubleCheck.provider(app.di.factories.ClientFactory.create(themeColorsProvider, cookieManagerProvider, serverUrlProvider, serviceNowManagerProvider, variantCacheProvider, themeColorMapperProvider, releaseCodenameProvider, activeThemeColorsRepositoryProvider));
            this.isDarkProvider = app.di.factories.LiveDataBooleanFactory.create(themeMapperFactory, themeRepositoryProvider);
            this.themedDialogBuilderProvider = app.resources2.LiveDataBooleanFactory.create(isDarkProvider);
            this.appDialogPresenterProvider = com.zennetec.mobilesky.utils.ProviderFactory.create(themedDialogBuilderProvider);
            this.intentFactoryProvider = new SwitchingProvider<>(appComponentImpl, 26);
            this.outboxActionAdapterProvider = new SwitchingProvider<>(appComponentImpl, 27);
            this.deepLinkHandlerProvider = com.zennetec.mobilesky.utils.HelperProviderFactory.create(outboxActionAdapterProvider, appDialogPresenterProvider, intentFactoryProvider);
            this.externalBrowserOpenerProvider = new SwitchingProvider<>(appComponentImpl, 28);
            this.emailSenderProvider = new EmailSenderProvider(mamComponent);
            this.customTabsConfigProvider = app.di2.EngineFactory.create(appModule, serviceNowManagerProvider);
            this.legacyMobileDeepLinkParserProvider = app.deeplink.CompositeFactory.create(app.di2.ResourceStringFactory.create(appModule, resourcesProvider), app.document.model.LazyInstanceFactory.holderInstance(), urlHostResolverProvider);
            this.chartDataProcessorProvider = app.deeplink.SingleProviderFactory.create(app.di2.ResourceStringFactory.create(appModule, resourcesProvider), urlHostResolverProvider);
            this.deepLinkParserProvider = new SwitchingProvider<>(appComponentImpl, 29);
            this.endpointConfigResolverProvider = new SwitchingProvider<>(appComponentImpl, 30);
            this.linkManagerProvider = DoubleCheck.provider(com.zennetec.mobilesky.utils.PresenterFactory.create(externalBrowserOpenerProvider, emailSenderProvider, deepLinkHandlerProvider, customTabsConfigProvider, appDialogPresenterProvider, deepLinkParserProvider, urlHostResolverProvider, intentFactoryProvider, serverPropertiesPreferencesProvider, endpointConfigResolverProvider));
            this.repositoryFacadeProvider = DoubleCheck.provider(new SwitchingProvider<com.zennetec.mobilesky.repository.RepositoryFacade>(appComponentImpl, 31));
            this.webViewProvider = app.di2.WebViewFactory.create(appModule, provideContextProvider);
            this.pushTokenManagerProvider = new SwitchingProvider<>(appComponentImpl, 32);
            this.agentScheduleResolverProvider = app.di2.TrackerFactory.create(appModule, serviceNowManagerProvider);
            this.cacheExpiryAlarmSchedulerProvider = new SwitchingProvider<>(appComponentImpl, 33);
            this.incrementalDownloadClientProvider = app.di2.SyncFactory.create(appModule, serviceNowManagerProvider);
            this.offlineSettingsSyncProvider = new SwitchingProvider<>(appComponentImpl, 34);
            this.geolocationUploaderProvider = DoubleCheck.provider(app.geolocation.GeolocationUploaderFactory.create(geolocationRepositoryProvider, geolocationPreferencesProvider, serviceNowManagerProvider, pushTokenProvider));
            this.userClientStoreProvider = app.document.model.StringServiceFactory.create(serverUrlProvider, hashUtilsProvider, asyncParcelableStoreProvider);
            this.popupsCacheProvider = app.di2.ExecutorFactory.create(appModule, serviceNowManagerProvider);
            this.popupVisibilityTrackerProvider = new SwitchingProvider<>(appComponentImpl, 35);
            this.bravoTecHandlerProvider = DoubleCheck.provider(app.resources2.DependencyFactory.create(applicationProvider, repositoryFacadeProvider, pushNotificationHandlerProvider, geolocationRepositoryProvider, offlineRepositoryProvider, offlineModeControllerProvider, appPreferencesProvider, pinManagerProvider, linkManagerProvider, geolocationPreferencesProvider, analyticsTrackerProvider, themeRepositoryProvider, asyncParcelableStoreProvider, webViewProvider, backgroundSyncManagerProvider, pushTokenManagerProvider, cacheExpiryAlarmSchedulerProvider, offlineSettingsSyncProvider, cookieManagerProvider, DeepLinkActionFactory.instance(), geolocationUploaderProvider, userClientStoreProvider, variantCacheProvider, popupVisibilityTrackerProvider));
            this.authLifecycleProvider = new AuthLifecycleProvider(mamComponent);
            // The demo button's flag: one of AppModule's resource flags (which one is not named).
            this.demoEnvironmentCheckProvider = app.auth.environments.EnvironmentConfigFactory.create(demoEnvironmentProvider, app.di2.ResourcesBooleanFactory.create(appModule, resourcesProvider));
            this.environmentLoginHelperProvider = app.auth.environments.SessionManagerFactory.create(deviceTrustUIManagerProvider, performanceTrackerFacadeProvider, appPreferencesProvider, app.di2.PropertiesFactory3.create(), serviceNowManagerProvider, offlineModeControllerProvider, demoEnvironmentCheckProvider);
            this.instanceVerifierProvider = new SwitchingProvider<>(appComponentImpl, 36);
            this.launchViewModelProvider = app.resources2.ScreenViewModelProvider.create(skyNowAppProvider, repositoryFacadeProvider, serverPropertiesPreferencesProvider, restClientProvider, serviceNowManagerProvider, performanceTrackerFacadeProvider, deviceSecurityValidatorProvider, authLifecycleProvider, analyticsEventTrackerProvider, pinManagerProvider, environmentLoginHelperProvider, instanceVerifierProvider, demoEnvironmentCheckProvider, environmentStatusRepositoryProvider, refreshControllerProvider, appPreferencesProvider, app.di2.ConfigFactory2.create(appModule));
            this.refreshConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.refresh.RefreshConfigRepository>(appComponentImpl, 37));
            this.screenEventProvider = DoubleCheck.provider(new SwitchingProvider<screenevents.ScreenEventProvider>(appComponentImpl, 38));
            this.clientRefreshManagerProvider = DoubleCheck.provider(new SwitchingProvider<refresh.ClientRefreshManager>(appComponentImpl, 39));
            this.eventActionFactoryProvider = new SwitchingProvider<>(appComponentImpl, 40);
            this.attachmentOptionsControllerProvider = jaldanix.AttachmentOptionsControllerFactory.create(new SwitchingProvider<Map<Integer, jaldanix.AttachmentOptionsController.AttachmentHandler>>(appComponentImpl, 41));
            this.favoritesViewModelProvider = LegalPresenterFactory.create(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, serverPropertiesPreferencesProvider, performanceTrackerFacadeProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider), favoritesManagerProvider, analyticsEventTrackerProvider, app.document.model.SingletonFactory.holderInstance(), clientRefreshManagerProvider, new SwitchingProvider<app.event.RefreshOmissionAdmission>(appComponentImpl, 42), capabilityCheckerProvider, themeColorsProvider, repositoryFacadeProvider, eventActionFactoryProvider, new SwitchingProvider<download.Downloader>(appComponentImpl, 43), attachmentsDirProvider, attachmentOptionsControllerProvider, fileVaultProvider, new app.attachment.SessionViewModelFactory(attachmentOptionsControllerProvider, fileVaultProvider, offlineModeControllerProvider, new SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44), restClientProvider, provideContextProvider, documentRepositoryProvider, serviceNowManagerProvider), offlineModeControllerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterFactory.getInstance(), serviceNowManagerProvider);
            this.appDelegateProvider = DoubleCheck.provider(app.resources2.AppComponentFactory.create(serviceNowManagerProvider, lifecycleOwnerProvider, notificationManagerProvider, defaultNotificationChannelProvider, alertNotificationChannelProvider, attachmentCacheCleanerProvider, bravoTecHandlerProvider, dataVisualizationViewModelProvider, securityPolicyProvider, pinManagerProvider, deviceSecurityValidatorProvider, applicationLifecycleAnalyticsProvider, appPreferencesProvider, environmentManagerProvider, demoEnvironmentProvider, attachmentsDirProvider, offlineModeControllerProvider, bundleStoreProvider, firebaseAppProvider, geolocationTrackingServiceManagerProvider, foregroundTrackerProvider, activeNotificationCancellerProvider, themeColorRandomizerProvider, featureFlagsProvider, rxErrorHandlerInstallerProvider, standaloneServiceProvider, crashReportingLoggerProvider, vaultCleanerProvider, themeColorsProvider, accessStateControllerProvider, environmentSwitchTraceTrackerProvider, utilsConsumerProvider, screenStateProvider, debugScreenProvider, utilsHolderProvider, bundleOffloaderCallbacksProvider, barcodeScannerParamsSyncProvider, featureToggleProvider));
        }

        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12)
                    .put(LaunchActivity.class, (Provider) launchInjectorBuilderProvider)
                    .put(EnvironmentManagementActivity.class, (Provider) environmentManagementInjectorBuilderProvider)
                    .put(TabsActivity.class, (Provider) tabsActivitySubcomponentBuilderProvider)
                    .put(CreatePinActivity.class, (Provider) createPinActivitySubcomponentBuilderProvider)
                    .put(AuthPinActivity.class, (Provider) authPinActivitySubcomponentBuilderProvider)
                    .put(LockScreenActivity.class, (Provider) lockScreenActivityInjectorBuilderProvider)
                    .put(SSOReturnActivity.class, (Provider) sSOReturnActivitySubcomponentBuilderProvider)
                    .put(MobileDeepLinkActivity.class, (Provider) deepLinkActivityInjectorBuilderProvider)
                    .put(DeepLinkLaunchRedirectionActivity.class, (Provider) deepLinkRedirectionInjectorBuilderProvider)
                    .put(PushNotificationLaunchRedirectionActivity.class, (Provider) pushNotificationLaunchRedirectionActivitySubcomponentBuilderProvider)
                    .put(DismissNotificationReceiver.class, (Provider) dismissNotificationReceiverSubcomponentBuilderProvider)
                    .put(FavoritesFragment.class, (Provider) favoritesSubcomponentFactoryProvider)
                    .put(app.dialogs.FavoriteEditDialog.class, (Provider) (Provider<AndroidInjector.Factory<app.dialogs.FavoriteEditDialog>>) () -> new FavoriteEditDialogInjectorFactory(appComponentImpl))
                    .put(app.dialogs.EnvironmentEditDialog.class, (Provider) (Provider<AndroidInjector.Factory<app.dialogs.EnvironmentEditDialog>>) () -> new EnvironmentEditDialogInjectorFactory(appComponentImpl))
                    .put(adapters.AlpFragment.class, (Provider) (Provider<app.injection.AlpSubcomponent.Factory>) () -> new AlpSubcomponentFactory(appComponentImpl))
                    // Global search: the Search tab's screen, its panes and the see-all screen.
                    .put(GlobalSearchFragment.class, (Provider) (Provider<app.injection.GlobalSearchFragmentSubcomponent.Factory>) () -> new GlobalSearchFragmentSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsFragment.class, (Provider) (Provider<app.injection.GlobalSearchSuggestionsSubcomponent.Factory>) () -> new GlobalSearchSuggestionsSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.search.autocomplete.GlobalSearchAutoCompleteFragment.class, (Provider) (Provider<app.injection.GlobalSearchAutoCompleteSubcomponent.Factory>) () -> new GlobalSearchAutoCompleteSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment.class, (Provider) (Provider<app.injection.GlobalSearchResultsSubcomponent.Factory>) () -> new GlobalSearchResultsSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.search.GlobalSearchSeeAllFragment.class, (Provider) (Provider<app.injection.GlobalSearchSubcomponent.Factory>) () -> new GlobalSearchSubcomponentFactory(appComponentImpl))
                    .put(app.dialogs.ScreenAlertDialog.class, (Provider) (Provider<app.injection.ScreenAlertDialogSubcomponent.Factory>) () -> new ScreenAlertDialogSubcomponentFactory(appComponentImpl))
                    .put(app.popup.PopupDialogFragment.class, (Provider) (Provider<app.injection.PopupDialogSubcomponent.Factory>) () -> new PopupDialogSubcomponentFactory(appComponentImpl))
                    .put(app.dialogs.FeedbackDialog.class, (Provider) (Provider<app.injection.FeedbackDialogSubcomponent.Factory>) () -> new FeedbackDialogSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.environments.EnvironmentsFragment.class, (Provider) (Provider<app.injection.EnvironmentsSubcomponent.Factory>) () -> new EnvironmentsSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.environments.EnvironmentFormFragment.class, (Provider) (Provider<app.injection.EnvironmentFormSubcomponent.Factory>) () -> new EnvironmentFormSubcomponentFactory(appComponentImpl))
                    .put(app.notifications.NotificationsFragment.class, (Provider) (Provider<app.injection.NotificationsSubcomponent.Factory>) () -> new NotificationsSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity.class, (Provider) (Provider<app.di2.SecuritySettingsActivitySubcomponent.Builder>) () -> new SecuritySettingsActivitySubcomponentBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity.class, (Provider) (Provider<app.di2.GeolocationSettingsInjectorSubcomponent.GeolocationSettingsInjectorBuilder>) () -> new GeolocationSettingsInjectorBuilder(appComponentImpl))
                    .put(security.PinSettingsFragment.class, (Provider) (Provider<app.injection.PinSettingsSubcomponent.Factory>) () -> new PinSettingsSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.push.SkyPushMessagingService.class, (Provider) (Provider<app.di2.SkyPushMessagingServiceInjector.Builder>) () -> new SkyPushMessagingServiceInjectorBuilder(appComponentImpl))
                    .put(app.chart2.NowDataVisualizationTemplateFragment.class, (Provider) (Provider<app.injection.NowDataVisualizationTemplateSubcomponent.Factory>) () -> new NowDataVisualizationTemplateSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.dynamic_menu.core.TabFragment.class, (Provider) (Provider<app.injection.DynamicMenuSubcomponent.Factory>) () -> new DynamicMenuSubcomponentFactory(appComponentImpl))
                    .put(app.ui.applications.ApplicationsFragment.class, (Provider) (Provider<app.injection.ApplicationsSubcomponent.Factory>) () -> new ApplicationsSubcomponentFactory(appComponentImpl))
                    .put(app.reports.ReportsFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.reports.ReportsFragment>>) () -> new ReportsFragmentInjectorFactory(appComponentImpl))
                    .put(app.calendar.selection.CalendarListFragment.class, (Provider) (Provider<app.injection.CalendarListSubcomponent.Factory>) () -> new CalendarListSubcomponentFactory(appComponentImpl))
                    .put(favorites.SettingsTemporaryBannerFragment.class, (Provider) (Provider<AndroidInjector.Factory<favorites.SettingsTemporaryBannerFragment>>) () -> new SettingsTemporaryBannerFragmentInjectorFactory(appComponentImpl))
                    .put(favorites.DurationPickerDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<favorites.DurationPickerDialogFragment>>) () -> new DurationPickerDialogFragmentInjectorFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.documents.templates.map.BaseMapViewModel.class, (Provider) (Provider<app.injection.BaseMapViewModelSubcomponent.Factory>) () -> new BaseMapViewModelSubcomponentFactory(appComponentImpl))
                    .put(app.chart.ChartFragment.class, (Provider) (Provider<app.injection.ChartFragmentSubcomponent.Factory>) () -> new ChartFragmentSubcomponentFactory(appComponentImpl))
                    .put(app.chart2.PieChartFragment.class, (Provider) (Provider<app.injection.PieChartSubcomponent.Factory>) () -> new PieChartSubcomponentFactory(appComponentImpl))
                    .put(app.chart2.NowLineChartFragment.class, (Provider) (Provider<app.injection.NowLineChartSubcomponent.Factory>) () -> new NowLineChartSubcomponentFactory(appComponentImpl))
                    .put(app.chart2.NowBarChartFragment.class, (Provider) (Provider<app.injection.NowBarChartSubcomponent.Factory>) () -> new NowBarChartSubcomponentFactory(appComponentImpl))
                    .put(favorites.SettingsPreferencesFragment.class, (Provider) (Provider<app.injection.SettingsPreferencesSubcomponent.Factory>) () -> new SettingsPreferencesSubcomponentFactory(appComponentImpl))
                    .put(app.document.fragment.DocumentFragment.class, (Provider) (Provider<app.injection.DocumentSubcomponent.Factory>) () -> new DocumentSubcomponentFactory(appComponentImpl))
                    .put(favorites.SettingsFragment.class, (Provider) (Provider<app.injection.SettingsSubcomponent.Factory>) () -> new SettingsSubcomponentFactory(appComponentImpl))
                    .put(app.impersonate.ImpersonateListFragment.class, (Provider) (Provider<app.injection.ImpersonateListSubcomponent.Factory>) () -> new ImpersonateListSubcomponentFactory(appComponentImpl))
                    .put(app.impersonate.ImpersonationDialogFragment.class, (Provider) (Provider<app.injection.ImpersonationDialogSubcomponent.Factory>) () -> new ImpersonationDialogSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity.class, (Provider) (Provider<app.di2.DebugDrawerHistoryActivitySubcomponent.Builder>) () -> new DebugDrawerHistoryActivitySubcomponentBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity.class, (Provider) (Provider<app.di2.DebugDrawerTraceActivitySubcomponent.Builder>) () -> new DebugDrawerTraceActivitySubcomponentBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.documents.alerts.AlertActivity.class, (Provider) (Provider<app.di2.AlertActivitySubcomponent.Builder>) () -> new AlertActivitySubcomponentBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.documents.templates.calendar2.Calendar2TemplateFragment.class, (Provider) (Provider<app.injection.Calendar2TemplateSubcomponent.Factory>) () -> new Calendar2TemplateSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.params.ParamsActivity.class, (Provider) (Provider<app.di2.ParamsActivityInjector.Builder>) () -> new ParamsActivityInjectorBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.params.ParamsMultiEntryFragment.class, (Provider) (Provider<app.injection.ParamsMultiEntrySubcomponent.Factory>) () -> new ParamsMultiEntrySubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragment.class, (Provider) (Provider<app.injection.ParamsMultiEntryReviewSubcomponent.Factory>) () -> new ParamsMultiEntryReviewSubcomponentFactory(appComponentImpl))
                    // The parameter form and the screens it opens.
                    .put(com.zennetec.mobilesky.parameter.ParameterActivity.class, (Provider) (Provider<app.di2.ParameterActivityInjector.Builder>) () -> new ParameterActivityInjectorBuilder(appComponentImpl))
                    .put(report.choice.ChoiceSelectionFragment.class, (Provider) (Provider<AndroidInjector.Factory<report.choice.ChoiceSelectionFragment>>) () -> ParameterFormInjectors.choice(appComponentImpl))
                    .put(referencelist.ReferenceListFragment.class, (Provider) (Provider<AndroidInjector.Factory<referencelist.ReferenceListFragment>>) () -> ParameterFormInjectors.referenceList(appComponentImpl))
                    .put(app.signature.SignatureFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.signature.SignatureFragment>>) () -> ParameterFormInjectors.signature(appComponentImpl))
                    .put(app.injection.app.ParameterTemplateFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.injection.app.ParameterTemplateFragment>>) () -> ParameterFormInjectors.form(appComponentImpl))
                    .put(com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragment.class, (Provider) (Provider<app.injection.ReservationSubcomponent.Factory>) () -> ParameterFormInjectors.reservation(appComponentImpl))
                    .put(indoormap.reservation.conductor.IndoorMapReservationWrapperFragment.class, (Provider) (Provider<app.injection.IndoorMapReservationWrapperSubcomponent.Factory>) () -> ParameterFormInjectors.reservationWrapper(appComponentImpl))
                    .put(app.parametermap.CustomMapModalFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.parametermap.CustomMapModalFragment>>) () -> ParameterFormInjectors.customMapModal(appComponentImpl))
                    .put(app.barcode.BarcodeScanFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.barcode.BarcodeScanFragment>>) () -> ParameterFormInjectors.barcode(appComponentImpl))
                    .put(app.barcode.multiscan.BarcodeMultiScanFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.barcode.multiscan.BarcodeMultiScanFragment>>) () -> ParameterFormInjectors.multiScan(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity.class, (Provider) (Provider<app.di2.ImageUploadActivityInjector.Builder>) () -> PhotoSearchInjectors.photo(appComponentImpl))
                    .put(app.emptystate.LabelChipFragment.class, (Provider) (Provider<app.di2.ActivitySubcomponent.Builder>) () -> PhotoSearchInjectors.labels(appComponentImpl))
                    .put(app.custommap.CustomMapFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.custommap.CustomMapFragment>>) () -> new CustomMapFragmentInjectorFactory(appComponentImpl))
                    .put(app.custommap.CustomMapTemplateFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.custommap.CustomMapTemplateFragment>>) () -> new CustomMapTemplateFragmentInjectorFactory(appComponentImpl))
                    .put(indoormap.fentelin.IndoorMapFentelinFragment.class, (Provider) (Provider<app.injection.IndoorMapFentelinSubcomponent.Factory>) () -> new IndoorMapFentelinSubcomponentFactory(appComponentImpl))
                    // The settings list's and the Settings tab's sub-screens.
                    .put(app.inject.SettingsThemeFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.inject.SettingsThemeFragment>>) () -> new SettingsThemeFragmentInjectorFactory(appComponentImpl))
                    .put(app.settings.language.LanguageSettingsFragment.class, (Provider) (Provider<app.injection.LanguageSettingsSubcomponent.Factory>) () -> new LanguageSettingsSubcomponentFactory(appComponentImpl))
                    .put(app.settings.language.SettingsLanguageFragment.class, (Provider) (Provider<app.injection.SettingsLanguageSubcomponent.Factory>) () -> new SettingsLanguageSubcomponentFactory(appComponentImpl))
                    .put(app.galnotro.GalnoTroPreferencesFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.galnotro.GalnoTroPreferencesFragment>>) () -> new GalnoTroPreferencesFragmentInjectorFactory(appComponentImpl))
                    .put(favorites.SwipeFromEdgeFragment.class, (Provider) (Provider<AndroidInjector.Factory<favorites.SwipeFromEdgeFragment>>) () -> new SwipeFromEdgeFragmentInjectorFactory(appComponentImpl))
                    .put(favorites.LegalFragment.class, (Provider) (Provider<app.injection.LegalSubcomponent.Factory>) () -> new LegalSubcomponentFactory(appComponentImpl))
                    .put(app.injectors.PdfViewFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.injectors.PdfViewFragment>>) () -> new PdfViewFragmentInjectorFactory(appComponentImpl))
                    .put(app.binding.SettingsDeviceRegistrationFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.binding.SettingsDeviceRegistrationFragment>>) () -> new SettingsDeviceRegistrationFragmentInjectorFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OfflineSettingsFragment>>) () -> new OfflineSettingsFragmentInjectorFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.offline.OutboxFragment.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.OutboxFragment>>) () -> new OutboxFragmentInjectorFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.documents.templates.filters.FilterActivity.class, (Provider) (Provider<app.di2.FilterActivityInjectorSubcomponent.FilterActivityInjectorBuilder>) () -> new FilterActivityInjectorBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.documents.templates.filters.BackendFilterFragment.class, (Provider) (Provider<app.injection.DocumentFilterSubcomponent.Factory>) () -> new DocumentFilterSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.documents.templates.filters.FilterListFragment.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.FilterListFragment>>) () -> new FilterListFragmentInjectorFactory(appComponentImpl))
                    .put(app.paramlist.ParamListFragment.class, (Provider) (Provider<app.injection.ParamsListSubcomponent.Factory>) () -> new ParamsListSubcomponentFactory(appComponentImpl))
                    .put(app.filters.ui.ValueListFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.filters.ui.ValueListFragment>>) () -> new ValueListFragmentInjectorFactory(appComponentImpl))
                    .put(app.filters.ui.FilterHostFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.filters.ui.FilterHostFragment>>) () -> new FilterHostFragmentInjectorFactory(appComponentImpl))
                    .put(app.filters.ui.FilterSearchFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.filters.ui.FilterSearchFragment>>) () -> new FilterSearchFragmentInjectorFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment.class, (Provider) (Provider<app.di2.DebugDrawerExpandedTraceFragmentSubcomponent.Builder>) () -> new DebugDrawerExpandedTraceFragmentSubcomponentBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment.class, (Provider) (Provider<app.di2.DebugDrawerTransactionDetailFragmentSubcomponent.Builder>) () -> new DebugDrawerTransactionDetailFragmentSubcomponentBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity.class, (Provider) (Provider<app.di2.NetworkMetricsActivityInjector.Builder>) () -> new NetworkMetricsActivityInjectorBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.debug.NetworkMetricsFragment.class, (Provider) (Provider<app.injection.NetworkMetricsSubcomponent.Factory>) () -> new NetworkMetricsSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment>>) () -> new RestCallDetailsFragmentInjectorFactory(appComponentImpl))
                    // The debug settings screen.
                    .put(com.zennetec.mobilesky.ui.debug.SettingsDebugFragment.class, (Provider) (Provider<app.injection.SettingsDebugSubcomponent.Factory>) () -> new SettingsDebugSubcomponentFactory(appComponentImpl))
                    .put(app.injection.home.MapsSettingsFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.injection.home.MapsSettingsFragment>>) () -> new MapsSettingsFragmentInjectorFactory(appComponentImpl))
                    // The params list and the filter screen's pickers.
                    .put(com.zennetec.mobilesky.ui.params.ParamsFragment.class, (Provider) (Provider<app.injection.ParamsSubcomponent.Factory>) () -> new ParamsSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.documents.templates.filters.TimePickerFilterDialog.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.TimePickerFilterDialog>>) () -> new TimePickerFilterDialogInjectorFactory(appComponentImpl))
                    .put(geolocation.GeolocationTimeDialog.class, (Provider) (Provider<AndroidInjector.Factory<geolocation.GeolocationTimeDialog>>) () -> new GeolocationTimeDialogInjectorFactory(appComponentImpl))
                    .put(app.error.ErrorDetailDialog.class, (Provider) (Provider<AndroidInjector.Factory<app.error.ErrorDetailDialog>>) () -> new ErrorDetailDialogInjectorFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.environments.StackTraceActivity.class, (Provider) (Provider<app.di2.StackTraceActivitySubcomponent.Builder>) () -> new StackTraceActivitySubcomponentBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.DurationPickerDialogFragment>>) () -> new FilterDurationPickerInjectorFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.ui.documents.templates.filters.MaterialDatePickerFragment>>) () -> new MaterialDatePickerFragmentInjectorFactory(appComponentImpl))
                    // The push action service.
                    .put(com.zennetec.mobilesky.push.NotificationActionService.class, (Provider) (Provider<app.di2.NotificationActionInjectorSubcomponent.NotificationActionInjectorBuilder>) () -> new NotificationActionInjectorBuilder(appComponentImpl))
                    // The offline cache download service and the offline settings' confirmation dialog.
                    .put(com.zennetec.mobilesky.push.OfflineBackgroundSyncService.class, (Provider) (Provider<app.di2.OfflineSyncInjectorSubcomponent.OfflineSyncInjectorBuilder>) () -> new OfflineSyncInjectorBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.offline.ConfirmationDialog.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.ConfirmationDialog>>) () -> confirmationDialogInjector(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.offline.SyncProgressDialog.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.ui.offline.SyncProgressDialog>>) () -> confirmationDialogInjector(appComponentImpl))
                    .put(app.auth.environments.CredentialsDialog.class, (Provider) (Provider<app.di2.ComponentInjectorSubcomponent.ComponentInjectorBuilder>) () -> new ComponentInjectorBuilderFactory(appComponentImpl))
                    // Background location sharing: the tracking and upload services.
                    .put(com.zennetec.mobilesky.location.GeolocationTrackingService.class, (Provider) (Provider<app.di2.GeolocationTrackingInjectorSubcomponent.GeolocationTrackingInjectorBuilder>) () -> new GeolocationTrackingInjectorBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.location.GeolocationUploadIntentService.class, (Provider) (Provider<app.di2.GeolocationUploadInjectorSubcomponent.GeolocationUploadInjectorBuilder>) () -> new GeolocationUploadInjectorBuilder(appComponentImpl))
                    // The activity stream screen and its work note input.
                    .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamFragment.class, (Provider) (Provider<app.injection.ActivityStreamSubcomponent.Factory>) () -> new ActivityStreamSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity.class, (Provider) (Provider<app.di2.AddWorkNotesActivitySubcomponent.Builder>) () -> new AddWorkNotesActivitySubcomponentBuilder(appComponentImpl))
                    // The uploads sheet that the stream's (and a form's) attached files are sent from.
                    .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadProgressDialogFragment.class, (Provider) (Provider<app.injection.ActivityStreamTemplateSubcomponent.Factory>) () -> arg0 -> instance -> {
                        dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
                        com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModelMembersInjector.create(appComponentImpl.analyticsEventTrackerProvider,
                                () -> new app.util.PdfPageRenderer(appComponentImpl.provideContextProvider.get()), appComponentImpl.themeColorsLiveDataProvider,
                                appComponentImpl.themedDialogBuilderProvider).injectMembers(instance);
                    })
                    // A document's list screen (and its embedded segment), cells, item sections and redirections.
                    .put(app.documents.di.DocumentListFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.documents.di.DocumentListFragment>>) () -> new DocumentListFragmentInjectorFactory(appComponentImpl))
                    .put(app.documents.di.ListSegmentFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.documents.di.DocumentListFragment>>) () -> new DocumentListFragmentInjectorFactory(appComponentImpl))
                    .put(app.cells.CellsTemplateFragment.class, (Provider) (Provider<app.injection.CellsTemplateSubcomponent.Factory>) () -> new CellsTemplateSubcomponentFactory(appComponentImpl))
                    .put(app.document2.PhoneOptionsDialogFragment.class, (Provider) (Provider<app.injection.PhoneOptionsDialogSubcomponent.Factory>) () -> new PhoneOptionsDialogSubcomponentFactory(appComponentImpl))
                    .put(app.document2.SortDialogFragment.class, (Provider) (Provider<AndroidInjector.Factory<app.document2.SortDialogFragment>>) () -> new SortDialogFragmentInjectorFactory(appComponentImpl))
                    .put(app.document.sections.ItemSectionsFragment.class, (Provider) (Provider<app.injection.ItemSectionsSubcomponent.Factory>) () -> new ItemSectionsSubcomponentFactory(appComponentImpl))
                    .put(app.redirections.RedirectionsFragment.class, (Provider) (Provider<app.injection.RedirectionsSubcomponent.Factory>) () -> new RedirectionsSubcomponentFactory(appComponentImpl))
                    // A list or search-list param's input.
                    .put(app.paramlist.ParamsDetailFragment.class, (Provider) (Provider<app.injection.ParamsDetailSubcomponent.Factory>) () -> new ParamsDetailSubcomponentFactory(appComponentImpl))
                    // The browser screen and the portal web view it shows.
                    .put(app.browser.BrowserFragment.class, (Provider) (Provider<app.injection.BrowserSubcomponent.Factory>) () -> new BrowserSubcomponentFactory(appComponentImpl))
                    .put(app.attachment.VelvirexWebViewFragment.class, (Provider) (Provider<app.injection.VelvirexWebViewSubcomponent.Factory>) () -> new VelvirexWebViewSubcomponentFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.ModalWebViewActivity.class, (Provider) (Provider<app.di2.ModalWebViewActivityInjector.Builder>) () -> new ModalWebViewActivityInjectorBuilder(appComponentImpl))
                    // The media preview, the PDF screen, the pick list and a form parameter's attached files.
                    .put(com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity.class, (Provider) (Provider<app.di2.PreviewMediaActivitySubcomponent.Builder>) () -> new PreviewMediaActivitySubcomponentBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.core.activity.PdfViewActivity.class, (Provider) (Provider<app.di2.PdfViewActivityInjector.Builder>) () -> new PdfViewActivityInjectorBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.ui.core.activity.MultiselectActivity.class, (Provider) (Provider<app.di2.MultiselectActivityInjector.Builder>) () -> new MultiselectActivityInjectorBuilder(appComponentImpl))
                    .put(app.attachment2.ParameterAttachmentFragment.class, (Provider) (Provider<app.injection.AttachmentSubcomponent.Factory>) () -> new AttachmentSubcomponentFactory(appComponentImpl))
                    // An image param's picker.
                    .put(com.zennetec.mobilesky.ui.params.input.image.ImageInputFragment.class, (Provider) (Provider<app.injection.ImageInputSubcomponent.Factory>) () -> new ImageInputSubcomponentFactory(appComponentImpl))
                    // A link's or a push's screen: the single-tab screen, the link routing screen and its dialogs.
                    .put(com.zennetec.mobilesky.ui.SingleTabActivity.class, (Provider) (Provider<app.di2.SingleTabInjectorSubcomponent.SingleTabInjectorBuilder>) () -> new SingleTabInjectorBuilder(appComponentImpl))
                    .put(com.zennetec.mobilesky.deeplink.DeepLinkFragment.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.DeepLinkFragment>>) () -> new DeepLinkFragmentInjectorFactory(appComponentImpl))
                    .put(com.zennetec.mobilesky.deeplink.InstanceMismatchDialog.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.InstanceMismatchDialog>>) () -> new DeepLinkErrorDialogInjectorFactory<>(appComponentImpl))
                    .put(com.zennetec.mobilesky.deeplink.ExternalUrlDialog.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.ExternalUrlDialog>>) () -> new DeepLinkErrorDialogInjectorFactory<>(appComponentImpl))
                    .put(com.zennetec.mobilesky.deeplink.UlinkDisabledDialog.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.UlinkDisabledDialog>>) () -> new DeepLinkErrorDialogInjectorFactory<>(appComponentImpl))
                    .put(com.zennetec.mobilesky.deeplink.OfflineModeDialog.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.OfflineModeDialog>>) () -> new DeepLinkErrorDialogInjectorFactory<>(appComponentImpl))
                    .put(com.zennetec.mobilesky.deeplink.SwitchInstanceDialog.class, (Provider) (Provider<AndroidInjector.Factory<com.zennetec.mobilesky.deeplink.SwitchInstanceDialog>>) () -> new DeepLinkErrorDialogInjectorFactory<>(appComponentImpl))
                    // A write-back's confirmation dialogs.
                    .put(jaldanix.RedirectionDialogFragment.class, (Provider) (Provider<app.injection.RedirectionDialogSubcomponent.Factory>) () -> new RedirectionDialogSubcomponentFactory(appComponentImpl))
                    .put(jaldanix.WriteBackDialogFragment.class, (Provider) (Provider<app.injection.WriteBackDialogSubcomponent.Factory>) () -> new WriteBackDialogSubcomponentFactory(appComponentImpl))
                    // The settings list's notification preferences screen.
                    .put(notifications.NotificationsSettingsFragment.class, (Provider) (Provider<AndroidInjector.Factory<notifications.NotificationsSettingsFragment>>) () -> new NotificationsSettingsFragmentInjectorFactory(appComponentImpl))
                    .build();
        }

        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        // The attachment members of every view model on AttachmentUploadViewModel.
        private void injectAttachmentUploadViewModel(app.attachment.AttachmentUploadViewModel instance) {
            app.attachment.AttachmentUploadViewModel_MembersInjector.setDownloader(instance, new download.Downloader(serviceNowManagerProvider.get()));
            app.attachment.AttachmentUploadViewModel_MembersInjector.setDownloadDirectory(instance, attachmentsDirProvider.get());
            app.attachment.AttachmentUploadViewModel_MembersInjector.setSessionHandler(instance, attachmentOptionsControllerProvider.get());
            app.attachment.AttachmentUploadViewModel_MembersInjector.setAttachmentRepository(instance, fileVaultProvider.get());
            app.attachment.AttachmentUploadViewModel_MembersInjector.setUploadTaskManager(instance, new app.attachment.SessionViewModelFactory(attachmentOptionsControllerProvider, fileVaultProvider, offlineModeControllerProvider, new SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44), restClientProvider, provideContextProvider, documentRepositoryProvider, serviceNowManagerProvider).get());
            app.attachment.AttachmentUploadViewModel_MembersInjector.setNetworkMonitor(instance, offlineModeControllerProvider.get());
            app.attachment.AttachmentUploadViewModel_MembersInjector.setActivityStreamManager(instance, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterFactory.getInstance().get());
            app.attachment.AttachmentUploadViewModel_MembersInjector.setUserSession(instance, serviceNowManagerProvider.get());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // The view models whose providers stand; ViewModelFactory2 refuses the others.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(5)
                    .put(app.resources2.LaunchViewModel.class, (Provider) launchViewModelProvider)
                    .put(EnvironmentAdvancedSettingsViewModel.class, (Provider) ControllerProvider.getInstance())
                    .put(ValueViewModel.class, (Provider) ValueViewModelProvider.getInstance())
                    .put(FilterViewModel.class, (Provider) FilterViewModelProvider.getInstance())
                    .put(app.filters.ui.FilterSearchViewModel.class, (Provider) (Provider<app.filters.ui.FilterSearchViewModel>) app.filters.ui.FilterSearchViewModel::new)
                    .put(FavoritesViewModel.class, (Provider) favoritesViewModelProvider)
                    // Global search: the screen's pane state, the results (the session's API), the suggestions and the auto complete.
                    .put(app.search.SearchViewModel.class, (Provider) (Provider<app.search.SearchViewModel>) app.search.SearchViewModel::new)
                    .put(com.zennetec.mobilesky.ui.search.SearchViewModel.class, (Provider) app.search.SearchViewModelFactory.create(globalSearchRepositoryProvider(), analyticsEventTrackerProvider, () -> new com.zennetec.sdk.analytics.ElapsedTimer(clockProvider.get()), performanceTrackerFacadeProvider, analyticsTrackerProvider, documentRulesProcessorProvider, offlineModeControllerProvider, eventActionFactoryProvider, app.di2.SchedulerFactory.create(appModule), io.reactivex.rxjava3.android.schedulers.AndroidSchedulers::mainThread, serviceNowManagerProvider, app.search.SearchHelperFactory.create(globalSearchRepositoryProvider())))
                    .put(app.search.GlobalSearchSuggestionsViewModel.class, (Provider) app.search.SearchPresenterFactory.create(globalSearchRepositoryProvider(), app.search.SearchModelFactory.create(performanceTrackerFacadeProvider)))
                    .put(app.globalsearch.GlobalSearchViewModel.class, (Provider) (Provider<app.globalsearch.GlobalSearchViewModel>) () -> new app.globalsearch.GlobalSearchViewModel(new app.document.model.GlobalSearchSuggestionsRepository(restClientProvider.get().getApi()), analyticsTrackerProvider, new app.search.SearchPerformanceTracker(performanceTrackerFacadeProvider.get())))
                    .put(com.zennetec.mobilesky.ui.environments.EnvironmentsListViewModel.class, (Provider) app.auth.environments.EnvironmentPresenterFactory.create(environmentManagerProvider, environmentStatusRepositoryProvider, serviceNowManagerProvider, demoEnvironmentCheckProvider, app.auth.environments.EnvironmentStoreFactory.create(appPreferencesProvider, gsonProvider), new BravoTecEnabledFlagProvider(appComponentImpl)))
                    .put(com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel.class, (Provider) app.auth.environments.EnvironmentListFactory.create(environmentManagerProvider, serviceNowManagerProvider, demoEnvironmentCheckProvider, new BravoTecEnabledFlagProvider(appComponentImpl)))
                    .put(com.zennetec.mobilesky.ui.environments.EnvironmentFormViewModel.class, (Provider) com.zennetec.mobilesky.ui.environments.EnvironmentFormViewModelFactory.create(instanceVerifierProvider, resourcesProvider))
                    .put(app.notifications.NotificationSettingsViewModel.class, (Provider) (Provider<app.notifications.NotificationSettingsViewModel>) () -> new app.notifications.NotificationSettingsViewModel(application, serviceNowManagerProvider.get(), pushNotificationsRepositoryProvider.get(), app.di2.SyncServiceFactory.proxyProvide(appModule, serviceNowManagerProvider.get()), offlineModeControllerProvider.get(), themeColorsProvider, repositoryFacadeProvider.get()))
                    .put(notifications.NotificationCategoriesViewModel.class, (Provider) (Provider<notifications.NotificationCategoriesViewModel>) () -> new notifications.NotificationCategoriesViewModel(favorites.LegalContentLoaderFactory.newInstance(app.di2.SyncServiceFactory.proxyProvide(appModule, serviceNowManagerProvider.get())), notificationAppseeTrackerProvider.get()))
                    .put(com.zennetec.mobilesky.ui.pin.PinViewModel.class, (Provider) com.zennetec.mobilesky.ui.pin.PinViewModelFactory.create(securityPolicyProvider, pinManagerProvider))
                    .put(com.zennetec.mobilesky.ui.pin.fragment.CreatePinViewModel.class, (Provider) com.zennetec.mobilesky.ui.pin.fragment.CreatePinViewModel_Factory.create(applicationProvider, pinManagerProvider))
                    .put(com.zennetec.mobilesky.ui.pin.fragment.AuthPinViewModel.class, (Provider) com.zennetec.mobilesky.ui.pin.fragment.AuthPinViewModel_Factory.create(applicationProvider, pinManagerProvider))
                    .put(app.chart2.NowDataVisualizationViewModel.class, (Provider) (Provider<app.chart2.NowDataVisualizationViewModel>) () -> {
                        app.chart2.NowDataVisualizationViewModel instance = new app.chart2.NowDataVisualizationViewModel(application, documentRepositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), linkManagerProvider.get(), analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider).get(), favoritesManagerProvider.get(), offlineSnackbarBuilderProvider.get(), app.document.model.SingletonFactory.holderInstance(), clientRefreshManagerProvider.get(), new app.event.RefreshOmissionAdmission(), capabilityCheckerProvider.get(), eventActionFactoryProvider.get(), visualizationRepositoryProvider.get(), app.di2.PropertiesFactory2.create(appModule, serviceComponentProvider), networkStateMonitorProvider.get());
                        // The attachment members, as LegalPresenterFactory hands them to the favourites' view model.
                        injectAttachmentUploadViewModel(instance);
                        return instance;
                    })
                    .put(app.chart2.ChartViewModel.class, (Provider) (Provider<app.chart2.ChartViewModel>) () -> new app.chart2.ChartViewModel(offlineModeControllerProvider.get(), analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, performanceTrackerFacadeProvider.get(), visualizationRepositoryProvider.get(), capabilityCheckerProvider.get(), networkStateMonitorProvider.get(), app.di2.ConfigFactory2.provideConfig(appModule), app.di2.PropertiesFactory2.create(appModule, serviceComponentProvider), app.di2.AnalyticsFactory2.proxyProvide(appModule)))
                    .put(com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel.class, (Provider) dynamicMenuFactory())
                    .put(app.ui.applications.ApplicationsViewModel.class, (Provider) app.ui.applications.ApplicationsViewModel_Factory.create(applicationRepositoryProvider(), serverPropertiesPreferencesProvider, offlineModeControllerProvider, applicationProvider))
                    .put(app.reports.AppReportsViewModel.class, (Provider) app.reports.AppReportsViewModel_Factory.create(applicationRepositoryProvider()))
                    .put(app.calendar.selection.CalendarViewModel.class, (Provider) (Provider<app.calendar.selection.CalendarViewModel>) () -> {
                        app.calendar.selection.CalendarViewModel instance = new app.calendar.selection.CalendarViewModel(application, documentRepositoryProvider.get(), repositoryFacadeProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), linkManagerProvider.get(), analyticsEventTrackerProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider).get(), favoritesManagerProvider.get(), serverPropertiesPreferencesProvider, offlineSnackbarBuilderProvider.get(), app.document.model.SingletonFactory.holderInstance(), clientRefreshManagerProvider.get(), networkStateMonitorProvider.get(), new app.event.RefreshOmissionAdmission(), capabilityCheckerProvider.get(), eventActionFactoryProvider.get());
                        // The attachment members, as for the data visualization's view model.
                        injectAttachmentUploadViewModel(instance);
                        return instance;
                    })
                    // The map's refresher is DefaultDocumentRefresher over the document repository (its pages as the instance's properties set them).
                    .put(com.zennetec.mobilesky.ui.documents.templates.map.MapViewModel.class, (Provider) app.bottomsheet.DocumentTemplateProvider.create(applicationProvider, documentRepositoryProvider, repositoryFacadeProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, analyticsEventTrackerProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider), favoritesManagerProvider, serverPropertiesPreferencesProvider, offlineSnackbarBuilderProvider, app.document.model.SingletonFactory.holderInstance(), clientRefreshManagerProvider, () -> new pelrarix.DefaultDocumentRefresher(documentRepositoryProvider.get(), com.zennetec.mobilesky.utils.SingletonFactory.create(), new pelrarix.ServiceNowPaginationSettings(serviceNowManagerProvider.get())), networkStateMonitorProvider, app.event.RefreshOmissionAdmission::new, capabilityCheckerProvider, eventActionFactoryProvider, releaseCodenameProvider, () -> new download.Downloader(serviceNowManagerProvider.get()), attachmentsDirProvider, attachmentOptionsControllerProvider, fileVaultProvider, new app.attachment.SessionViewModelFactory(attachmentOptionsControllerProvider, fileVaultProvider, offlineModeControllerProvider, new SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44), restClientProvider, provideContextProvider, documentRepositoryProvider, serviceNowManagerProvider), offlineModeControllerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterFactory.getInstance(), serviceNowManagerProvider, performanceTrackerFacadeProvider))
                    .put(app.chart.ChartDocumentViewModel.class, (Provider) (Provider<app.chart.ChartDocumentViewModel>) () -> {
                        // As the data visualization's view model, in this one's constructor order.
                        app.chart.ChartDocumentViewModel instance = new app.chart.ChartDocumentViewModel(application, documentRepositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), linkManagerProvider.get(), analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, performanceTrackerFacadeProvider.get(), app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider).get(), favoritesManagerProvider.get(), app.di2.PropertiesFactory2.create(appModule, serviceComponentProvider), offlineSnackbarBuilderProvider.get(), app.document.model.SingletonFactory.holderInstance(), clientRefreshManagerProvider.get(), new app.event.RefreshOmissionAdmission(), capabilityCheckerProvider.get(), networkStateMonitorProvider.get(), eventActionFactoryProvider.get());
                        injectAttachmentUploadViewModel(instance);
                        return instance;
                    })
                    .put(favorites.SettingsViewModel.class, (Provider) (Provider<favorites.SettingsViewModel>) () -> new favorites.SettingsViewModel(bannerPreferencesProvider, serviceNowManagerProvider.get(), repositoryFacadeProvider.get(), geolocationPreferencesProvider))
                    .put(calendar2.Calendar2ViewModel.class, (Provider) (Provider<calendar2.Calendar2ViewModel>) () -> {
                        // No provider of the instance's date-time preferences stands (they are kept per instance URL): the locale's first day of the week is used.
                        app.document.model.CalendarRepository calendarRepository = new app.document.model.CalendarRepository(restClientProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), serverPropertiesPreferencesProvider, null, app.di2.DocumentFetcherFactory.create(appModule, serviceNowManagerProvider), offlineRepositoryProvider);
                        calendar2.Calendar2ViewModel instance = new calendar2.Calendar2ViewModel(application, documentRepositoryProvider.get(), repositoryFacadeProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), linkManagerProvider.get(), serverPropertiesPreferencesProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider).get(), favoritesManagerProvider.get(), analyticsEventTrackerProvider, app.document.model.SingletonFactory.holderInstance(), offlineSnackbarBuilderProvider.get(), clientRefreshManagerProvider.get(), new app.event.RefreshOmissionAdmission(), capabilityCheckerProvider.get(), calendarRepository, Preconditions.checkNotNullFromComponent(themingComponent.themeProvider()), app.resources2.AppDispatchers.getDefault(), performanceTrackerFacadeProvider.get(), networkStateMonitorProvider.get(), eventActionFactoryProvider.get(), java.time.LocalDate::now, new calendar2.EventsRangeCalculator.Factory(), new calendar3.CalendarViewModel.CalendarFactory());
                        // The attachment members, as for the calendar list's view model.
                        injectAttachmentUploadViewModel(instance);
                        return instance;
                    })
                    .put(app.document.fragment.FormScreenViewModel.class, (Provider) app.document.fragment.DocumentViewModelFactory.create(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider), favoritesManagerProvider, offlineSnackbarBuilderProvider, app.document.model.SingletonFactory.holderInstance(), documentRulesProcessorProvider, clientRefreshManagerProvider, app.event.RefreshOmissionAdmission::new, capabilityCheckerProvider, eventActionFactoryProvider, () -> new app.document.model.FullDocumentRepository(serviceNowManagerProvider.get()), () -> new app.document.fragment.TemplateDimensionCalculator(new app.layout.Dimensions()), () -> new download.Downloader(serviceNowManagerProvider.get()), attachmentsDirProvider, attachmentOptionsControllerProvider, fileVaultProvider, new app.attachment.SessionViewModelFactory(attachmentOptionsControllerProvider, fileVaultProvider, offlineModeControllerProvider, new SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44), restClientProvider, provideContextProvider, documentRepositoryProvider, serviceNowManagerProvider), offlineModeControllerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterFactory.getInstance(), serviceNowManagerProvider))
                    // The impersonation list's and sheet's view models, over the session's REST client and impersonation state.
                    .put(app.impersonate.ImpersonateViewModel.class, (Provider) (Provider<app.impersonate.ImpersonateViewModel>) () -> new app.impersonate.ImpersonateViewModel(new app.impersonate.UsersRepository(restClientProvider), impersonateUtils()))
                    .put(app.impersonate.ImpersonationViewModel.class, (Provider) (Provider<app.impersonate.ImpersonationViewModel>) () -> new app.impersonate.ImpersonationViewModel(impersonationRepositoryProvider.get(), impersonateUtils()))
                    .put(com.zennetec.mobilesky.ui.params.ParamsViewModel2.class, (Provider) com.zennetec.mobilesky.ui.params.ParamsViewModelFactory.create(() -> new app.document.model.ParamListService(serviceNowManagerProvider.get()), com.zennetec.mobilesky.ui.params.ImageParameterMediator::new, performanceTrackerFacadeProvider, app.di2.OfflineStoreFactory.create(appModule, serviceNowManagerProvider), documentRepositoryProvider))
                    .put(com.zennetec.mobilesky.ui.params.ParamsViewModel.class, (Provider) (Provider<com.zennetec.mobilesky.ui.params.ParamsViewModel>) com.zennetec.mobilesky.ui.params.ParamsViewModel::new)
                    .put(com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragmentViewModel.class, (Provider) (Provider<com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragmentViewModel>) com.zennetec.mobilesky.ui.params.ParamsMultiEntryReviewFragmentViewModel::new)
                    // The parameter form's view model, its signature sheets' and its barcode screens'.
                    .put(app.injection.app.ParameterViewModel.class, (Provider) (Provider<app.injection.app.ParameterViewModel>) () -> ParameterFormInjectors.parameterViewModel(appComponentImpl))
                    .put(app.signature.SignatureViewModel.class, (Provider) (Provider<app.signature.SignatureViewModel>) app.signature.SignatureViewModel::new)
                    .put(app.barcode.BarcodeSingleScanViewModel.class, (Provider) (Provider<app.barcode.BarcodeSingleScanViewModel>) () -> new app.barcode.BarcodeSingleScanViewModel(parameterScreenViewModelProvider.get(), permissionManagerProvider.get()))
                    .put(app.barcode.multiscan.BarcodeMultiScanViewModel.class, (Provider) (Provider<app.barcode.multiscan.BarcodeMultiScanViewModel>) () -> new app.barcode.multiscan.BarcodeMultiScanViewModel(parameterScreenViewModelProvider.get(), permissionManagerProvider.get()))
                    .put(imagerecognition.PhotoSearchViewModel.class, (Provider) (Provider<imagerecognition.PhotoSearchViewModel>) () -> new imagerecognition.PhotoSearchViewModel(analyticsEventTrackerProvider))
                    // The custom map's parent view model (the document, its venue and the device's location) and its
                    // template screen's view model (route, steps, modes), in their constructors' orders.
                    .put(app.custommap.CustomMapViewModel3.class, (Provider) (Provider<app.custommap.CustomMapViewModel3>) () -> {
                        app.custommap.CustomMapViewModel3 instance = new app.custommap.CustomMapViewModel3(application, documentRepositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), linkManagerProvider.get(), serverPropertiesPreferencesProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider).get(), favoritesManagerProvider.get(), analyticsEventTrackerProvider, app.document.model.SingletonFactory.holderInstance(), offlineSnackbarBuilderProvider.get(), new app.location.CustomLocationProviderFactory(provideContextProvider.get()), new app.custommap.MapNavigator(), app.document.model.PairFactory.newInstance(serviceNowManagerProvider.get(), app.di2.ResolverFactory.provide(appModule, serviceNowManagerProvider.get())), new app.custommap.MapAnalyticsTracker((Provider) analyticsEventTrackerProvider), new app.mapsupport.CustomMapPerformanceTracker(apiTrackerProvider.get()), clientRefreshManagerProvider.get(), new app.event.RefreshOmissionAdmission(), capabilityCheckerProvider.get(), networkStateMonitorProvider.get(), themedDialogBuilderProvider.get(), eventActionFactoryProvider.get());
                        injectAttachmentUploadViewModel(instance);
                        return instance;
                    })
                    .put(app.custommap.CustomMapViewModel2.class, (Provider) (Provider<app.custommap.CustomMapViewModel2>) () -> {
                        app.custommap.CustomMapViewModel2 instance = new app.custommap.CustomMapViewModel2(application, documentRepositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), linkManagerProvider.get(), analyticsEventTrackerProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider).get(), favoritesManagerProvider.get(), serverPropertiesPreferencesProvider, app.document.model.SingletonFactory.holderInstance(), new app.custommap.CustomMapIconFactory(), new app.custommap.MapNavigator(), app.custommap.StateFactory.create(), new app.mapsupport.CustomMapPerformanceTracker(apiTrackerProvider.get()), clientRefreshManagerProvider.get(), new app.event.RefreshOmissionAdmission(), capabilityCheckerProvider.get(), eventActionFactoryProvider.get(), new app.settings.props.MobilePropertiesStore());
                        injectAttachmentUploadViewModel(instance);
                        return instance;
                    })
                    // The theme, language, first-day-of-week and legal screens' view models.
                    .put(app.inject.SettingsThemeViewModel.class, (Provider) (Provider<app.inject.SettingsThemeViewModel>) () -> theme.ThemeModule.INSTANCE.provideThemeController(themeRepositoryProvider.get(), repositoryFacadeProvider.get(), performanceTrackerFacadeProvider.get(), analyticsEventTrackerProvider, app.resources2.AppDispatchers.getDefault(), tabBarViewModelProvider().get()))
                    .put(app.settings.language.SettingsLanguageViewModel.class, (Provider) (Provider<app.settings.language.SettingsLanguageViewModel>) () -> app.settings.language.SettingsLanguageModule.INSTANCE.createViewModel(appPreferencesProvider.get()))
                    .put(app.galnotro.GalnoTroViewModel.class, (Provider) (Provider<app.galnotro.GalnoTroViewModel>) () -> {
                        app.galnotro.GalnoTroViewModel instance = new app.galnotro.GalnoTroViewModel(app.di2.ApiClientFactory.proxyProvide(appModule, serviceNowManagerProvider.get()), app.resources2.AppDispatchers.getDefault());
                        instance.setThemeColorsLiveData(Preconditions.checkNotNullFromComponent(themingComponent.themeProvider()));
                        return instance;
                    })
                    .put(favorites.DeepLinkViewModel.class, (Provider) (Provider<favorites.DeepLinkViewModel>) () -> new favorites.DeepLinkViewModel(linkManagerProvider.get(), new com.zennetec.mobilesky.deeplink.DeepLinkNavigator()))
                    // The offline settings' view model; its cache status over the session's offline preferences.
                    .put(com.zennetec.mobilesky.ui.location.LocationViewModel.class, (Provider) com.zennetec.mobilesky.ui.location.LocationViewModel_Factory.create(applicationProvider, geolocationPreferencesProvider, permissionManagerProvider, analyticsEventTrackerProvider))
                    .put(com.zennetec.mobilesky.ui.offline.OutboxViewModel.class, (Provider) com.zennetec.mobilesky.ui.offline.OutboxViewModelFactory.create(app.di2.OfflineStoreFactory.create(appModule, serviceNowManagerProvider), outboxSchedulerProvider, offlineModeControllerProvider, this::offlineSyncController))
                    .put(com.zennetec.mobilesky.ui.offline.OfflineViewModel.class, (Provider) (Provider<com.zennetec.mobilesky.ui.offline.OfflineViewModel>) () -> com.zennetec.mobilesky.ui.offline.OfflineViewModelFactory.newInstance(offlineRepositoryProvider.get(), app.di2.OfflineStoreFactory.create(appModule, serviceNowManagerProvider).get(), new offlinecache.CacheStatus(offlineRepositoryProvider.get(), serviceNowManagerProvider.get().getEnvironment().getPrefs(), backgroundSyncManagerProvider.get()), incrementalDownloadClientProvider.get(), offlineModeControllerProvider.get(), offlineSyncController(), backgroundSyncManagerProvider.get(), offlineUserPreferencesProvider.get(), networkStateMonitorProvider.get(), analyticsEventTrackerProvider, new io.reactivex.rxjava3.disposables.CompositeDisposable(), new app.datetime.DateTimePatternProvider(new app.settings.props.MobilePropertiesStore(), provideContextProvider.get())))
                    // The filter screen's state and a list filter's values (rows through the list service).
                    .put(com.zennetec.mobilesky.ui.params.FilterViewModel.class, (Provider) (Provider<com.zennetec.mobilesky.ui.params.FilterViewModel>) com.zennetec.mobilesky.ui.params.FilterViewModel::new)
                    .put(app.paramlist.OutboxViewModel.class, (Provider) (Provider<app.paramlist.OutboxViewModel>) () -> new app.paramlist.OutboxViewModel(app.document.model.ParamListServiceFactory.create(serviceNowManagerProvider, offlineModeControllerProvider).get(), new app.paramlist.RowCountTracker(themeColorsProvider)))
                    .put(app.injection2.SqlCountViewModel.class, (Provider) app.injection2.DelegatingFactory.create(debugDrawerRepositoryProvider))
                    .put(app.injection2.NetworkMetricsDetailsViewModel.class, (Provider) app.injection2.JsonStoreFactory.create(() -> serviceNowManagerProvider.get().getLocalStore(), gsonProvider))
                    // The office map settings: the indoor map's accessibility switches and its map caches.
                    .put(app.injection.home.MapsSettingsViewModel.class, (Provider) (Provider<app.injection.home.MapsSettingsViewModel>) () -> new app.injection.home.MapsSettingsViewModel(
                            new app.accessibility3.AccessibilityStateRepository(new app.accessibility3.ContextAccessibilityModeProvider(provideContextProvider.get()), new app.settings.AccessibilityPreferences(environmentPreferencesProvider.get())),
                            new app.mapcache.MapCacheImpl(fileVaultProvider.get(), event -> logging.Logger.log(String.valueOf(event)), new app.map2.OfflineStorage(provideContextProvider.get()))))
                    // The activity stream's view model, in its constructor's order, with the attachment members; the
                    // work note input's @mention search over the session.
                    .put(com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel.class, (Provider) (Provider<com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel>) () -> {
                        com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel instance = new com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel(application, documentRepositoryProvider.get(), serviceNowManagerProvider.get(), offlineModeControllerProvider.get(), linkManagerProvider.get(), analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider).get(), app.document.model.SingletonFactory.holderInstance(), clientRefreshManagerProvider.get(), new app.event.RefreshOmissionAdmission(), capabilityCheckerProvider.get(), eventActionFactoryProvider.get());
                        injectAttachmentUploadViewModel(instance);
                        com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModelMembersInjector2.injectSetAttachmentHelper(instance, attachmentHelper());
                        return instance;
                    })
                    // The list screen's, the cells', the item sections' and the redirections' view models, with the
                    // attachment members as the browser's; the list's refresher as the map's.
                    .put(app.documents.di.ListTemplateViewModel.class, (Provider) app.documents.di.DocumentViewModelFactory.create(applicationProvider, documentRepositoryProvider, repositoryFacadeProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, analyticsEventTrackerProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider), favoritesManagerProvider, serverPropertiesPreferencesProvider, offlineSnackbarBuilderProvider, app.document.model.SingletonFactory.holderInstance(), clientRefreshManagerProvider, () -> new pelrarix.DefaultDocumentRefresher(documentRepositoryProvider.get(), com.zennetec.mobilesky.utils.SingletonFactory.create(), new pelrarix.ServiceNowPaginationSettings(serviceNowManagerProvider.get())), networkStateMonitorProvider, app.event.RefreshOmissionAdmission::new, capabilityCheckerProvider, eventActionFactoryProvider, releaseCodenameProvider, () -> new download.Downloader(serviceNowManagerProvider.get()), attachmentsDirProvider, attachmentOptionsControllerProvider, fileVaultProvider, new app.attachment.SessionViewModelFactory(attachmentOptionsControllerProvider, fileVaultProvider, offlineModeControllerProvider, new SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44), restClientProvider, provideContextProvider, documentRepositoryProvider, serviceNowManagerProvider), offlineModeControllerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterFactory.getInstance(), serviceNowManagerProvider))
                    .put(app.cells.TemplateViewModel.class, (Provider) app.cells.TemplateViewModelFactory.create(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider), app.document.model.SingletonFactory.holderInstance(), clientRefreshManagerProvider, app.event.RefreshOmissionAdmission::new, capabilityCheckerProvider, eventActionFactoryProvider, () -> new download.Downloader(serviceNowManagerProvider.get()), attachmentsDirProvider, attachmentOptionsControllerProvider, fileVaultProvider, new app.attachment.SessionViewModelFactory(attachmentOptionsControllerProvider, fileVaultProvider, offlineModeControllerProvider, new SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44), restClientProvider, provideContextProvider, documentRepositoryProvider, serviceNowManagerProvider), offlineModeControllerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterFactory.getInstance(), serviceNowManagerProvider))
                    .put(app.document.sections.ItemSectionsViewModel.class, (Provider) app.document.sections.ApplicationFactory.create(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, performanceTrackerFacadeProvider, analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider), analyticsTrackerProvider, app.document.model.SingletonFactory.holderInstance(), networkStateMonitorProvider, clientRefreshManagerProvider, app.event.RefreshOmissionAdmission::new, capabilityCheckerProvider, eventActionFactoryProvider, () -> new download.Downloader(serviceNowManagerProvider.get()), attachmentsDirProvider, attachmentOptionsControllerProvider, fileVaultProvider, new app.attachment.SessionViewModelFactory(attachmentOptionsControllerProvider, fileVaultProvider, offlineModeControllerProvider, new SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44), restClientProvider, provideContextProvider, documentRepositoryProvider, serviceNowManagerProvider), offlineModeControllerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterFactory.getInstance(), serviceNowManagerProvider))
                    .put(app.redirections.ReportViewModel.class, (Provider) app.redirections.RedirectionsViewModel_Factory.create(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider), favoritesManagerProvider, app.document.model.SingletonFactory.holderInstance(), clientRefreshManagerProvider, app.event.RefreshOmissionAdmission::new, capabilityCheckerProvider, eventActionFactoryProvider, () -> new download.Downloader(serviceNowManagerProvider.get()), attachmentsDirProvider, attachmentOptionsControllerProvider, fileVaultProvider, new app.attachment.SessionViewModelFactory(attachmentOptionsControllerProvider, fileVaultProvider, offlineModeControllerProvider, new SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44), restClientProvider, provideContextProvider, documentRepositoryProvider, serviceNowManagerProvider), offlineModeControllerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterFactory.getInstance(), serviceNowManagerProvider))
                    .put(di.sections.MentionsViewModel.class, (Provider) (Provider<di.sections.MentionsViewModel>) () -> new di.sections.MentionsViewModel(new app.document.model.MentionRepository(serviceNowManagerProvider.get()), offlineModeControllerProvider.get(), releaseCodenameProvider.get()))
                    // A list param's choices (ParamsDetailFragment), through the list service.
                    .put(app.paramlist.ParamListViewModel.class, (Provider) app.paramlist.ParamListViewModelFactory.create(app.document.model.ParamListServiceFactory.create(serviceNowManagerProvider, offlineModeControllerProvider), () -> new app.paramlist.RowCountTracker(themeColorsProvider), offlineModeControllerProvider))
                    // The browser screen's and the portal web view's view models, with the attachment members as the form screen's.
                    .put(app.browser.BrowserViewModel.class, (Provider) app.browser.BrowserViewModel_Factory.create(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider), app.document.model.SingletonFactory.holderInstance(), clientRefreshManagerProvider, app.event.RefreshOmissionAdmission::new, capabilityCheckerProvider, eventActionFactoryProvider, () -> new download.Downloader(serviceNowManagerProvider.get()), attachmentsDirProvider, fileVaultProvider, new app.attachment.SessionViewModelFactory(attachmentOptionsControllerProvider, fileVaultProvider, offlineModeControllerProvider, new SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44), restClientProvider, provideContextProvider, documentRepositoryProvider, serviceNowManagerProvider), attachmentOptionsControllerProvider, offlineModeControllerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterFactory.getInstance(), serviceNowManagerProvider))
                    .put(app.attachment.FileUploadViewModel.class, (Provider) app.attachment.UploadViewModel_Factory.create(applicationProvider, documentRepositoryProvider, serviceNowManagerProvider, offlineModeControllerProvider, linkManagerProvider, analyticsEventTrackerProvider, serverPropertiesPreferencesProvider, app.document.model.ResourceBundleFactory.create(serviceNowManagerProvider, resourcesProvider, performanceTrackerFacadeProvider), favoritesManagerProvider, offlineSnackbarBuilderProvider, app.document.model.SingletonFactory.holderInstance(), documentRulesProcessorProvider, clientRefreshManagerProvider, app.event.RefreshOmissionAdmission::new, capabilityCheckerProvider, eventActionFactoryProvider, () -> new download.Downloader(serviceNowManagerProvider.get()), attachmentsDirProvider, attachmentOptionsControllerProvider, fileVaultProvider, new app.attachment.SessionViewModelFactory(attachmentOptionsControllerProvider, fileVaultProvider, offlineModeControllerProvider, new SwitchingProvider<app.offline2.DataVisualizationViewModel>(appComponentImpl, 44), restClientProvider, provideContextProvider, documentRepositoryProvider, serviceNowManagerProvider), offlineModeControllerProvider, com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamPresenterFactory.getInstance(), serviceNowManagerProvider))
                    .put(com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel.class, (Provider) (Provider<com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel>) com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel::new)
                    // The reservation map's wrapper (the form's and the wrapper fragment's): the form's custom map template from the session's REST client.
                    .put(indoormap.reservation.conductor.IndoorMapReservationWrapperViewModel.class, (Provider) (Provider<indoormap.reservation.conductor.IndoorMapReservationWrapperViewModel>) () -> new indoormap.reservation.conductor.IndoorMapReservationWrapperViewModel(new of.GetCustomMapTemplateModelUseCase(new app.indoormap.network.IndoorMapRepositoryImpl(app.providers.IndoorMapApiModule.INSTANCE.provideIndoorMapApiService(serviceComponentProvider.get()), restClientProvider.get(), new api.ApiCallHandlerImpl(kotlinx.coroutines.Dispatchers.getIO()), kotlinx.coroutines.Dispatchers.getIO())), event -> logging.Logger.log(String.valueOf(event))))
                    // A form's custom map input (the form's and the reservation row's): its map template, carousel, picked items and floors.
                    .put(oj.CustomMapViewModel.class, (Provider) (Provider<oj.CustomMapViewModel>) () -> {
                        app.settings.props.MobilePropertiesStore properties = new app.settings.props.MobilePropertiesStore();
                        oj.CustomMapViewModel instance = new oj.CustomMapViewModel(application, app.document.model.PairFactory.newInstance(serviceNowManagerProvider.get(), app.di2.ResolverFactory.provide(appModule, serviceNowManagerProvider.get())),
                                new app.mapsupport.CustomMapPerformanceTracker(apiTrackerProvider.get()), new app.parametermap.CustomMapFragmentFactory(), new app.parametermap.CarouselAdapter(themeColorsProvider, analyticsEventTrackerProvider, properties),
                                new app.parametermap.MapCardAdapter(themeColorsProvider, analyticsEventTrackerProvider, properties), new app.parametermap.FloorSwitcherAdapter(resourcesProvider.get(), themeColorsProvider.get()), new app.custommap.MapNavigator(),
                                new app.parametermap.CustomMapColorResolver(themeColorsLiveDataProvider.get()), new app.custommap.MapAnalyticsTracker((Provider) analyticsEventTrackerProvider));
                        injectAttachmentUploadViewModel(instance);
                        return instance;
                    })
                    // The wayfinding screen's view model, its presenter and use cases from its factory; the attachment members as the others'.
                    .put(fentelin.IndoorMapFentelinViewModel.class, (Provider) (Provider<fentelin.IndoorMapFentelinViewModel>) () -> {
                        fentelin.IndoorMapFentelinViewModel instance = fentelin.IndoorMapFentelinViewModelFactory.create(application, analyticsEventTrackerProvider, performanceTrackerFacadeProvider.get(), event -> logging.Logger.log(String.valueOf(event)), new app.settings.AccessibilityPreferences(environmentPreferencesProvider.get()), serviceNowManagerProvider.get(), eventActionFactoryProvider.get(), offlineModeControllerProvider.get(), app.di2.SchedulerFactory.create(appModule).get(), io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                        injectAttachmentUploadViewModel(instance);
                        return instance;
                    })
                    // The start location editor's view model: its map tap and permission use cases.
                    .put(com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationViewModel.class, (Provider) (Provider<com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationViewModel>) () ->
                        new com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationViewModel(
                                new useCase.HandleEditStartLocationMapClickUseCase(resourcesProvider.get(), event -> logging.Logger.log(String.valueOf(event))),
                                new useCase.HandleEditScreenPermissionActionUseCase(new location.PermissionProvider(), new useCase.HandleEditScreenShowLocationUseCase())))
                    // The link routing screen's view model, over the deep link resolver and the universal link resolver.
                    .put(app.deeplink.DeepLinkViewModel2.class, (Provider) (Provider<app.deeplink.DeepLinkViewModel2>) () -> {
                        Provider<app.attachment.VelvirexWebViewDestinationFactory> webViewDestinations = app.attachment.VelvirexWebViewDestinationFactoryFactory.create();
                        Provider<app.deeplink.ActionButtonLauncher> actionButtonLauncher = app.deeplink.ConfigFactory.create(restClientProvider);
                        Provider<app.deeplink.UniversalLinkResolver> universalLinks = app.deeplink.DeepLinkDependenciesFactory.create(restClientProvider, documentRepositoryProvider, resourcesProvider, analyticsEventTrackerProvider, offlineModeControllerProvider, serverPropertiesPreferencesProvider, webViewDestinations);
                        Provider<com.zennetec.mobilesky.deeplink.DeepLinkResolver> resolver = app.deeplink.DeepLinkHandlerFactory.create(provideContextProvider, restClientProvider, () -> app.deeplink.GsonConsumerFactory.newInstance(gsonProvider.get()), universalLinks, serverPropertiesPreferencesProvider, () -> DeepLinkFragmentInjectorFactory.instanceIdValidator(appComponentImpl), linkManagerProvider, documentRepositoryProvider, actionButtonLauncher, analyticsEventTrackerProvider, webViewDestinations);
                        return app.deeplink.ViewModelDependencyFactory.create(resolver, pushNotificationsRepositoryProvider, universalLinks, linkManagerProvider, environmentManagerProvider, resourcesProvider, hashUtilsProvider, actionButtonLauncher, webViewDestinations).get();
                    })
                    .build();
        }

        // The attachment URLs of the activity stream: the offline attachment cache is the session graph's
        // offline payload's own (no binding here), so the helper resolves none and loads from the instance.
        private com.zennetec.mobilesky.utils.AttachmentHelper attachmentHelper() {
            return com.zennetec.mobilesky.utils.AttachmentHelperFactory.newInstance(offlineModeControllerProvider.get(), () -> null, serverUrlProvider);
        }

        // The outbox sync controller, as OfflineFeatureLifecycleObserverFactory builds it.
        private com.zennetec.mobilesky.ui.offline.OfflineSyncController offlineSyncController() {
            return com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appModule, serviceNowManagerProvider), app.di2.SchedulerFactory.create(appModule).get(), offlineRepositoryProvider, offlineModeControllerProvider.get(), analyticsEventTrackerProvider, capabilityCheckerProvider.get(), geolocationUploaderProvider, geolocationPreferencesProvider);
        }

        private app.impersonate.ImpersonateUtils impersonateUtils() {
            return new app.impersonate.ImpersonateUtils(() -> app.di2.NetworkFactory.provideNetwork(appModule, serviceNowManagerProvider.get()), pushTokenProvider.get(), impersonationRepositoryProvider);
        }

        /** The tab screen's view model; the search icon shows and the bar has one source (neither is set anywhere). */
        private com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuFactory dynamicMenuFactory() {
            Provider<com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel> tabBar = tabBarViewModelProvider();
            Provider<com.zennetec.mobilesky.ui.offline.OfflineSyncController> syncController = () -> com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appModule, serviceNowManagerProvider), app.di2.SchedulerFactory.create(appModule).get(), offlineRepositoryProvider, offlineModeControllerProvider.get(), analyticsEventTrackerProvider, capabilityCheckerProvider.get(), geolocationUploaderProvider, geolocationPreferencesProvider);
            popups.PopupManagerFactory popupManagerFactory = popups.PopupManagerFactory.create(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers::mainThread, app.di2.SchedulerFactory.create(appModule), analyticsEventTrackerProvider, popupsCacheProvider, linkManagerProvider, popupVisibilityTrackerProvider);
            return com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuFactory.create(tabBar, app.injection3.Account::new, debugDrawerRepositoryProvider, offlineModeControllerProvider, resourcesProvider, app.di2.ConfigFactory.create(appModule), favorites.LegalContentLoaderFactory.create(app.di2.SyncServiceFactory.create(appModule, serviceNowManagerProvider)), eventActionFactoryProvider, com.zennetec.mobilesky.ui.offline.OutboxViewModelFactory.create(app.di2.OfflineStoreFactory.create(appModule, serviceNowManagerProvider), outboxSchedulerProvider, offlineModeControllerProvider, syncController), app.util.AppConfigFactory.create(serviceNowManagerProvider, accessStateControllerProvider, app.di2.PropertiesFactory.create(appModule, serviceNowManagerProvider), bravoTecManagerProvider, resourcesProvider), app.navigation2.ActivityNavigator.create(popupManagerFactory), () -> false, () -> false, tabsource.TabSource::new, notificationManagerProvider, repositoryFacadeProvider, serviceNowManagerProvider, app.analytics.AnalyticsClientFactory.create(analyticsEventTrackerProvider, offlineModeControllerProvider, intentFactoryProvider, () -> application.getPackageManager()));
        }

        // Global search's repository over the session's API (its RestClient's), taken when a search screen is built.
        private Provider<app.document.model.GlobalSearchRepository> globalSearchRepositoryProvider() {
            return () -> new app.document.model.GlobalSearchRepository(restClientProvider.get().getApi());
        }

        // The applications list's and reports screen's repository, one per component.
        private Provider<com.zennetec.mobilesky.repository.ApplicationRepository> applicationRepositoryProvider;

        private Provider<com.zennetec.mobilesky.repository.ApplicationRepository> applicationRepositoryProvider() {
            if (applicationRepositoryProvider == null) {
                applicationRepositoryProvider = DoubleCheck.provider(app.document.model.RepositoryFactory.create(appDatabaseProvider, serviceNowManagerProvider, offlineRepositoryProvider, offlineModeControllerProvider, documentRepositoryProvider, serverPropertiesPreferencesProvider, (Provider) refreshConfigRepositoryProvider, app.settings.props.MobilePropertiesStore::new));
            }
            return applicationRepositoryProvider;
        }

        // The tab bar's view model, one per component: the tab screen's menu and the offline use cases' UI reset share it.
        private Provider<com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel> tabBarViewModelProvider;

        private Provider<com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel> tabBarViewModelProvider() {
            if (tabBarViewModelProvider == null) {
                tabBarViewModelProvider = DoubleCheck.provider(com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModelFactory.create(provideContextProvider, repositoryFacadeProvider, analyticsTrackerProvider, themeColorsProvider, themeColorsLiveDataProvider, offlineModeControllerProvider, logging.EventLogger::new, com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarStateFactory.create(app.tabs.TabTitleResolver::new), capabilityCheckerProvider, documentRepositoryProvider, analyticsEventTrackerProvider, () -> new app.badge.BadgePullManager(() -> new app.badge.BadgeCountPuller(restClientProvider), timedBackgroundObserverProvider.get())));
            }
            return tabBarViewModelProvider;
        }

        private ViewModelFactory2 viewModelFactory2() {
            return new ViewModelFactory2(mapOfClassOfAndProviderOfViewModel());
        }

        private app.deeplink.ReferrerChecker referrerChecker() {
            return new app.deeplink.ReferrerChecker(com.android.installreferrer.api.InstallReferrerClient.newBuilder(provideContextProvider.get()).build(), appPreferencesProvider.get());
        }

        private DebugPreferences debugPreferences() {
            return ContextBoundFactory.newInstance(environmentPreferencesProvider.get(), provideContextProvider.get());
        }

        @Override
        public AttachmentHelper getPreferences() {
            return attachmentHelper();
        }

        @Override
        public Provider<ThemeColors> getViewModelProvider() {
            return themeColorsProvider;
        }

        @Override
        public SnackbarAlertManager getNavigator() {
            return snackbarAlertManagerProvider.get();
        }

        @Override
        public theme.ActiveThemeColorsRepository activeThemeColors() {
            return activeThemeColorsRepositoryProvider.get();
        }

        @Override
        public app.resources2.OfflineModeController offlineModeController() {
            return offlineModeControllerProvider.get();
        }

        @Override
        public app.offline.BackgroundSyncController backgroundSyncController() {
            return backgroundSyncManagerProvider.get();
        }

        @Override
        public auth.AuthProvider authProvider() {
            return adaptiveAuthProvider.get();
        }

        @Override
        public app.push.NotificationPoster notificationPoster() {
            Context context = provideContextProvider.get();
            return new app.push.NotificationPoster(context, app.di2.CompatManagerFactory.provide(context), pushNotificationsRepositoryProvider.get(), new app.push.NotificationChannelManager(context, notificationManagerProvider.get(), HandlerModule.provideHandler(applicationModule)), new app.push.NotificationBuilder(context), environmentManagerProvider.get(), DeepLinkFragmentInjectorFactory.instanceIdValidator(this), bravoTecManagerProvider.get());
        }

        @Override
        public void inject(SkyNowApp arg0) {
            injectSkyNowApp(arg0);
        }

        private SkyNowApp injectSkyNowApp(SkyNowApp instance) {
            // AppDelegate first: building it builds ServiceNowManager, whose instance the preference stores read.
            ServiceMembersInjector.injectB5(instance, appDelegateProvider.get());
            DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            ServiceMembersInjector.injectF(instance, debugPreferences());
            ServiceMembersInjector.injectH(instance, refreshControllerProvider.get());
            ServiceMembersInjector.injectD(instance, bannerPreferencesProvider.get());
            ServiceMembersInjector.injectG(instance, restCallHistoryViewModelProvider.get());
            ServiceMembersInjector.injectUtils(instance, appPreferencesProvider.get());
            ServiceMembersInjector.injectC(instance, themeColorsLiveDataProvider.get());
            return instance;
        }

        @Override
        public void inject(PhotoSourceDialog photoSourceDialog) {
            // isEnabled (LiveData<Boolean>) has no binding in this component.
            PhotoSourceDialogInjector.injectViewState(photoSourceDialog, Preconditions.checkNotNullFromComponent(themingComponent.themeColors()));
        }

        @Override
        public void inject(AttachmentOptionsFragment attachmentOptionsDialog) {
            // enabledState (LiveData<Boolean>) has no binding in this component.
            AttachmentOptionsFragmentInjector.injectSetThemeColors(attachmentOptionsDialog, Preconditions.checkNotNullFromComponent(themingComponent.themeColors()));
        }

        @Override
        public void inject(GlobalSearchFragment searchFragment) {
            ScreenMembersInjector.injectAnalytics(searchFragment, analyticsTrackerProvider.get());
            ScreenMembersInjector.injectNavigator(searchFragment, releaseCodenameProvider.get());
            ScreenMembersInjector.injectAnalyticsProvider(searchFragment, analyticsEventTrackerProvider);
            ScreenMembersInjector.injectDeepLinks(searchFragment, permissionManagerProvider.get());
            ScreenMembersInjector.injectState(searchFragment, new SearchEditTextPaddingUpdater());
            ScreenMembersInjector.injectViewState(searchFragment, themeColorsLiveDataProvider.get());
            ScreenMembersInjector.injectViewModelFactory(searchFragment, viewModelFactory2());
        }

        @Override
        public void inject(SignatureDialogFragment2 signatureDialogFragment2) {
            signatureDialogFragment2.fileVault = fileVaultProvider.get();
            signatureDialogFragment2.themeColors = Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
            signatureDialogFragment2.viewModelFactory = viewModelFactory2();
        }

        @Override
        public void inject(ActionsBottomSheetFragment actionsBottomSheetFragment) {
            // themeEnabled: the component's one unqualified LiveData<Boolean>, isDark.
            ActionsBottomSheetInjector.injectThemeEnabled(actionsBottomSheetFragment, isDarkProvider.get());
            ActionsBottomSheetInjector.injectScreenStyle(actionsBottomSheetFragment, Preconditions.checkNotNullFromComponent(themingComponent.themeColors()));
            ActionsBottomSheetInjector.injectConnectivityState(actionsBottomSheetFragment, offlineModeControllerProvider.get());
        }

        @Override
        public void inject(ParameterNameSignatureBottomSheetFragment signatureBottomSheetFragment) {
            signatureBottomSheetFragment.fileVault = fileVaultProvider.get();
            signatureBottomSheetFragment.themeColors = Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
            signatureBottomSheetFragment.viewModelFactory = viewModelFactory2();
        }

        @Override
        public void inject(SignatureDialogFragment signatureDialogFragment) {
            signatureDialogFragment.alertTextProvider = new alert.AlertSummaryFormatter(resourcesProvider.get());
            signatureDialogFragment.fileVault = fileVaultProvider.get();
            signatureDialogFragment.viewModelFactory = viewModelFactory2();
            signatureDialogFragment.themeColorsProvider = themeColorsProvider;
            signatureDialogFragment.messageManager = snackbarAlertManagerProvider.get();
        }

        @Override
        public void inject(BottomSheetMenuDialog dialog) {
        }

        @Override
        public void inject(VideoPreviewView videoPreviewView) {
            VideoPreviewViewInjector.injectSetDataSourceFactory(videoPreviewView, new FileVaultMediaDataSource.Factory());
            VideoPreviewViewInjector.injectSetFileCache(videoPreviewView, fileVaultProvider.get());
            VideoPreviewViewInjector.injectSetDeviceCapabilities(videoPreviewView, collectionPolicyProvider.get());
            VideoPreviewViewInjector.injectSetAttachmentUrlResolver(videoPreviewView, attachmentHelper());
            VideoPreviewViewInjector.injectSetConnectivity(videoPreviewView, offlineModeControllerProvider.get());
            VideoPreviewViewInjector.injectSetFrameRetriever(videoPreviewView, app.di2.MediaMetadataRetrieverFactory.provideMediaMetadataRetriever(appModule));
            VideoPreviewViewInjector.injectSetRestClientProvider(videoPreviewView, serviceNowManagerProvider.get());
        }

        @Override
        public void inject(TextEntryDialog textEntryDialog) {
            TextEntryDialogInjector.injectProfileData(textEntryDialog, themeColorsLiveDataProvider.get());
        }

        @Override
        public void inject(AcknowledgementDialog acknowledgementDialog) {
            AcknowledgementDialogInjector.injectProfileProvider(acknowledgementDialog, themeColorsProvider);
        }

        @Override
        public void inject(LineChartViewerView lineChartViewerView) {
            lineChartViewerView.themeColorsLiveData = themeColorsLiveDataProvider.get();
        }

        @Override
        public void inject(BarChartViewerView barChartViewerView) {
            BarChartViewerInjector.injectChartData(barChartViewerView, themeColorsLiveDataProvider.get());
        }

        @Override
        public void inject(AuthenticatedWebView webView) {
            // The page's access token is the session's; no file gives a user token (optional) or a user agent.
            AuthenticatedWebViewMembersInjector.setTokenProvider(webView, () -> serviceNowManagerProvider.get().fetchAuthTokenAsync());
            AuthenticatedWebViewMembersInjector.setUserTokenProvider(webView, () -> null);
            AuthenticatedWebViewMembersInjector.setUrlValidator(webView, linkManagerProvider.get());
            AuthenticatedWebViewMembersInjector.setAnalytics(webView, Preconditions.checkNotNullFromComponent(firebaseComponent.remoteLogger()));
            AuthenticatedWebViewMembersInjector.setAuthState(webView, Preconditions.checkNotNullFromComponent(mamComponent.getFeatureFlag()));
            AuthenticatedWebViewMembersInjector.setSession(webView, serviceNowManagerProvider.get());
        }

        @Override
        public void inject(DownloadFileView downloadFileView) {
            DownloadFileViewInjector.injectFileCache(downloadFileView, fileVaultProvider.get());
            DownloadFileViewInjector.injectAttachmentUrlResolver(downloadFileView, attachmentHelper());
            DownloadFileViewInjector.injectConnectivity(downloadFileView, offlineModeControllerProvider.get());
            DownloadFileViewInjector.injectRestClientProvider(downloadFileView, serviceNowManagerProvider.get());
            DownloadFileViewInjector.injectIntentFactory(downloadFileView, new IntentFactory());
        }

        @Override
        public void inject(PlayVideoView playVideoView) {
        }

        @Override
        public void inject(GrqView grqView) {
        }

        @Override
        public void inject(EnvironmentsView environmentsView) {
        }

        @Override
        public void inject(CameraPreviewView cameraPreviewView) {
        }

        @Override
        public void inject(MentionsEditText mentionsEditText) {
            mentionsEditText.mentionTokenizer = new AtMentionFinder();
            mentionsEditText.themeColors = Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
        }

        @Override
        public void inject(IndoorMapMoreActionsDialog dialog) {
            dialog.themeColors = Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
        }

        @Override
        public void inject(IndoorMapEditStartLocationFragment editStartLocationView) {
            // The start location editor: its view model from the map, its map view on the session's instance and tokens.
            ServiceNowManager serviceNow = serviceNowManagerProvider.get();
            editStartLocationView.viewModelFactory = viewModelFactory2();
            editStartLocationView.serviceNow = serviceNow;
            editStartLocationView.authTokenProvider = new com.zennetec.mobilesky.indoorMap.domain.authentication.AuthTokenProviderImpl(new com.zennetec.mobilesky.indoorMap.domain.authentication.AuthManagerProviderImpl(serviceNow), deviceRegistrationManagerProvider.get(), "glide_tdn_tkn");
            editStartLocationView.themeColors = themeColorsProvider;
            editStartLocationView.indoorMapLogger = event -> logging.Logger.log(String.valueOf(event));
        }

        @Override
        public void inject(PinKeyboardView pinKeyboardView) {
            PinKeyboardViewInjector.injectViewModel(pinKeyboardView, themeColorsLiveDataProvider.get());
        }

        @Override
        public void inject(ActionManager actionManager) {
            ActionManagerMembersInjector.injectSettingsProvider(actionManager, Preconditions.checkNotNullFromComponent(themingComponent.themeColors()));
            ActionManagerMembersInjector.injectSnackbarStyle(actionManager, Preconditions.checkNotNullFromComponent(themingComponent.themeProvider()));
            ActionManagerMembersInjector.injectEmailSender(actionManager, Preconditions.checkNotNullFromComponent(mamComponent.getEmailSender()));
            ActionManagerMembersInjector.injectPermissionManager(actionManager, permissionManagerProvider.get());
            ActionManagerMembersInjector.injectIntentFactory(actionManager, new IntentFactory());
            ActionManagerMembersInjector.injectDeepLinkRouter(actionManager, DeepLinkActionFactory.newInstance());
            ActionManagerMembersInjector.injectUiHandler(actionManager, HandlerModule.provideHandler(applicationModule));
            ActionManagerMembersInjector.injectSnackbarPresenter(actionManager, snackbarAlertManagerProvider.get());
            ActionManagerMembersInjector.injectAnalyticsProvider(actionManager, com.zennetec.sdk.analytics.AnalyticsStoreFactory.create(gsonProvider, metadataRepositoryProvider));
            ActionManagerMembersInjector.injectWriteBackQueue(actionManager, app.di2.DeviceUtilsProvider.provideDeviceUtils(appModule));
            ActionManagerMembersInjector.injectUrlResolver(actionManager, linkManagerProvider.get());
            ActionManagerMembersInjector.injectDocumentRepository(actionManager, documentRepositoryProvider.get());
            ActionManagerMembersInjector.injectAnalyticsEmitter(actionManager, performanceTrackerFacadeProvider.get());
            ActionManagerMembersInjector.injectChatSessionRepository(actionManager, releaseCodenameProvider.get());
            ActionManagerMembersInjector.injectAlpRepository(actionManager, new com.zennetec.mobilesky.repository.AlpRepository());
            ActionManagerMembersInjector.injectParamRepository(actionManager, offlineRepositoryProvider.get());
            ActionManagerMembersInjector.injectAppStateManager(actionManager, deepLinkParserProvider.get());
            ActionManagerMembersInjector.injectRedirectionGuard(actionManager, new app.offline4.GoOfflineUseCase(offlineModeControllerProvider.get(), new app.offline4.ResetUiUseCase(tabBarViewModelProvider().get()), capabilityCheckerProvider.get(), app.di2.DeviceUtilsProvider.provideDeviceUtils(appModule)));
            ActionManagerMembersInjector.injectAnalyticsSessionProvider(actionManager, analyticsEventTrackerProvider);
            ActionManagerMembersInjector.injectLoadingManager(actionManager, new com.zennetec.mobilesky.utils.LoadingDialogController(Preconditions.checkNotNullFromComponent(themingComponent.themeProvider())));
            ActionManagerMembersInjector.injectNetworkMonitor(actionManager, capabilityCheckerProvider.get());
            ActionManagerMembersInjector.injectOfflineCacheRequester(actionManager, backgroundSyncManagerProvider.get());
            ActionManagerMembersInjector.injectConnectionState(actionManager, offlineModeControllerProvider.get());
            ActionManagerMembersInjector.injectAnalyticsTracker(actionManager, analyticsTrackerProvider.get());
            ActionManagerMembersInjector.injectResources(actionManager, resourcesProvider.get());
            ActionManagerMembersInjector.injectAlertFormatter(actionManager, new alert.AlertSummaryFormatter(resourcesProvider.get()));
            ActionManagerMembersInjector.injectLocationTracker(actionManager, geolocationPreferencesProvider.get());
            // The write-back's refresh message: a toast while offline, an error snackbar online.
            ActionManagerMembersInjector.injectToastMessenger(actionManager, message -> { if (message != null) android.widget.Toast.makeText(provideContextProvider.get(), message, android.widget.Toast.LENGTH_SHORT).show(); });
            ActionManagerMembersInjector.injectSnackbarMessenger(actionManager, error -> { if (error != null) snackbarAlertManagerProvider.get().postSnackbar(com.zennetec.mobilesky.utils.SnackbarFactory2.errorSnackbar(error, themingComponent.themeProvider().getValue())); });
            ActionManagerMembersInjector.injectParameterInputChecker(actionManager, new com.zennetec.mobilesky.utils.ParameterDocumentChecker());
            com.zennetec.mobilesky.ui.offline.OfflineSnackbars offlineSnackbars = new com.zennetec.mobilesky.ui.offline.OfflineSnackbars(snackbarAlertManagerProvider.get(), com.zennetec.mobilesky.ui.offline.OfflineSyncControllerFactory.newInstance(app.di2.OfflineStoreFactory.create(appModule, serviceNowManagerProvider), app.di2.SchedulerFactory.create(appModule).get(), offlineRepositoryProvider, offlineModeControllerProvider.get(), analyticsEventTrackerProvider, capabilityCheckerProvider.get(), geolocationUploaderProvider, geolocationPreferencesProvider));
            ActionManagerMembersInjector.injectOfflineController(actionManager, new offline.OfflineSnackBarPresenter(capabilityCheckerProvider.get(), offlineSnackbars));
            ActionManagerMembersInjector.injectWriteBackStore(actionManager, new com.zennetec.mobilesky.utils.ReauthHelper(serviceNowManagerProvider.get()));
            ActionManagerMembersInjector.injectSessionManager(actionManager, impersonationRepositoryProvider.get());
            ActionManagerMembersInjector.injectParameterDocumentLoader(actionManager, parameterDocumentViewModelProvider.get());
            ActionManagerMembersInjector.injectNotificationHelper(actionManager, new com.zennetec.mobilesky.utils.AppFeedbackManager(appPreferencesProvider.get(), outboxActionAdapterProvider.get()));
            ActionManagerMembersInjector.injectChatRepository(actionManager, serviceNowManagerProvider.get());
            ActionManagerMembersInjector.injectRedirectionGate(actionManager, new app.offline4.DocumentRedirectHandler(documentRepositoryProvider.get(), offlineSnackbars, capabilityCheckerProvider.get()));
        }

        @Override
        public void inject(ParamsSearchView paramsSearchView) {
            ParamsSearchViewMembersInjector.injectThemeLiveData(paramsSearchView, themeColorsLiveDataProvider.get());
        }

        @Override
        public void inject(BannerMessageView bannerMessageView) {
            // The banner's presenter follows the offline state and the session's impersonation; a mobile hop's
            // permission line reads the session's hop task number and read-write flag.
            ServiceNowManager serviceNowManager = serviceNowManagerProvider.get();
            com.zennetec.mobilesky.ui.offline.BannerMessageViewMembersInjector.injectController(bannerMessageView, new com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter(offlineModeControllerProvider.get(), impersonationRepositoryProvider.get(), serviceNowManager.getPropertiesAccessor(), serviceNowManager.shouldPreserveTask(), serviceNowManager.isReadWriteMode(), serviceNowManager.getTaskNumber()));
            com.zennetec.mobilesky.ui.offline.BannerMessageViewMembersInjector.injectMessage(bannerMessageView, serviceNowManager.getTaskNumber());
            com.zennetec.mobilesky.ui.offline.BannerMessageViewMembersInjector.injectFlag(bannerMessageView, serviceNowManager.isReadWriteMode());
        }

        @Override
        public void inject(CornerOfflineCloudView cornerOfflineCloudView) {
        }

        @Override
        public void inject(SignatureCaptureDialog signatureCaptureDialog) {
            ui.signature.SignatureCaptureDialogInjector.create(serverPropertiesPreferencesProvider, themeColorsProvider, fileVaultProvider).injectMembers(signatureCaptureDialog);
        }

        @Override
        public void inject(ActionButtonDialog actionButtonDialog) {
            // offlineState is the component's one LiveData<Boolean> (isDark), which the sheet's theme reads.
            ActionDialogMembersInjector.injectOfflineState(actionButtonDialog, isDarkProvider.get());
            ActionDialogMembersInjector.injectTheme(actionButtonDialog, Preconditions.checkNotNullFromComponent(themingComponent.themeColors()));
        }

        @Override
        public void inject(EnvironmentActionBottomSheetFragment actionSheet) {
            actionSheet.themeColorsLiveData = themeColorsLiveDataProvider.get();
        }

        @Override
        public void inject(EnvironmentAdvancedSettingsBottomSheetFragment advancedSettingsSheet) {
            advancedSettingsSheet.viewModelFactory = viewModelFactory2();
            advancedSettingsSheet.themeColors = themeColorsLiveDataProvider.get();
            advancedSettingsSheet.isDarkMode = isDarkProvider.get();
        }

        @Override
        public void inject(SourcesBottomSheetFragment sourcesBottomSheetFragment) {
            // linkManager has no binding in this component.
            sourcesBottomSheetFragment.themeColors = Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
            sourcesBottomSheetFragment.linkHandlingResultRouter = DeepLinkActionFactory.newInstance();
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // com.zennetec.mobilesky.utils.AppVersionUpdater
                    return (T) new AppVersionUpdater(appComponentImpl.appPreferencesProvider.get(), appComponentImpl.asyncParcelableStoreProvider.get(), appComponentImpl.versionCodeProvider.get());

                    case 1: // app.registration.DeviceRegistrationManager
                    return (T) new DeviceRegistrationManager(appComponentImpl.provideContextProvider.get(), appComponentImpl.adaptiveAuthProvider.get(), appComponentImpl.gsonProvider.get());

                    case 2: // app.environment.AsyncLogoutHandler
                    return (T) new AsyncLogoutHandler(appComponentImpl.environmentStatusRepositoryProvider.get(), appComponentImpl.serviceNowManagerProvider.get());

                    case 3: // app.environment.BravoTecManager
                    return (T) new BravoTecManager(appComponentImpl.environmentPreferencesProvider.get(), appComponentImpl.settingsProvider.get(), DoubleCheck.lazy(appComponentImpl.asyncLogoutHandlerProvider), appComponentImpl.timedBackgroundObserverProvider.get());

                    case 4: // app.environment.EnvironmentStatusRepository
                    return (T) new EnvironmentStatusRepository(appComponentImpl.accountStorageProvider.get(), appComponentImpl.serviceNowManagerProvider.get(), appComponentImpl.bravoTecManagerProvider.get(), appComponentImpl.environmentManagerProvider.get(), appComponentImpl.pushAppNameProvider.get(), appComponentImpl.pushTokenProvider.get());

                    case 5: // refresh.RefreshController
                    return (T) new RefreshController(appComponentImpl.serviceNowManagerProvider.get(), appComponentImpl.environmentManagerProvider.get());

                    case 6: // theme.ThemeColorsLiveData
                    return (T) Preconditions.checkNotNullFromComponent(appComponentImpl.themingComponent.themeProvider());

                    case 7: // app.environment.EnvironmentSwitchTraceTracker
                    return (T) new EnvironmentSwitchTraceTracker(appComponentImpl.serviceNowManagerProvider.get(), appComponentImpl.environmentStatusRepositoryProvider.get(), appComponentImpl.performanceTrackerFacadeProvider.get(), appComponentImpl.foregroundTrackerProvider.get());

                    case 8: // app.storage.VaultCleaner
                    return (T) new VaultCleaner(appComponentImpl.fileVaultProvider.get());

                    case 9: // security.PinlessDeviceGuard
                    return (T) new PinlessDeviceGuard(appComponentImpl.keyguardManagerProvider.get(), appComponentImpl.resourcesProvider.get(), appComponentImpl.serviceNowManagerProvider.get(), Preconditions.checkNotNullFromComponent(appComponentImpl.firebaseComponent.remoteLogger()));

                    case 10: // attachment.CapabilityChecker
                    return (T) new attachment.CapabilityChecker(appComponentImpl.releaseCodenameProvider, appComponentImpl.offlineRepositoryProvider, appComponentImpl.serverPropertiesPreferencesProvider, appComponentImpl.apiVersionProvider);

                    case 11: // app.offline.BackgroundSyncManager
                    return (T) new app.offline.BackgroundSyncManager(appComponentImpl.provideContextProvider.get(), appComponentImpl.offlineUserPreferencesProvider, appComponentImpl.serverPropertiesPreferencesProvider, appComponentImpl.networkStateMonitorProvider.get(), appComponentImpl.serviceNowManagerProvider.get(), new app.offline.ForegroundServiceStarter(), new app.offline.OfflineSnackbarManager(), appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.offlineRepositoryProvider, (Provider) appComponentImpl.analyticsEventTrackerProvider);

                    case 12: // app.offline.OfflineSyncScheduler
                    return (T) new app.offline.OfflineSyncScheduler(appComponentImpl.backgroundSyncManagerProvider);

                    case 13: // com.zennetec.mobilesky.ui.pin.PinPreferences
                    return (T) new com.zennetec.mobilesky.ui.pin.PinPreferences(appComponentImpl.environmentPreferencesProvider.get());

                    case 14: // app.accessibility4.RootDetector
                    return (T) new app.accessibility4.RootDetector();

                    case 15: // alarm.AppComponent
                    return (T) new alarm.AppComponent(app.di2.AlarmManagerFactory.provide(appComponentImpl.provideContextProvider.get()));

                    case 16: // app.bravotec.BravoTecHandler
                    return (T) new app.bravotec.BravoTecHandler(appComponentImpl.impersonationRepositoryProvider.get(), appComponentImpl.serviceNowManagerProvider.get(), appComponentImpl.environmentManagerProvider.get());

                    case 17: // app.bravotec.BannerTypeResolver
                    return (T) new app.bravotec.BannerTypeResolver(appComponentImpl.accessStateRepositoryProvider.get(), appComponentImpl.accessChangeHandlerProvider.get());

                    case 18: // com.zennetec.mobilesky.utils.ThemeColorRandomizer
                    return (T) new com.zennetec.mobilesky.utils.ThemeColorRandomizer();

                    case 19: // app.toggle.FeatureToggle
                    return (T) new app.toggle.FeatureToggle();

                    case 20: // app.report.documents.GpsDocumentGate
                    return (T) new app.report.documents.GpsDocumentGate(appComponentImpl.locationHelperProvider.get());

                    case 21: // app.report.documents.PaginationBuilder
                    return (T) new app.report.documents.PaginationBuilder();

                    case 22: // com.zennetec.mobilesky.repository.ContentRepository
                    return (T) new com.zennetec.mobilesky.repository.ContentRepository();

                    case 23: // config.ConfigurationProvider
                    return (T) new config.ConfigurationProvider();

                    case 24: // app.visualization.OfflineSnackbarBuilder
                    return (T) new app.visualization.OfflineSnackbarBuilder();

                    case 25: // theme.ActiveThemeColorsRepository
                    return (T) new theme.ActiveThemeColorsRepository();

                    case 26: // com.zennetec.mobilesky.utils.IntentFactory
                    return (T) new IntentFactory();

                    case 27: // linking.OutboxActionAdapter
                    return (T) new linking.OutboxActionAdapter(appComponentImpl.provideContextProvider.get());

                    case 28: // app.browser2.UrlOpener
                    return (T) new app.browser2.UrlOpener();

                    case 29: // app.deeplink.CalendarViewModel
                    return (T) new app.deeplink.CalendarViewModel(appComponentImpl.legacyMobileDeepLinkParserProvider.get(), appComponentImpl.chartDataProcessorProvider.get());

                    case 30: // app.auth3.EndpointConfigResolver
                    return (T) new app.auth3.EndpointConfigResolver(appComponentImpl.settingsProvider.get(), appComponentImpl.serviceNowManagerProvider.get());

                    case 31: // com.zennetec.mobilesky.repository.RepositoryFacade
                    return (T) new com.zennetec.mobilesky.repository.RepositoryFacade(appComponentImpl.offlineModeControllerProvider.get(), appComponentImpl.itemRepositoryProvider.get(), appComponentImpl.serviceNowManagerProvider.get(), appComponentImpl.themeRepositoryProvider.get());

                    case 32: // app.injection3.PushTokenManager
                    return (T) new app.injection3.PushTokenManager();

                    case 33: // app.offline.CacheExpiryAlarmScheduler
                    return (T) new app.offline.CacheExpiryAlarmScheduler(appComponentImpl.application, app.di2.AlarmManagerFactory.provide(appComponentImpl.provideContextProvider.get()), appComponentImpl.agentScheduleResolverProvider, appComponentImpl.offlineRepositoryProvider, appComponentImpl.clockProvider.get());

                    case 34: // app.offline.OfflineSettingsSync
                    return (T) new app.offline.OfflineSettingsSync(appComponentImpl.offlineUserPreferencesProvider, appComponentImpl.incrementalDownloadClientProvider);

                    case 35: // popups.PopupVisibilityTracker
                    return (T) new popups.PopupVisibilityTracker(appComponentImpl.popupsCacheProvider, appComponentImpl.repositoryFacadeProvider.get());

                    case 36: // app.environment.InstanceVerifier
                    return (T) new app.environment.InstanceVerifier(appComponentImpl.environmentManagerProvider.get(), ContextFactory.provide(appComponentImpl.provideContextProvider.get()), app.di2.SettingsFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider).get(), appComponentImpl.appPreferencesProvider.get());

                    case 37: // app.refresh.RefreshConfigRepository
                    return (T) new app.refresh.RefreshConfigRepository(new app.apiversion.ServiceNowApiVersionProvider(appComponentImpl.serviceNowManagerProvider.get()));

                    case 38: // screenevents.ScreenEventProvider
                    return (T) new screenevents.ScreenEventProvider();

                    case 39: // refresh.ClientRefreshManager
                    return (T) new refresh.ClientRefreshManager(appComponentImpl.screenEventProvider.get(), appComponentImpl.refreshConfigRepositoryProvider.get());

                    case 40: // app.eventactions.EventActionFactory
                    return (T) new app.eventactions.EventActionFactory(appComponentImpl.restClientProvider, app.di2.TimeZoneFactory.provideTimeZone(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider.get()), appComponentImpl.metadataRepositoryProvider.get(), appComponentImpl.gsonProvider.get(), app.di2.HandleFactory.create(appComponentImpl.appModule, appComponentImpl.serviceNowManagerProvider));

                    case 41: // java.util.Map<java.lang.Integer,jaldanix.AttachmentOptionsController.AttachmentHandler>
                    return (T) MapBuilder.<Integer, jaldanix.AttachmentOptionsController.AttachmentHandler>newMapBuilder(5)
                            .put(102, new com.zennetec.mobilesky.utils.CaptureHandler.ImageCapture(appComponentImpl.permissionManagerProvider.get(), appComponentImpl.attachmentsDirProvider.get(), appComponentImpl.intentFactoryProvider.get()))
                            .put(103, new com.zennetec.mobilesky.utils.CaptureHandler.VideoCapture(appComponentImpl.permissionManagerProvider.get(), appComponentImpl.attachmentsDirProvider.get(), appComponentImpl.intentFactoryProvider.get()))
                            .put(104, new com.zennetec.mobilesky.utils.ImagePickerSource.PickImageSource(appComponentImpl.provideContextProvider.get(), appComponentImpl.intentFactoryProvider.get()))
                            .put(105, new com.zennetec.mobilesky.utils.AnyFileSource(appComponentImpl.provideContextProvider.get(), appComponentImpl.attachmentsDirProvider.get(), appComponentImpl.intentFactoryProvider.get()))
                            .put(106, new com.zennetec.mobilesky.utils.ImagePickerSource.CaptureImageSource(appComponentImpl.provideContextProvider.get(), appComponentImpl.intentFactoryProvider.get()))
                            .build();

                    case 42: // app.event.RefreshOmissionAdmission
                    return (T) new app.event.RefreshOmissionAdmission();

                    case 43: // download.Downloader
                    return (T) new download.Downloader(appComponentImpl.serviceNowManagerProvider.get());

                    case 44: // app.offline2.DataVisualizationViewModel
                    // The offline attachments' store is built by the session module (app.di3: OfflineDaoFactory), which
                    // this component doesn't reach; the uploader asks for it only when it keeps an attachment offline.
                    throw new IllegalStateException("No binding for app.offline2.DataVisualizationViewModel");

                    default: throw new AssertionError(id);
                }
            }
        }

        private static final class CrashLoggerProvider implements Provider<PreferenceStore> {
            private final FirebaseComponent firebaseComponent;

            CrashLoggerProvider(FirebaseComponent firebaseComponent) {
                this.firebaseComponent = firebaseComponent;
            }

            @Override
            public PreferenceStore get() {
                return Preconditions.checkNotNullFromComponent(firebaseComponent.crashLogger());
            }
        }

        private static final class FirebaseAppProvider implements Provider<com.google.firebase.FirebaseApp> {
            private final FirebaseComponent firebaseComponent;

            FirebaseAppProvider(FirebaseComponent firebaseComponent) {
                this.firebaseComponent = firebaseComponent;
            }

            @Override
            public com.google.firebase.FirebaseApp get() {
                return Preconditions.checkNotNullFromComponent(firebaseComponent.firebaseApp());
            }
        }

        private static final class EmailSenderProvider implements Provider<app.browser2.EmailSender> {
            private final app.browser2.AppComponent mamComponent;

            EmailSenderProvider(app.browser2.AppComponent mamComponent) {
                this.mamComponent = mamComponent;
            }

            @Override
            public app.browser2.EmailSender get() {
                return Preconditions.checkNotNullFromComponent(mamComponent.getEmailSender());
            }
        }

        private static final class AuthLifecycleProvider implements Provider<app.auth2.AuthLifecycle> {
            private final app.browser2.AppComponent mamComponent;

            AuthLifecycleProvider(app.browser2.AppComponent mamComponent) {
                this.mamComponent = mamComponent;
            }

            @Override
            public app.auth2.AuthLifecycle get() {
                return Preconditions.checkNotNullFromComponent(mamComponent.getStorage());
            }
        }

        private static final class InstallationProvider implements Provider<FirebaseIdHelper> {
            private final FirebaseComponent firebaseComponent;

            InstallationProvider(FirebaseComponent firebaseComponent) {
                this.firebaseComponent = firebaseComponent;
            }

            @Override
            public FirebaseIdHelper get() {
                return Preconditions.checkNotNullFromComponent(firebaseComponent.installation());
            }
        }

        private static final class AppSettingsProvider implements Provider<SettingsProvider> {
            private final app.browser2.AppComponent mamComponent;

            AppSettingsProvider(app.browser2.AppComponent mamComponent) {
                this.mamComponent = mamComponent;
            }

            @Override
            public SettingsProvider get() {
                return Preconditions.checkNotNullFromComponent(mamComponent.getAppSettings());
            }
        }

        private static final class PolicyHandlerProvider implements Provider<IntentReceiver> {
            private final app.browser2.AppComponent mamComponent;

            PolicyHandlerProvider(app.browser2.AppComponent mamComponent) {
                this.mamComponent = mamComponent;
            }

            @Override
            public IntentReceiver get() {
                return Preconditions.checkNotNullFromComponent(mamComponent.getPolicyHandler());
            }
        }

        private static final class CookieStoreProvider implements Provider<CookieStore2> {
            private final app.browser2.AppComponent mamComponent;

            CookieStoreProvider(app.browser2.AppComponent mamComponent) {
                this.mamComponent = mamComponent;
            }

            @Override
            public CookieStore2 get() {
                return Preconditions.checkNotNullFromComponent(mamComponent.getCookieStore());
            }
        }

        private static final class ClientConfigurerProvider implements Provider<HttpClientConfigurer> {
            private final app.browser2.AppComponent mamComponent;

            ClientConfigurerProvider(app.browser2.AppComponent mamComponent) {
                this.mamComponent = mamComponent;
            }

            @Override
            public HttpClientConfigurer get() {
                return Preconditions.checkNotNullFromComponent(mamComponent.getClientConfigurer());
            }
        }

        private static final class CollectionPolicyProvider implements Provider<CollectionPolicy> {
            private final app.browser2.AppComponent mamComponent;

            CollectionPolicyProvider(app.browser2.AppComponent mamComponent) {
                this.mamComponent = mamComponent;
            }

            @Override
            public CollectionPolicy get() {
                return Preconditions.checkNotNullFromComponent(mamComponent.getCollectionPolicy());
            }
        }

        private static final class ServerUrlProvider implements Provider<String> {
            private final AppModule appModule;
            private final Provider<ServiceNowManager> serviceNowManagerProvider;

            ServerUrlProvider(AppModule appModule, Provider<ServiceNowManager> serviceNowManagerProvider) {
                this.appModule = appModule;
                this.serviceNowManagerProvider = serviceNowManagerProvider;
            }

            @Override
            public String get() {
                return ServerUrlFactory.provideServerUrl(appModule, serviceNowManagerProvider.get());
            }
        }

        /** FirebasePerformance has no module method: the SDK's own instance, as its getInstance gives it. */
        private static final class FirebasePerformanceProvider implements Provider<FirebasePerformance> {
            @Override
            public FirebasePerformance get() {
                return FirebasePerformance.getInstance();
            }
        }

        /** The debug drawer's flag: on in debug builds (FeatureFlags.enabled). */
        private static final class DebugBuildFlagProvider implements Provider<Boolean> {
            private final Provider<FeatureFlags> featureFlagsProvider;

            DebugBuildFlagProvider(Provider<FeatureFlags> featureFlagsProvider) {
                this.featureFlagsProvider = featureFlagsProvider;
            }

            @Override
            public Boolean get() {
                return featureFlagsProvider.get().getEnabled();
            }
        }

        private static final class ThemeProviderProvider implements Provider<LiveData<ThemeColors>> {
            private final ThemingComponent themingComponent;

            ThemeProviderProvider(ThemingComponent themingComponent) {
                this.themingComponent = themingComponent;
            }

            @Override
            public LiveData<ThemeColors> get() {
                return Preconditions.checkNotNullFromComponent(themingComponent.themeProvider());
            }
        }

        private static final class ThemeColorsProvider implements Provider<ThemeColors> {
            private final ThemingComponent themingComponent;

            ThemeColorsProvider(ThemingComponent themingComponent) {
                this.themingComponent = themingComponent;
            }

            @Override
            public ThemeColors get() {
                return Preconditions.checkNotNullFromComponent(themingComponent.themeColors());
            }
        }
    }
}
