package app.di2;

import app.viewmodel.ActivityViewModel;
import app.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.SingleTabActivity;

public final class SingleTabRouterFactory implements tt.e<ActivityViewModel> {
  /**
   * Static only; obtains the ActivityViewModel for the given SingleTabActivity through the
   * supplied factory.
   */
  public static ActivityViewModel provideRouter(SingleTabActivity instance,
      ViewModelFactory2 factory) {
    return tt.j.f(ActivityProvidersModule.SingleTabActivityModule.provideActivityViewModel(instance, factory));
  }
}
