/*
 * Supplies BaseThemedDialog with the theme repository and the busy-state LiveData that
 * onCreateDialog reads. Both must be set before the dialog is created, since onCreateDialog uses
 * them without null checks.
 */
package app.dialogs;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.di.factories.ThemeRepository;

public final class ThemedDialogInjector implements MembersInjector<BaseThemedDialog> {
  private final Provider<ThemeRepository> themeColorProvider;

  private final Provider<LiveData<Boolean>> busyProvider;

  public ThemedDialogInjector(Provider<ThemeRepository> themeColorProvider,
      Provider<LiveData<Boolean>> busyProvider) {
    this.themeColorProvider = themeColorProvider;
    this.busyProvider = busyProvider;
  }

  public static MembersInjector<BaseThemedDialog> create(
      Provider<ThemeRepository> themeColorProvider, Provider<LiveData<Boolean>> busyProvider) {
    return new ThemedDialogInjector(themeColorProvider, busyProvider);
  }

  @Override
  public void injectMembers(BaseThemedDialog instance) {
    // Theme repository first, then the busy flag; the two assignments are independent.
    injectThemeColor(instance, themeColorProvider.get());
    injectBusy(instance, busyProvider.get());
  }

  public static void injectBusy(
      BaseThemedDialog instance, LiveData<Boolean> busy) {
    instance.busy = busy;
  }

  public static void injectThemeColor(
      BaseThemedDialog instance, ThemeRepository themeColor) {
    instance.themeColor = themeColor;
  }
}
