package app.injection2;

import androidx.lifecycle.LiveData;

import app.servicenow.ReleaseCodename;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTransactionDetailFragment;

import dagger.MembersInjector;

public final class DebugDrawerTransactionDetailFragmentMembersInjector implements
    MembersInjector<DebugDrawerTransactionDetailFragment> {
  /**
   * Stores a ReleaseCodename in a field named apiVersion. The expanded-trace fragment stores the
   * same type as releaseCodename.
   */
  public static void injectApiVersion(DebugDrawerTransactionDetailFragment instance,
      ReleaseCodename apiVersion) {
    instance.apiVersion = apiVersion;
  }

  public static void injectThemeColorsLiveData(DebugDrawerTransactionDetailFragment instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
