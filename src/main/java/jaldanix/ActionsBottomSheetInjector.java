/*
 * Dagger members injector that fills the three @Inject fields of ActionsBottomSheetFragment from
 * providers. injectMembers asks each provider for a value and passes it to a static setter. Each
 * setter can also be called alone to assign a single field. The fragment's fields are
 * package-visible, which lets this class in the same package assign them directly.
 */
package jaldanix;

import androidx.lifecycle.LiveData;

import app.resources2.OfflineModeController;

import dagger.MembersInjector;

import theme.ThemeColors;
import javax.inject.Provider;

public final class ActionsBottomSheetInjector implements MembersInjector<ActionsBottomSheetFragment> {
  private final Provider<LiveData<Boolean>> themeEnabledProvider;
  private final Provider<ThemeColors> screenStyleProvider;
  private final Provider<OfflineModeController> connectivityStateProvider;

  public ActionsBottomSheetInjector(Provider<LiveData<Boolean>> themeEnabledProvider, Provider<ThemeColors> screenStyleProvider, Provider<OfflineModeController> connectivityStateProvider) {
    this.themeEnabledProvider = themeEnabledProvider;
    this.screenStyleProvider = screenStyleProvider;
    this.connectivityStateProvider = connectivityStateProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, returning the MembersInjector
   * interface type.
   */
  public static MembersInjector<ActionsBottomSheetFragment> create(Provider<LiveData<Boolean>> themeEnabledProvider, Provider<ThemeColors> screenStyleProvider, Provider<OfflineModeController> connectivityStateProvider) {
    return new ActionsBottomSheetInjector(themeEnabledProvider, screenStyleProvider, connectivityStateProvider);
  }

  /**
   * Sets themeEnabled, then screenStyle, then connectivityState. Each provider's get() is called
   * once per injected fragment, so whether fragments share a value depends on how the provider is
   * bound.
   */
  @Override
  public void injectMembers(ActionsBottomSheetFragment instance) {
    injectThemeEnabled(instance, themeEnabledProvider.get());
    injectScreenStyle(instance, screenStyleProvider.get());
    injectConnectivityState(instance, connectivityStateProvider.get());
  }

  public static void injectThemeEnabled(ActionsBottomSheetFragment instance,
      LiveData<Boolean> themeEnabled) {
    instance.themeEnabled = themeEnabled;
  }

  public static void injectScreenStyle(ActionsBottomSheetFragment instance,
      ThemeColors screenStyle) {
    instance.screenStyle = screenStyle;
  }

  public static void injectConnectivityState(ActionsBottomSheetFragment instance,
      OfflineModeController connectivityState) {
    instance.connectivityState = connectivityState;
  }
}
