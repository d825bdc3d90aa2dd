/*
 * Assigns the fragment's theme-color LiveData and view-model factory by writing its
 * package-private fields directly, which is why those two fields are not private. injectMembers
 * takes a fresh value from each provider on every call. It has to run before the fragment's
 * onCreateView, which builds view models with the factory and observes the theme data.
 */
package app.paramlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import theme.ThemeColors;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParamListFragmentMembersInjector implements MembersInjector<ParamListFragment> {
  private final Provider<LiveData<ThemeColors>> liveDataProvider;
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ParamListFragmentMembersInjector(Provider<LiveData<ThemeColors>> liveDataProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    this.liveDataProvider = liveDataProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ParamListFragment> create(Provider<LiveData<ThemeColors>> liveDataProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ParamListFragmentMembersInjector(liveDataProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ParamListFragment instance) {
    injectResultData(instance, liveDataProvider.get());
    injectViewModelFactory(instance, factoryProvider.get());
  }

    public static void injectResultData(ParamListFragment paramListFragment, LiveData<ThemeColors> liveData) {
        paramListFragment.resultData = liveData;
    }

    public static void injectViewModelFactory(ParamListFragment paramListFragment, ViewModelProvider.Factory factory) {
        paramListFragment.viewModelFactory = factory;
    }
}
