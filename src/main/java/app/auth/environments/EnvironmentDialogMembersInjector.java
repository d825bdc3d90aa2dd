package app.auth.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.EnvironmentDialog;

import theme.ThemeColors;

import dagger.MembersInjector;

public final class EnvironmentDialogMembersInjector implements MembersInjector<EnvironmentDialog> {
  /**
   * visible is a primitive boolean, so injection can never leave it null.
   */
  public static void injectVisible(EnvironmentDialog instance, boolean visible) {
    instance.visible = visible;
  }

  public static void injectStateLiveData(EnvironmentDialog instance, LiveData<ThemeColors> stateLiveData) {
    instance.stateLiveData = stateLiveData;
  }
}
