/*
 * Assigns three dependencies to a DebugDrawerExpandedTraceFragment: a ViewModelProvider.Factory, a
 * LiveData of ThemeColors and a ReleaseCodename. injectMembers resolves each from its provider and
 * writes it straight into a field through a public static helper. Because the helpers are static,
 * a single field can be set without running the whole injector.
 */
package app.injection2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.servicenow.ReleaseCodename;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugDrawerExpandedTraceFragmentMembersInjector implements
    MembersInjector<DebugDrawerExpandedTraceFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  private final Provider<ReleaseCodename> releaseCodenameProvider;

  public DebugDrawerExpandedTraceFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ReleaseCodename> releaseCodenameProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.releaseCodenameProvider = releaseCodenameProvider;
  }

  public static MembersInjector<DebugDrawerExpandedTraceFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ReleaseCodename> releaseCodenameProvider) {
    return new DebugDrawerExpandedTraceFragmentMembersInjector(viewModelFactoryProvider, themeColorsLiveDataProvider, releaseCodenameProvider);
  }

  /**
   * Resolves the providers in the order view model factory, theme colors, release codename. Every
   * injected fragment triggers fresh get() calls, so whether two fragments share an object depends
   * on the providers.
   */
  @Override
  public void injectMembers(DebugDrawerExpandedTraceFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectReleaseCodename(instance, releaseCodenameProvider.get());
  }

  /**
   * The ReleaseCodename is stored in the fragment's apiVersion field.
   */
  public static void injectReleaseCodename(DebugDrawerExpandedTraceFragment instance,
      ReleaseCodename releaseCodename) {
    instance.apiVersion = releaseCodename;
  }

  public static void injectThemeColorsLiveData(DebugDrawerExpandedTraceFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectViewModelFactory(DebugDrawerExpandedTraceFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
