/*
 * Static setters for BaseItemStreamFragment's dependency fields, one per field. Each writes its
 * argument straight into the field without checks, so a null argument leaves that field null. All
 * of them must run before the fragment first reads these fields.
 */
package app.filters.ui;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import app.resources2.OfflineModeController;
import javax.inject.Provider;
import theme.ThemeColors;

/**
 * Sets the list screens' fields (BaseItemStreamFragment), as the subcomponent of each screen asks.
 */
public final class BaseItemStreamFragment_MembersInjector {
  /**
   * Never instantiated; only the static setters are meant to be used.
   */
  private BaseItemStreamFragment_MembersInjector() {
  }

  public static void injectIntentFactory(BaseItemStreamFragment<?> instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectAnalyticsProvider(BaseItemStreamFragment<?> instance, Provider<AnalyticsEventTracker> analyticsProvider) {
    // Keeps the provider itself, not a tracker taken from it.
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectThemeProvider(BaseItemStreamFragment<?> instance, Provider<ThemeColors> themeProvider) {
    // Keeps the provider itself, not the colours taken from it.
    instance.themeProvider = themeProvider;
  }

  public static void injectDocumentRepository(BaseItemStreamFragment<?> instance, DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectRepositoryHandle(BaseItemStreamFragment<?> instance, RepositoryFacade repositoryHandle) {
    instance.repositoryHandle = repositoryHandle;
  }

  public static void injectOfflineController(BaseItemStreamFragment<?> instance, OfflineModeController offlineController) {
    instance.offlineController = offlineController;
  }

  public static void injectDarkThemeLive(BaseItemStreamFragment<?> instance, LiveData<Boolean> darkThemeLive) {
    // Keeps the LiveData itself, not the value it holds now.
    instance.darkThemeLive = darkThemeLive;
  }
}
