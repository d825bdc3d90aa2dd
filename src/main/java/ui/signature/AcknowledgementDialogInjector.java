/*
 * Dagger members injector that stores the ThemeColors provider itself in
 * AcknowledgementDialog.profileProvider, not a resolved value. The dialog therefore obtains the
 * theme each time it calls get().
 */
package ui.signature;

import theme.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AcknowledgementDialogInjector implements MembersInjector<AcknowledgementDialog> {
  private final Provider<ThemeColors> profileProvider;

  public AcknowledgementDialogInjector(Provider<ThemeColors> profileProvider) {
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<AcknowledgementDialog> create(Provider<ThemeColors> profileProvider) {
    return new AcknowledgementDialogInjector(profileProvider);
  }

  @Override
  public void injectMembers(AcknowledgementDialog instance) {
    injectProfileProvider(instance, profileProvider);
  }

  public static void injectProfileProvider(AcknowledgementDialog instance,
      Provider<ThemeColors> profileProvider) {
    instance.profileProvider = profileProvider;
  }
}
