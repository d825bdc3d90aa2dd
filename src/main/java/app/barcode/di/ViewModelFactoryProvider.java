/*
 * Produces a ViewModelFactory2 from a provider of the view-model map. get() resolves the map at
 * call time and wraps it in a new factory, so repeated calls build separate instances unless the
 * caller memoizes the result, as the barcode component does with DoubleCheck.
 */
package app.barcode.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;
import app.viewmodel.ViewModelFactory2;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory2> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  /**
   * The map is fetched on every call, so each factory sees the map provider's output at that
   * moment.
   */
  @Override
  public ViewModelFactory2 get() {
    return provideViewModelFactory(mapProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
    return new ViewModelFactoryProvider(mapProvider);
  }

  public static ViewModelFactory2 provideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    return new ViewModelFactory2(map);
  }
}
