package app.dialogs;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import app.di.factories.ThemeRepository;

/**
 * Assigns the package-private fields of BaseThemedDialog. busy must hold a value before
 * onCreateDialog reads it.
 */
public final class ThemedDialogInjector implements MembersInjector<BaseThemedDialog> {

  public static void injectBusy(
      BaseThemedDialog instance, LiveData<Boolean> busy) {
    instance.busy = busy;
  }

  public static void injectThemeColor(
      BaseThemedDialog instance, ThemeRepository themeColor) {
    instance.themeColor = themeColor;
  }
}
