/*
 * Hands out a Provider of FragmentStateStack rather than a stack, so callers fetch one when
 * needed.
 */
package app.emptystate;

import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;

import javax.inject.Provider;
public interface MenuItemsSource {
    Provider<FragmentStateStack> getMenuProvider();
}
