package app.dialogs;

import rt.b;

import theme.ThemeColors;

public final class IconDialogInjector implements b<IconDialog> {

  /**
   * Stores the theme colors that onCreateView hands to the binding.
   */
  public static void injectModel(IconDialog instance, ThemeColors model) {
    instance.model = model;
  }
}
