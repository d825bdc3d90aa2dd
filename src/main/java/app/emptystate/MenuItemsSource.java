package app.emptystate;

import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack;

import gv.a;

/**
 * Hands out a provider, not the FragmentStateStack itself; callers call get() when they need it.
 */
public interface MenuItemsSource {
    a<FragmentStateStack> getMenuProvider();
}
