package app.callback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionManager;

import com.zennetec.barcode.QrScannerFragment;

import dagger.MembersInjector;

import theme.ThemeColors;

/**
 * Injector for QrScannerFragment.
 */
public final class FragmentInjector implements MembersInjector<QrScannerFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<PermissionManager> permissionHelperProvider;

  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public FragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<PermissionManager> permissionHelperProvider,
      javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  public static MembersInjector<QrScannerFragment> create(
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<PermissionManager> permissionHelperProvider,
      javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    // The providers are stored as they are and are not resolved until injectMembers runs.
    return new FragmentInjector(viewModelFactoryProvider, permissionHelperProvider, themeColorsLiveDataProvider);
  }

  @Override
  public void injectMembers(QrScannerFragment instance) {
    // The fields are written in a fixed order: view-model factory, permission helper, theme
    // colours. Every provider is resolved afresh for each fragment injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
  }

  public static void injectViewModelFactory(QrScannerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Each setter writes its field directly, with no check for null and no guard against
    // overwriting a value already set.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPermissionHelper(QrScannerFragment instance,
      PermissionManager permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectThemeColorsLiveData(QrScannerFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
