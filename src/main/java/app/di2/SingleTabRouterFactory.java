/*
 * Returns the ActivityViewModel that ActivityProvidersModule.SingleTabActivityModule produces from
 * a SingleTabActivity and a ViewModelFactory2, throwing NullPointerException if it is null; the
 * abstract class defines no get.
 */
package app.di2;

import app.singletab.ActivityViewModel;
import app.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SingleTabRouterFactory implements Factory<ActivityViewModel> {
  public static ActivityViewModel provideRouter(SingleTabActivity instance,
      ViewModelFactory2 factory) {
    return Preconditions.checkNotNullFromProvides(ActivityProvidersModule.SingleTabActivityModule.provideActivityViewModel(instance, factory));
  }
}
