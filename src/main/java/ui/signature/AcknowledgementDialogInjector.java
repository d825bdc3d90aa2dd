package ui.signature;

import theme.ThemeColors;

import gv.a;

import rt.b;

public final class AcknowledgementDialogInjector implements b<AcknowledgementDialog> {
  /**
   * Stores the provider itself; AcknowledgementDialog resolves it when its view is created.
   */
  public static void injectProfileProvider(AcknowledgementDialog instance,
      a<ThemeColors> profileProvider) {
    instance.profileProvider = profileProvider;
  }
}
