/*
 * Fills the two injected fields of an EnvironmentEditDialog from Dagger providers. injectMembers
 * calls get() once on each provider per call and hands each value to a static setter that only
 * assigns the field. Generated component code can also call those setters directly with values it
 * already holds.
 */
package app.dialogs;

import androidx.lifecycle.LiveData;

import app.resources2.ThemedDialogBuilder;

import dagger.MembersInjector;
import javax.inject.Provider;

import theme.ThemeColors;

public final class ActionDialogInjector implements MembersInjector<EnvironmentEditDialog> {

  private final Provider<LiveData<ThemeColors>> liveDataProvider;

  private final Provider<ThemedDialogBuilder> helperProvider;

  public ActionDialogInjector(Provider<LiveData<ThemeColors>> liveDataProvider, Provider<ThemedDialogBuilder> helperProvider) {
    this.liveDataProvider = liveDataProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, so component code can obtain the
   * injector without calling new.
   */
  public static MembersInjector<EnvironmentEditDialog> create(Provider<LiveData<ThemeColors>> liveDataProvider, Provider<ThemedDialogBuilder> helperProvider) {
    return new ActionDialogInjector(liveDataProvider, helperProvider);
  }

  @Override
  public void injectMembers(EnvironmentEditDialog instance) {
    // Theme-colour LiveData is assigned before the dialog builder; neither setter reads the other
    // field.
    injectLiveData(instance, liveDataProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectLiveData(
      EnvironmentEditDialog instance, LiveData<ThemeColors> liveData) {
    instance.themeColorsLiveData = liveData;
  }

  public static void injectHelper(
      EnvironmentEditDialog instance, ThemedDialogBuilder helper) {
    instance.themedAlertDialog = helper;
  }
}
