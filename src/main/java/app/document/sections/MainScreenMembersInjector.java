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

import rt.b;

/**
 * One static setter per ItemSectionsFragment member. All except bindProperties are direct field
 * writes with no null checks, so their order does not matter.
 */
public final class MainScreenMembersInjector implements b<ItemSectionsFragment> {
  /**
   * The analytics tracker is stored still wrapped, so no tracker is resolved at injection time.
   */
  public static void injectAnalyticsProvider(ItemSectionsFragment instance,
      gv.a<AnalyticsEventTracker> analyticsProvider) {
    instance.appseeAnalyticsTracker = analyticsProvider;
  }

  /**
   * The method is named injectSessionManager, but it stores the NetworkStateMonitor in the field
   * helper.
   */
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

  /**
   * Server properties are also kept wrapped and unresolved, matching how the view model receives
   * them.
   */
  public static void injectPropertiesProvider(ItemSectionsFragment instance,
      gv.a<ServerPropertiesPreferences> serverPropertiesRepo) {
    instance.serverPropertiesRepo = serverPropertiesRepo;
  }

  /**
   * Goes through setProperties, so that setter's logic runs during injection rather than being a
   * plain field write.
   */
  public static void bindProperties(ItemSectionsFragment instance, ChartAccessibilityRepo properties)
   {
    instance.setProperties(properties);
  }
}
