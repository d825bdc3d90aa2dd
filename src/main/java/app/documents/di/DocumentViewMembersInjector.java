/*
 * Fills twelve fields of a DocumentListFragment from twelve wrapped dependencies. The constructor
 * and create only store the wrappers, so nothing is resolved until injectMembers runs.
 * injectMembers asks eleven wrappers for their value once each and passes every value to a
 * matching static setter, which writes one fragment field directly. The AppScopeResolver wrapper
 * is passed on unresolved, so the fragment chooses when to ask it for a value. Each static setter
 * can also be called on its own to set a single field.
 */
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
import app.servicenow.ServiceNowManager;

import app.footer.FooterController;

import app.settings.props.CompactModeSettings;

import app.resources2.OfflineModeController;

public final class DocumentViewMembersInjector implements MembersInjector<DocumentListFragment> {
  /**
   * Field, setter and fragment-field names do not line up, so trace by position: this wrapper
   * feeds setSessionManager, which writes documentState, and the other eleven follow the same
   * pairing in injectMembers.
   */
  private final Provider<ReleaseCodename> pageSessionProvider;
  private final Provider<AppScopeResolver> scopeInfoProviderProvider;
  private final Provider<TabBarViewModel> destinationLauncherProvider;
  private final Provider<DocumentRepository> documentRepository2Provider;
  private final Provider<FooterController> footerHandlerProvider;
  private final Provider<IntentFactory> intentFactory6Provider;
  private final Provider<LiveData<Boolean>> loadingStateProvider;
  private final Provider<CompactModeSettings> resourceProviderProvider;
  private final Provider<OfflineModeController> connectivityProvider;
  private final Provider<PerformanceTrackerFacade> loaderProvider;
  private final Provider<ServiceNowManager> documentStateProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactory4Provider;

  /**
   * Stores the wrappers without checks; a null wrapper only fails when injectMembers calls get()
   * on it, except scopeInfoProviderProvider, which is copied into the fragment as is and fails
   * only when the fragment uses it.
   */
  public DocumentViewMembersInjector(Provider<ReleaseCodename> pageSessionProvider, Provider<AppScopeResolver> scopeInfoProviderProvider, Provider<TabBarViewModel> destinationLauncherProvider, Provider<DocumentRepository> documentRepository2Provider, Provider<FooterController> footerHandlerProvider, Provider<IntentFactory> intentFactory6Provider, Provider<LiveData<Boolean>> loadingStateProvider, Provider<CompactModeSettings> resourceProviderProvider, Provider<OfflineModeController> connectivityProvider, Provider<PerformanceTrackerFacade> loaderProvider, Provider<ServiceNowManager> documentStateProvider, Provider<ViewModelProvider.Factory> viewModelFactory4Provider) {
    this.pageSessionProvider = pageSessionProvider;
    this.scopeInfoProviderProvider = scopeInfoProviderProvider;
    this.destinationLauncherProvider = destinationLauncherProvider;
    this.documentRepository2Provider = documentRepository2Provider;
    this.footerHandlerProvider = footerHandlerProvider;
    this.intentFactory6Provider = intentFactory6Provider;
    this.loadingStateProvider = loadingStateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.connectivityProvider = connectivityProvider;
    this.loaderProvider = loaderProvider;
    this.documentStateProvider = documentStateProvider;
    this.viewModelFactory4Provider = viewModelFactory4Provider;
  }

  /**
   * Same as the constructor, but returns the MembersInjector interface type so callers need not
   * depend on this class.
   */
  public static MembersInjector<DocumentListFragment> create(Provider<ReleaseCodename> pageSessionProvider, Provider<AppScopeResolver> scopeInfoProviderProvider, Provider<TabBarViewModel> destinationLauncherProvider, Provider<DocumentRepository> documentRepository2Provider, Provider<FooterController> footerHandlerProvider, Provider<IntentFactory> intentFactory6Provider, Provider<LiveData<Boolean>> loadingStateProvider, Provider<CompactModeSettings> resourceProviderProvider, Provider<OfflineModeController> connectivityProvider, Provider<PerformanceTrackerFacade> loaderProvider, Provider<ServiceNowManager> documentStateProvider, Provider<ViewModelProvider.Factory> viewModelFactory4Provider) {
    return new DocumentViewMembersInjector(pageSessionProvider, scopeInfoProviderProvider, destinationLauncherProvider, documentRepository2Provider, footerHandlerProvider, intentFactory6Provider, loadingStateProvider, resourceProviderProvider, connectivityProvider, loaderProvider, documentStateProvider, viewModelFactory4Provider);
  }

  @Override
  public void injectMembers(DocumentListFragment instance) {
    // Setters run in this fixed order and each get() is called once per injection. If a get()
    // throws, fields already set keep their new values and later ones keep whatever they held
    // before. Injecting the same fragment twice asks every wrapper again and overwrites all twelve
    // fields.
    setSessionManager(instance, pageSessionProvider.get());
    // Passes the wrapper, not its get() result, so no AppScopeResolver is obtained during
    // injection; the fragment can call get() later and as often as it needs.
    setAnalyticsTracker(instance, scopeInfoProviderProvider);
    setDynamicMenu(instance, destinationLauncherProvider.get());
    setDocumentRepository(instance, documentRepository2Provider.get());
    setNavigator(instance, footerHandlerProvider.get());
    setIntentFactory(instance, intentFactory6Provider.get());
    // The Boolean LiveData from loadingStateProvider ends up in the fragment's
    // windowInsetsChangedLiveData field.
    setLoadingState(instance, loadingStateProvider.get());
    setPreferences(instance, resourceProviderProvider.get());
    setUserProvider(instance, connectivityProvider.get());
    setSchedulers(instance, loaderProvider.get());
    setAccountHolder(instance, documentStateProvider.get());
    setViewModelFactory(instance, viewModelFactory4Provider.get());
  }

  /**
   * Writes the fragment field directly, so that field must be visible here; DocumentListFragment
   * is used without an import, so it resolves in this same package. A null argument is stored as
   * is.
   */
  public static void setSessionManager(DocumentListFragment instance, ReleaseCodename pageSession) {
    instance.documentState = pageSession;
  }

  public static void setAnalyticsTracker(DocumentListFragment instance,
      Provider<AppScopeResolver> scopeInfoProvider) {
    // Keeps the wrapper itself, matching the call in injectMembers that skips get().
    instance.appScopeResolverProvider = scopeInfoProvider;
  }

  public static void setDynamicMenu(DocumentListFragment instance,
      TabBarViewModel destinationLauncher) {
    instance.destinationLauncher = destinationLauncher;
  }

  public static void setDocumentRepository(DocumentListFragment instance,
      DocumentRepository documentRepository2) {
    instance.documentRepository = documentRepository2;
  }

  public static void setNavigator(DocumentListFragment instance, FooterController footerHandler) {
    // Despite the setter name, the FooterController lands in footerController.
    instance.footerController = footerHandler;
  }

  public static void setIntentFactory(DocumentListFragment instance,
      IntentFactory intentFactory6) {
    instance.intentFactory = intentFactory6;
  }

  public static void setLoadingState(DocumentListFragment instance,
      LiveData<Boolean> loadingState) {
    instance.windowInsetsChangedLiveData = loadingState;
  }

  public static void setPreferences(DocumentListFragment instance,
      CompactModeSettings resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void setUserProvider(DocumentListFragment instance,
      OfflineModeController connectivity) {
    // The OfflineModeController lands in networkManager.
    instance.networkManager = connectivity;
  }

  public static void setSchedulers(DocumentListFragment instance,
      PerformanceTrackerFacade loader) {
    instance.loader = loader;
  }

  public static void setAccountHolder(DocumentListFragment instance,
      ServiceNowManager documentState) {
    // The ServiceNowManager from documentStateProvider lands in serviceNow, not in documentState,
    // which setSessionManager fills.
    instance.serviceNow = documentState;
  }

  public static void setViewModelFactory(DocumentListFragment instance,
      ViewModelProvider.Factory viewModelFactory4) {
    // Last step of injectMembers, so the factory is set only after the eleven earlier fields.
    instance.viewModelFactory = viewModelFactory4;
  }
}
