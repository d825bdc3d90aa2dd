package ui.signature;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

import rt.b;

public final class TextEntryDialogInjector implements b<TextEntryDialog> {
  /**
   * Stores the LiveData itself; TextEntryDialog passes it to the binding unresolved.
   */
  public static void injectProfileData(TextEntryDialog instance,
      LiveData<ThemeColors> profileData) {
    instance.profile = profileData;
  }
}
