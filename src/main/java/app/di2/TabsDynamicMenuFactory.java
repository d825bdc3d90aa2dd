package app.di2;

import app.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;

public final class TabsDynamicMenuFactory implements tt.e<DynamicMenuViewModel> {
  /**
   * Static only; obtains the DynamicMenuViewModel for the given TabsActivity through the supplied
   * ViewModelFactory2.
   */
  public static DynamicMenuViewModel provideDynamicMenu(TabsActivity instance,
      ViewModelFactory2 factory) {
    return tt.j.f(ActivityProvidersModule.TabsActivityModule.provideTabsViewModel(instance, factory));
  }
}
