package app.injection2;

import androidx.lifecycle.LiveData;

import theme.ActionHandler;
import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.sdk.SecurityPolicy;

import dagger.MembersInjector;

/**
 * Same members as the history activity's injector, minus the DebugDrawerRepository. Each method is
 * a single field write with no null check.
 */
public final class DebugDrawerTraceActivityMembersInjector implements
    MembersInjector<DebugDrawerTraceActivity> {
  public static void injectSecurityPolicy(DebugDrawerTraceActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeColorsLiveData(DebugDrawerTraceActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectActionHandler(DebugDrawerTraceActivity instance,
      ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
