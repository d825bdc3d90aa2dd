package jaldanix;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel;

import app.injection2.DebugPreferences;

import offline.OfflineSnackBarPresenter;

import app.permissions.PermissionManager;

import app.resources2.OfflineModeController;

import rt.b;

import theme.ThemeColorsLiveData;
import theme.ThemeColors;

/**
 * Static setters that assign the injected fields of DocumentBaseFragment directly. They work
 * because this class is in the same package and the fields are protected or public, not private.
 */
public final class DocumentBaseFragmentInjector<T extends DocumentTemplateViewModel>
    implements b<DocumentBaseFragment<T>> {
  /**
   * All of these setters must run before onViewCreated. From there the fragment reads
   * connectivityState, screenStyleData, dynamicMenuManager and the other injected fields without
   * null checks. Each setter only assigns its field and overwrites any earlier value.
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

  public static <T extends DocumentTemplateViewModel> void injectAppTheme(
      DocumentBaseFragment<T> instance, javax.inject.Provider<ThemeColors> appTheme) {
    instance.appTheme = appTheme;
  }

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
