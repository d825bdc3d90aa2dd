package app.ui.common;

import app.resources2.R;

/**
 * Themes of the popups (toolbar overflow menus, progress and alert dialogs) the app shows.
 */
public final class PopupThemeResources {
  public static final int popupTheme = R.style.ThemedPopupTheme;
  public static final int theme = R.style.ThemedAlertDialogStyle;

  private PopupThemeResources() {
  }
}
