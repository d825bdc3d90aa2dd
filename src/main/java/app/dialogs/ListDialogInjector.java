/*
 * Fills the two injected fields of a FavoriteEditDialog from Dagger providers. injectMembers calls
 * get() once on each provider per call and passes each value to a static setter that only assigns
 * the field. Those setters can also be called directly with values already at hand.
 */
package app.dialogs;

import androidx.lifecycle.LiveData;

import app.resources2.ThemedDialogBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

import theme.ThemeColors;

public final class ListDialogInjector implements MembersInjector<FavoriteEditDialog> {

  private final Provider<LiveData<ThemeColors>> liveDataProvider;

  private final Provider<ThemedDialogBuilder> helperProvider;

  public ListDialogInjector(Provider<LiveData<ThemeColors>> liveDataProvider, Provider<ThemedDialogBuilder> helperProvider) {
    this.liveDataProvider = liveDataProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Static factory with the same parameters as the constructor.
   */
  public static MembersInjector<FavoriteEditDialog> create(Provider<LiveData<ThemeColors>> liveDataProvider, Provider<ThemedDialogBuilder> helperProvider) {
    return new ListDialogInjector(liveDataProvider, helperProvider);
  }

  @Override
  public void injectMembers(FavoriteEditDialog instance) {
    // Theme-colour LiveData is assigned first, then the dialog builder; neither assignment depends
    // on the other.
    injectLiveData(instance, liveDataProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectLiveData(
      FavoriteEditDialog instance, LiveData<ThemeColors> liveData) {
    instance.themeColorsLiveData = liveData;
  }

  public static void injectHelper(
      FavoriteEditDialog instance, ThemedDialogBuilder helper) {
    instance.themedAlertDialog = helper;
  }
}
