/*
 * Fills five package-visible fields of a CustomMapEditLocationFragment. injectMembers resolves one
 * value from each provider, in field order, and hands it to a static setter for that field. The
 * setters are plain assignments and can be called alone to set a single field.
 */
package app.custommap;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionManager;

import app.resources2.ThemedDialogBuilder;

import theme.ThemeColors;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injector for CustomMapEditLocationFragment.
 */

public final class FragmentInjector implements MembersInjector<CustomMapEditLocationFragment> {
  /**
   * Yields a FloorSwitcherAdapter2, stored in the fragment's floorSwitcherAdapter field.
   */
  private final Provider<FloorSwitcherAdapter2> floorSwitcherAdapterProvider;

  private final Provider<PermissionManager> permissionHelperProvider;

  /**
   * The fragment receives the LiveData object itself rather than one ThemeColors value, so it can
   * observe later changes.
   */
  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  /**
   * Yields a ThemedDialogBuilder for the fragment's navigationHelper field; the matching setter
   * names its parameter locationHelper.
   */
  private final Provider<ThemedDialogBuilder> navigationHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FragmentInjector(Provider<FloorSwitcherAdapter2> floorSwitcherAdapterProvider,
      Provider<PermissionManager> permissionHelperProvider,
      Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
      Provider<ThemedDialogBuilder> navigationHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.floorSwitcherAdapterProvider = floorSwitcherAdapterProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CustomMapEditLocationFragment instance) {
    // One get() per provider per call, with no null checks. Injecting the same fragment twice
    // overwrites all five fields.
    injectFloorSwitcherAdapter(instance, floorSwitcherAdapterProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectFloorSwitcherAdapter(CustomMapEditLocationFragment fragment, FloorSwitcherAdapter2 floorSwitcherAdapter2) {
    fragment.floorSwitcherAdapter = floorSwitcherAdapter2;
  }

  public static void injectPermissionHelper(CustomMapEditLocationFragment fragment,
      PermissionManager permissionHelper) {
    fragment.permissionHelper = permissionHelper;
  }

  public static void injectThemeColorsLiveData(CustomMapEditLocationFragment fragment, LiveData<ThemeColors> themeColorsLiveData) {
    fragment.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectNavigationHelper(CustomMapEditLocationFragment fragment, ThemedDialogBuilder locationHelper) {
    fragment.navigationHelper = locationHelper;
  }

  public static void injectViewModelFactory(CustomMapEditLocationFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
