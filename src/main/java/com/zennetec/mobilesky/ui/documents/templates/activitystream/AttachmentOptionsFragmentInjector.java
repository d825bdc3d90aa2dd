package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

public final class AttachmentOptionsFragmentInjector implements rt.b<AttachmentOptionsFragment> {
  /**
   * Assigns fields directly. enabledState and themeColors stay null until these setters run, so
   * they must run before the fragment reads them.
   */
  public static void injectSetEnabledState(AttachmentOptionsFragment instance,
      LiveData<Boolean> enabledState) {
    instance.enabledState = enabledState;
  }

  public static void injectSetThemeColors(AttachmentOptionsFragment instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
