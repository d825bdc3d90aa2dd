/*
 * A Dagger MembersInjector for BarcodeActivity that holds a provider for each of its two fields.
 * Each injectMembers call asks both providers for a value and writes the results into the activity
 * through the static setters, which can also be called on their own.
 */
package app.callback;

import androidx.lifecycle.LiveData;

import app.permissions.PermissionManager;

import com.zennetec.barcode.BarcodeActivity;

import dagger.MembersInjector;

import theme.ThemeColors;

/**
 * Injector for BarcodeActivity.
 */
public final class ActivityInjector implements MembersInjector<BarcodeActivity> {
  private final javax.inject.Provider<PermissionManager> permissionHelperProvider;

  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  public ActivityInjector(javax.inject.Provider<PermissionManager> permissionHelperProvider,
      javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  public static MembersInjector<BarcodeActivity> create(
      javax.inject.Provider<PermissionManager> permissionHelperProvider,
      javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
    // create only wraps the constructor, keeping the providers unresolved until injection.
    return new ActivityInjector(permissionHelperProvider, themeColorsLiveDataProvider);
  }

  @Override
  public void injectMembers(BarcodeActivity instance) {
    // The permission helper is set before the theme colours. Both providers are asked anew on
    // every injection, so each activity gets whatever the providers return at that moment.
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
  }

  public static void injectPermissionHelper(BarcodeActivity instance,
      PermissionManager permissionHelper) {
    // A plain field write, with no check for null.
    instance.permissionHelper = permissionHelper;
  }

  public static void injectThemeColorsLiveData(BarcodeActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
