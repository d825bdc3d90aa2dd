package factories;

import app.component.DialogComponent;

import dagger.MembersInjector;

/**
 * Injector for ErrorDialogFragment2.
 */

public final class ComponentInjector implements MembersInjector<ErrorDialogFragment2> {

  /**
   * Assigns the field directly. Calling this again replaces the earlier component.
   */
  public static void injectComponent(ErrorDialogFragment2 dialog2Fragment, DialogComponent component) {
    dialog2Fragment.component = component;
  }
}
