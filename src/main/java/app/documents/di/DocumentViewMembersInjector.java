package app.documents.di;

import javax.inject.Provider;
import dagger.MembersInjector;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppScopeResolver;


import app.injection3.PerformanceTrackerFacade;

import app.servicenow.ReleaseCodename;
import app.platform.PlatformManager;

import app.footer.FooterController;

import app.settings.props.CompactModeSettings;

import app.resources2.OfflineModeController;

/**
 * Static setters that write straight into DocumentListFragment fields. Each one overwrites the
 * field without a null check, and the setter name often differs from the field it fills.
 */
public final class DocumentViewMembersInjector implements MembersInjector<DocumentListFragment> {

  /**
   * Stores into config, not a field named after the setter.
   */
  public static void setSessionManager(DocumentListFragment instance, ReleaseCodename pageSession) {
    instance.config = pageSession;
  }

  /**
   * Keeps the wrapper rather than a resolved AppScopeResolver.
   */
  public static void setAnalyticsTracker(DocumentListFragment instance,
      Provider<AppScopeResolver> scopeInfoProvider) {
    instance.scopeInfoProvider = scopeInfoProvider;
  }

  public static void setDynamicMenu(DocumentListFragment instance,
      TabBarViewModel destinationLauncher) {
    instance.destinationLauncher = destinationLauncher;
  }

  public static void setDocumentRepository(DocumentListFragment instance,
      DocumentRepository documentRepository2) {
    instance.documentRepository2 = documentRepository2;
  }

  public static void setNavigator(DocumentListFragment instance, FooterController footerHandler) {
    instance.footerHandler = footerHandler;
  }

  public static void setIntentFactory(DocumentListFragment instance,
      IntentFactory intentFactory6) {
    instance.intentFactory6 = intentFactory6;
  }

  /**
   * Stores the given LiveData reference as is. The fragment observes whatever object is passed
   * here.
   */
  public static void setLoadingState(DocumentListFragment instance,
      LiveData<Boolean> loadingState) {
    instance.loadingState = loadingState;
  }

  public static void setPreferences(DocumentListFragment instance,
      CompactModeSettings resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void setUserProvider(DocumentListFragment instance,
      OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }

  public static void setSchedulers(DocumentListFragment instance,
      PerformanceTrackerFacade loader) {
    instance.loader = loader;
  }

  public static void setAccountHolder(DocumentListFragment instance,
      PlatformManager documentState) {
    instance.documentState = documentState;
  }

  /**
   * A later call replaces the factory the fragment uses for view models.
   */
  public static void setViewModelFactory(DocumentListFragment instance,
      ViewModelProvider.Factory viewModelFactory4) {
    instance.viewModelFactory4 = viewModelFactory4;
  }
}
