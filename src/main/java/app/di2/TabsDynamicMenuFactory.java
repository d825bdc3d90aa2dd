/*
 * Returns the DynamicMenuViewModel that
 * ActivityProvidersModule.TabsActivityModule.provideTabsViewModel returns for a TabsActivity and a
 * ViewModelFactory2, throwing NullPointerException if it is null.
 */
package app.di2;

import app.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TabsDynamicMenuFactory implements Factory<DynamicMenuViewModel> {
  public static DynamicMenuViewModel provideDynamicMenu(TabsActivity instance,
      ViewModelFactory2 factory) {
    return Preconditions.checkNotNullFromProvides(ActivityProvidersModule.TabsActivityModule.provideTabsViewModel(instance, factory));
  }
}
