package app.custommap;

import app.mapsupport.CustomMapAccessibility;

import app.resources2.ThemedDialogBuilder;

import dagger.MembersInjector;

/**
 * Injector for CustomMapTemplateFragment.
 */

public final class DetailInjector implements MembersInjector<CustomMapTemplateFragment> {

  /**
   * Each setter writes a fragment field directly. Calling one again replaces the previous value.
   */
  public static void injectBottomSheetManager(CustomMapTemplateFragment fragment, BottomSheetController bottomSheetManager) {
    fragment.bottomSheetManager = bottomSheetManager;
  }

  public static void injectCustomMapAccessibility(CustomMapTemplateFragment fragment, CustomMapAccessibility customMapTemplateAccessibilityHelper) {
    fragment.customMapAccessibility = customMapTemplateAccessibilityHelper;
  }

  /**
   * Takes a FloorSwitcherAdapter, not FloorSwitcherAdapter2, for customMapTemplateAdapter.
   */
  public static void injectCustomMapTemplateAdapter(CustomMapTemplateFragment fragment, FloorSwitcherAdapter customMapTemplateAdapter) {
    fragment.customMapTemplateAdapter = customMapTemplateAdapter;
  }

  /**
   * The ThemedDialogBuilder is stored under the name locationHelper.
   */
  public static void injectLocationHelper(CustomMapTemplateFragment fragment, ThemedDialogBuilder locationHelper) {
    fragment.locationHelper = locationHelper;
  }
}
