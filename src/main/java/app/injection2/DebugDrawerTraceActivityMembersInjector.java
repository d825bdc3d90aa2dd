/*
 * Supplies a DebugDrawerTraceActivity with a theme colors LiveData, an ActionHandler and a
 * SecurityPolicy. It resolves one object per provider in injectMembers and writes each into a
 * field through a public static helper. The steps match the history activity's injector, minus the
 * repository.
 */
package app.injection2;

import androidx.lifecycle.LiveData;

import theme.ActionHandler;
import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugDrawerTraceActivity;
import com.zennetec.sdk.SecurityPolicy;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugDrawerTraceActivityMembersInjector implements
    MembersInjector<DebugDrawerTraceActivity> {
  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  private final Provider<ActionHandler> actionHandlerProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  /**
   * Keeps references only. No provider is called at construction.
   */
  public DebugDrawerTraceActivityMembersInjector(Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ActionHandler> actionHandlerProvider, Provider<SecurityPolicy> securityPolicyProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.securityPolicyProvider = securityPolicyProvider;
  }

  public static MembersInjector<DebugDrawerTraceActivity> create(Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ActionHandler> actionHandlerProvider, Provider<SecurityPolicy> securityPolicyProvider) {
    return new DebugDrawerTraceActivityMembersInjector(themeColorsLiveDataProvider, actionHandlerProvider, securityPolicyProvider);
  }

  /**
   * Every injection asks all three providers again, and nothing is cached in this class.
   */
  @Override
  public void injectMembers(DebugDrawerTraceActivity instance) {
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
  }

  public static void injectSecurityPolicy(DebugDrawerTraceActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeColorsLiveData(DebugDrawerTraceActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * As in the history activity, the ActionHandler goes into the field named themeManager.
   */
  public static void injectActionHandler(DebugDrawerTraceActivity instance,
      ActionHandler actionHandler) {
    instance.themeManager = actionHandler;
  }
}
