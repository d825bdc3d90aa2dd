package app.injection2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.servicenow.ReleaseCodename;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugDrawerExpandedTraceFragment;

import dagger.MembersInjector;

/**
 * The three members are set by direct field writes. The fragment receives a
 * ViewModelProvider.Factory rather than a view model, so it creates its own view model.
 */
public final class DebugDrawerExpandedTraceFragmentMembersInjector implements
    MembersInjector<DebugDrawerExpandedTraceFragment> {
  public static void injectReleaseCodename(DebugDrawerExpandedTraceFragment instance,
      ReleaseCodename releaseCodename) {
    instance.releaseCodename = releaseCodename;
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
