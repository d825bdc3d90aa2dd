package app.dialogs;

import dagger.MembersInjector;

import theme.ThemeColors;

public final class IconDialogInjector implements MembersInjector<IconDialog> {

  /**
   * Stores the theme colors that onCreateView hands to the binding.
   */
  public static void injectModel(IconDialog instance, ThemeColors model) {
    instance.model = model;
  }
}
