/*
 * Dagger members injector that resolves a LiveData of ThemeColors from its provider and stores it
 * in TextEntryDialog.profile. Unlike AcknowledgementDialogInjector, which stores the provider, it
 * stores the resolved LiveData once per injection, and the dialog observes that LiveData for theme
 * changes.
 */
package ui.signature;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TextEntryDialogInjector implements MembersInjector<TextEntryDialog> {
  private final Provider<LiveData<ThemeColors>> profileDataProvider;

  public TextEntryDialogInjector(Provider<LiveData<ThemeColors>> profileDataProvider) {
    this.profileDataProvider = profileDataProvider;
  }

  public static MembersInjector<TextEntryDialog> create(Provider<LiveData<ThemeColors>> profileDataProvider) {
    return new TextEntryDialogInjector(profileDataProvider);
  }

  @Override
  public void injectMembers(TextEntryDialog instance) {
    injectProfileData(instance, profileDataProvider.get());
  }

  public static void injectProfileData(TextEntryDialog instance,
      LiveData<ThemeColors> profileData) {
    instance.profile = profileData;
  }
}
