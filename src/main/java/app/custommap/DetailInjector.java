/*
 * Sets four package-visible fields of a CustomMapTemplateFragment from providers held since
 * construction. injectMembers resolves one value from each provider, in field order, and passes it
 * to a public static setter for that field. Each setter is a plain assignment and can be called
 * alone to set one field without touching the others.
 */
package app.custommap;

import app.resources2.ThemedDialogBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for CustomMapTemplateFragment.
 */

public final class DetailInjector implements MembersInjector<CustomMapTemplateFragment> {
  private final Provider<BottomSheetController> bottomSheetManagerProvider;
  private final Provider<CustomMapAccessibility> customMapAccessibilityProvider;
  /**
   * Yields a FloorSwitcherAdapter, which injectCustomMapTemplateAdapter stores in the fragment's
   * customMapTemplateAdapter field.
   */
  private final Provider<FloorSwitcherAdapter> customMapTemplateAdapterProvider;
  /**
   * Yields a ThemedDialogBuilder, stored in the fragment's locationHelper field.
   */
  private final Provider<ThemedDialogBuilder> locationHelperProvider;

  public DetailInjector(Provider<BottomSheetController> bottomSheetManagerProvider,
      Provider<CustomMapAccessibility> customMapAccessibilityProvider,
      Provider<FloorSwitcherAdapter> customMapTemplateAdapterProvider,
      Provider<ThemedDialogBuilder> locationHelperProvider) {
    this.bottomSheetManagerProvider = bottomSheetManagerProvider;
    this.customMapAccessibilityProvider = customMapAccessibilityProvider;
    this.customMapTemplateAdapterProvider = customMapTemplateAdapterProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public void injectMembers(CustomMapTemplateFragment instance) {
    // Every call asks each provider again, so whether two fragments share an instance depends on
    // the providers. Nothing here checks for null.
    injectBottomSheetManager(instance, bottomSheetManagerProvider.get());
    injectCustomMapAccessibility(instance, customMapAccessibilityProvider.get());
    injectCustomMapTemplateAdapter(instance, customMapTemplateAdapterProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  /**
   * A second call on the same fragment overwrites the value set earlier.
   */
  public static void injectBottomSheetManager(CustomMapTemplateFragment fragment, BottomSheetController bottomSheetManager) {
    fragment.bottomSheetManager = bottomSheetManager;
  }

  public static void injectCustomMapAccessibility(CustomMapTemplateFragment fragment, CustomMapAccessibility customMapTemplateAccessibilityHelper) {
    fragment.customMapAccessibility = customMapTemplateAccessibilityHelper;
  }

  public static void injectCustomMapTemplateAdapter(CustomMapTemplateFragment fragment, FloorSwitcherAdapter customMapTemplateAdapter) {
    fragment.customMapTemplateAdapter = customMapTemplateAdapter;
  }

  public static void injectLocationHelper(CustomMapTemplateFragment fragment, ThemedDialogBuilder locationHelper) {
    fragment.locationHelper = locationHelper;
  }
}
