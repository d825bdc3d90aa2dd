/*
 * Fills the three injected fields of a GlobalSearchSeeAllFragment. The Android injector goes
 * through the base fragment's injector first. The theme LiveData and the view model factory are
 * then stored by static setters.
 */
package app.search;

import dagger.android.DispatchingAndroidInjector;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;
import com.zennetec.mobilesky.ui.search.GlobalSearchSeeAllFragment;

public final class SearchFragmentInjector implements dagger.MembersInjector<GlobalSearchSeeAllFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  /**
   * Its LiveData ends up in the fragment field named themeColors, not in a field with LiveData in
   * its name.
   */
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchFragmentInjector(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
    javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<GlobalSearchSeeAllFragment> create(
    javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
    javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider,
    javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchFragmentInjector(androidInjectorProvider, themeColorsLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GlobalSearchSeeAllFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each call asks the providers again, so the fragment gets whatever instance their scope
    // yields.
    injectState(instance, themeColorsLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the LiveData to the themeColors field; the setter does not observe it.
   */
  public static void injectState(
      GlobalSearchSeeAllFragment instance, LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColors = themeColorsLiveData;
  }

  /**
   * Only assigns, so a null factory is stored as given.
   */
  public static void injectViewModelFactory(
      GlobalSearchSeeAllFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
