package app.injection2;

import androidx.lifecycle.LiveData;

import app.injection3.DebugDrawerRepository;

import theme.ActionHandler;
import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.sdk.SecurityPolicy;

import dagger.MembersInjector;

/**
 * Four independent field writes on the activity, so order does not matter. There is no null check,
 * and null is stored unchanged.
 */
public final class DebugDrawerHistoryActivityMembersInjector implements
    MembersInjector<DebugDrawerHistoryActivity> {
  public static void injectDebugDrawerRepository(DebugDrawerHistoryActivity instance,
      DebugDrawerRepository debugDrawerRepository) {
    instance.debugDrawerRepository = debugDrawerRepository;
  }

  public static void injectSecurityPolicy(DebugDrawerHistoryActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeColorsLiveData(DebugDrawerHistoryActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  public static void injectActionHandler(DebugDrawerHistoryActivity instance,
      ActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }
}
