/*
 * Injector for TabFragment, with a Factory that creates one for each tab fragment instance.
 */
package app.injection;

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabFragment;

import dagger.android.AndroidInjector;

public interface DynamicMenuSubcomponent extends AndroidInjector<TabFragment> {
    interface Factory extends AndroidInjector.Factory<TabFragment> {}
}
