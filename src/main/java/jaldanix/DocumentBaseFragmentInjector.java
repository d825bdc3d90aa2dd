/*
 * Dagger members injector for the eight @Inject fields of DocumentBaseFragment. It is generic over
 * the view model type so one class serves every subclass. injectMembers passes each static setter
 * a value taken from its provider. The exception is appTheme, whose field is declared as a
 * Provider, so the provider itself is stored and the fragment calls get() when it needs a value.
 * The fields are protected or public, and this class sits in the same package, which lets it
 * assign them directly.
 */
package jaldanix;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel;

import app.injection2.DebugPreferences;

import offline.OfflineSnackBarPresenter;

import app.permissions.PermissionManager;

import app.resources2.OfflineModeController;

import dagger.MembersInjector;
import javax.inject.Provider;

import theme.ThemeColorsLiveData;
import theme.ThemeColors;

public final class DocumentBaseFragmentInjector<T extends DocumentTemplateViewModel>
    implements MembersInjector<DocumentBaseFragment<T>> {
  private final Provider<TabBarViewModel> dynamicMenuManagerProvider;
  private final Provider<DebugPreferences> documentLoaderProvider;
  private final Provider<PermissionManager> permissionHelperProvider;
  private final Provider<OfflineSnackBarPresenter> offlineNotifierProvider;
  /**
   * Fully qualified, but the same javax.inject.Provider type as the other provider fields.
   */
  private final javax.inject.Provider<ThemeColors> appThemeProvider;
  private final Provider<ThemeColorsLiveData> screenStyleDataProvider;
  private final Provider<OfflineModeController> connectivityStateProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers only. No provider is asked for a value until injectMembers runs.
   */
  public DocumentBaseFragmentInjector(Provider<TabBarViewModel> dynamicMenuManagerProvider, Provider<DebugPreferences> documentLoaderProvider, Provider<PermissionManager> permissionHelperProvider, Provider<OfflineSnackBarPresenter> offlineNotifierProvider, javax.inject.Provider<ThemeColors> appThemeProvider, Provider<ThemeColorsLiveData> screenStyleDataProvider, Provider<OfflineModeController> connectivityStateProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dynamicMenuManagerProvider = dynamicMenuManagerProvider;
    this.documentLoaderProvider = documentLoaderProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.offlineNotifierProvider = offlineNotifierProvider;
    this.appThemeProvider = appThemeProvider;
    this.screenStyleDataProvider = screenStyleDataProvider;
    this.connectivityStateProvider = connectivityStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory with the constructor's parameters; T is inferred from the assignment target.
   */
  public static <T extends DocumentTemplateViewModel> MembersInjector<DocumentBaseFragment<T>> create(Provider<TabBarViewModel> dynamicMenuManagerProvider, Provider<DebugPreferences> documentLoaderProvider, Provider<PermissionManager> permissionHelperProvider, Provider<OfflineSnackBarPresenter> offlineNotifierProvider, javax.inject.Provider<ThemeColors> appThemeProvider, Provider<ThemeColorsLiveData> screenStyleDataProvider, Provider<OfflineModeController> connectivityStateProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DocumentBaseFragmentInjector<>(dynamicMenuManagerProvider, documentLoaderProvider, permissionHelperProvider, offlineNotifierProvider, appThemeProvider, screenStyleDataProvider, connectivityStateProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get() on seven providers at injection time. Whether a fragment receives a shared or a
   * new instance depends on how each provider is bound.
   */
  @Override
  public void injectMembers(DocumentBaseFragment<T> instance) {
    injectDynamicMenuManager(instance, dynamicMenuManagerProvider.get());
    injectDocumentLoader(instance, documentLoaderProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectOfflineNotifier(instance, offlineNotifierProvider.get());
    // Passed without get(), so no ThemeColors is obtained at injection time.
    injectAppTheme(instance, appThemeProvider);
    injectScreenStyleData(instance, screenStyleDataProvider.get());
    injectConnectivityState(instance, connectivityStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter assigns exactly one field and can be called alone to fill that field.
   */
  public static <T extends DocumentTemplateViewModel> void injectDynamicMenuManager(
      DocumentBaseFragment<T> instance, TabBarViewModel dynamicMenuManager) {
    instance.dynamicMenuManager = dynamicMenuManager;
  }

  public static <T extends DocumentTemplateViewModel> void injectDocumentLoader(
      DocumentBaseFragment<T> instance, DebugPreferences documentLoader) {
    instance.documentLoader = documentLoader;
  }

  public static <T extends DocumentTemplateViewModel> void injectPermissionHelper(
      DocumentBaseFragment<T> instance, PermissionManager permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static <T extends DocumentTemplateViewModel> void injectOfflineNotifier(
      DocumentBaseFragment<T> instance, OfflineSnackBarPresenter offlineNotifier) {
    instance.offlineNotifier = offlineNotifier;
  }

  /**
   * Takes the Provider rather than a ThemeColors, matching the type of the appTheme field.
   */
  public static <T extends DocumentTemplateViewModel> void injectAppTheme(
      DocumentBaseFragment<T> instance, javax.inject.Provider<ThemeColors> appTheme) {
    instance.appTheme = appTheme;
  }

  /**
   * Assigns the LiveData holder. The fragment reads its current value later, through getValue or
   * an observer.
   */
  public static <T extends DocumentTemplateViewModel> void injectScreenStyleData(
      DocumentBaseFragment<T> instance, ThemeColorsLiveData screenStyleData) {
    instance.screenStyleData = screenStyleData;
  }

  public static <T extends DocumentTemplateViewModel> void injectConnectivityState(
      DocumentBaseFragment<T> instance, OfflineModeController connectivityState) {
    instance.connectivityState = connectivityState;
  }

  public static <T extends DocumentTemplateViewModel> void injectViewModelFactory(
      DocumentBaseFragment<T> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
