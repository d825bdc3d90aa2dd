/*
 * Fills the two injected fields of ActionButtonDialog, offlineState and theme, by direct
 * assignment, which works because those fields are package-private and this class is in the same
 * package.
 */
package adapters;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActionDialogMembersInjector implements MembersInjector<ActionButtonDialog> {
  private final Provider<LiveData<Boolean>> offlineStateProvider;
  private final Provider<ThemeColors> themeProvider;

  public ActionDialogMembersInjector(Provider<LiveData<Boolean>> offlineStateProvider, Provider<ThemeColors> themeProvider) {
    this.offlineStateProvider = offlineStateProvider;
    this.themeProvider = themeProvider;
  }

  public static MembersInjector<ActionButtonDialog> create(Provider<LiveData<Boolean>> offlineStateProvider, Provider<ThemeColors> themeProvider) {
    return new ActionDialogMembersInjector(offlineStateProvider, themeProvider);
  }

  @Override
  public void injectMembers(ActionButtonDialog instance) {
    // Each provider is resolved once per injectMembers call, offline state first and then theme;
    // the static inject methods can also set either field on its own.
    injectOfflineState(instance, offlineStateProvider.get());
    injectTheme(instance, themeProvider.get());
  }

  public static void injectOfflineState(ActionButtonDialog instance,
      LiveData<Boolean> offlineState) {
    instance.offlineState = offlineState;
  }

  public static void injectTheme(ActionButtonDialog instance, ThemeColors theme) {
    instance.theme = theme;
  }
}
