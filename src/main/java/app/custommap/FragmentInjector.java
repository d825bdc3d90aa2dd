package app.custommap;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModelProvider;

import app.permissions.PermissionManager;

import app.resources2.ThemedDialogBuilder;

import theme.ThemeColors;

import dagger.MembersInjector;

/**
 * Injector for CustomMapEditLocationFragment.
 */

public final class FragmentInjector implements MembersInjector<CustomMapEditLocationFragment> {

  /**
   * A FloorSwitcherAdapter2 goes into the field named floorSwitcherAdapter.
   */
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

  /**
   * The ThemedDialogBuilder arrives as locationHelper and is stored in navigationHelper. Go by the
   * type, not the names.
   */
  public static void injectNavigationHelper(CustomMapEditLocationFragment fragment, ThemedDialogBuilder locationHelper) {
    fragment.navigationHelper = locationHelper;
  }

  /**
   * Stores the factory, not a view model instance.
   */
  public static void injectViewModelFactory(CustomMapEditLocationFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
