/*
 * Fills the dependency fields of an already existing ItemSectionsFragment from eleven stored
 * providers. injectMembers resolves nine of them and assigns the results one by one through the
 * public static inject methods. It finishes with bindProperties, which calls the fragment's
 * applyProperties instead of assigning a field. The analytics tracker and the server properties
 * are handed over as providers rather than instances, so the fragment resolves them itself. Each
 * static helper can also be called on its own to set a single member.
 */
package app.document.sections;

import androidx.lifecycle.LiveData;

import app.accessibility4.NetworkStateMonitor;

import app.footer.FooterController;

import app.injection3.PerformanceTrackerFacade;

import app.resources2.OfflineModeController;

import app.settings.props.CompactModeSettings;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainScreenMembersInjector implements MembersInjector<ItemSectionsFragment> {
  private final javax.inject.Provider<AnalyticsEventTracker> analyticsProviderProvider;
  private final Provider<NetworkStateMonitor> helperProvider;
  private final Provider<DocumentRepository> documentRepositoryProvider;
  private final Provider<FooterController> footerControlProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  /**
   * Yields a LiveData<Boolean>. The fragment receives the LiveData object itself rather than its
   * current value, so later changes can reach it without another injection.
   */
  private final Provider<LiveData<Boolean>> isDarkProvider;
  private final Provider<CompactModeSettings> mobileCardsPropertyProviderProvider;
  private final Provider<OfflineModeController> offlineModeTrackerProvider;
  private final Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider;
  private final javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider;
  private final Provider<ChartAccessibilityRepo> propertiesProvider;

  /**
   * Stores the providers only. Nothing is resolved until injectMembers runs.
   */
  public MainScreenMembersInjector(javax.inject.Provider<AnalyticsEventTracker> analyticsProviderProvider, Provider<NetworkStateMonitor> helperProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<FooterController> footerControlProvider, Provider<IntentFactory> intentFactoryProvider, Provider<LiveData<Boolean>> isDarkProvider, Provider<CompactModeSettings> mobileCardsPropertyProviderProvider, Provider<OfflineModeController> offlineModeTrackerProvider, Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider, javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider, Provider<ChartAccessibilityRepo> propertiesProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.helperProvider = helperProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.footerControlProvider = footerControlProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.isDarkProvider = isDarkProvider;
    this.mobileCardsPropertyProviderProvider = mobileCardsPropertyProviderProvider;
    this.offlineModeTrackerProvider = offlineModeTrackerProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.serverPropertiesRepoProvider = serverPropertiesRepoProvider;
    this.propertiesProvider = propertiesProvider;
  }

  public static MembersInjector<ItemSectionsFragment> create(javax.inject.Provider<AnalyticsEventTracker> analyticsProviderProvider, Provider<NetworkStateMonitor> helperProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<FooterController> footerControlProvider, Provider<IntentFactory> intentFactoryProvider, Provider<LiveData<Boolean>> isDarkProvider, Provider<CompactModeSettings> mobileCardsPropertyProviderProvider, Provider<OfflineModeController> offlineModeTrackerProvider, Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider, javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepoProvider, Provider<ChartAccessibilityRepo> propertiesProvider) {
    return new MainScreenMembersInjector(analyticsProviderProvider, helperProvider, documentRepositoryProvider, footerControlProvider, intentFactoryProvider, isDarkProvider, mobileCardsPropertyProviderProvider, offlineModeTrackerProvider, performanceTraceRepositoryProvider, serverPropertiesRepoProvider, propertiesProvider);
  }

  @Override
  public void injectMembers(ItemSectionsFragment instance) {
    // Passes the provider rather than calling get(), so no AnalyticsEventTracker is created during
    // injection. It is stored in the fragment's appseeAnalyticsTracker field.
    injectAnalyticsProvider(instance, analyticsProviderProvider);
    // The NetworkStateMonitor goes through injectSessionManager and ends up in the fragment's
    // helper field.
    injectSessionManager(instance, helperProvider.get());
    injectDocumentRepository(instance, documentRepositoryProvider.get());
    injectFooterControl(instance, footerControlProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    injectMobileCardsPropertyProvider(instance, mobileCardsPropertyProviderProvider.get());
    injectOfflineModeTracker(instance, offlineModeTrackerProvider.get());
    injectPerformanceTraceRepository(instance, performanceTraceRepositoryProvider.get());
    // As with the analytics tracker, the server properties reach the fragment as an unresolved
    // provider, stored in serverPropertiesRepo.
    injectPropertiesProvider(instance, serverPropertiesRepoProvider);
    // Must stay last. It invokes applyProperties instead of assigning a field, and running after
    // every other step lets that method read any member injected above.
    bindProperties(instance, propertiesProvider.get());
  }

  public static void injectAnalyticsProvider(ItemSectionsFragment instance,
      javax.inject.Provider<AnalyticsEventTracker> analyticsProvider) {
    instance.appseeAnalyticsTracker = analyticsProvider;
  }

  public static void injectSessionManager(ItemSectionsFragment instance,
      NetworkStateMonitor helper) {
    instance.helper = helper;
  }

  public static void injectDocumentRepository(ItemSectionsFragment instance,
      DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectFooterControl(ItemSectionsFragment instance,
      FooterController footerControl) {
    instance.footerControl = footerControl;
  }

  public static void injectIntentFactory(ItemSectionsFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectIsDark(ItemSectionsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectMobileCardsPropertyProvider(ItemSectionsFragment instance,
      CompactModeSettings mobileCardsPropertyProvider) {
    instance.mobileCardsPropertyProvider = mobileCardsPropertyProvider;
  }

  public static void injectOfflineModeTracker(ItemSectionsFragment instance,
      OfflineModeController offlineModeTracker) {
    instance.offlineModeTracker = offlineModeTracker;
  }

  public static void injectPerformanceTraceRepository(ItemSectionsFragment instance,
      PerformanceTrackerFacade performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectPropertiesProvider(ItemSectionsFragment instance,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }

  /**
   * Unlike the other helpers, this calls into the fragment. Whatever applyProperties does with the
   * ChartAccessibilityRepo starts during injection, before injectMembers returns.
   */
  public static void bindProperties(ItemSectionsFragment instance, ChartAccessibilityRepo properties)
   {
    instance.applyProperties(properties);
  }
}
