/*
 * Sets the component field of an ErrorDialogFragment2 from a DialogComponent provider, resolving
 * it once per injectMembers call.
 */
package factories;

import app.component.DialogComponent;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injector for ErrorDialogFragment2.
 */

public final class ComponentInjector implements MembersInjector<ErrorDialogFragment2> {
  private final Provider<DialogComponent> componentProvider;

  public ComponentInjector(Provider<DialogComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public void injectMembers(ErrorDialogFragment2 instance) {
    injectComponent(instance, componentProvider.get());
  }

  /**
   * Plain assignment with no null check; calling it again replaces the earlier component.
   */
  public static void injectComponent(ErrorDialogFragment2 dialog2Fragment, DialogComponent component) {
    dialog2Fragment.component = component;
  }
}
