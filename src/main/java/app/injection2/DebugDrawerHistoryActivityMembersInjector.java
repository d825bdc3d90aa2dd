/*
 * Sets four fields on a DebugDrawerHistoryActivity: the DebugDrawerRepository, the theme colors
 * LiveData, an ActionHandler and a SecurityPolicy. injectMembers resolves one object from each
 * stored provider and hands it to the matching static helper. That helper writes the field with no
 * checks, so a null from a provider is stored as null.
 */
package app.injection2;

import androidx.lifecycle.LiveData;

import app.injection3.DebugDrawerRepository;

import theme.ActionHandler;
import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugDrawerHistoryActivity;
import com.zennetec.sdk.SecurityPolicy;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugDrawerHistoryActivityMembersInjector implements
    MembersInjector<DebugDrawerHistoryActivity> {
  private final Provider<DebugDrawerRepository> debugDrawerRepositoryProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

  private final Provider<ActionHandler> actionHandlerProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  /**
   * Holds the four providers. They are first called inside injectMembers.
   */
  public DebugDrawerHistoryActivityMembersInjector(Provider<DebugDrawerRepository> debugDrawerRepositoryProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ActionHandler> actionHandlerProvider, Provider<SecurityPolicy> securityPolicyProvider) {
    this.debugDrawerRepositoryProvider = debugDrawerRepositoryProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.securityPolicyProvider = securityPolicyProvider;
  }

  public static MembersInjector<DebugDrawerHistoryActivity> create(Provider<DebugDrawerRepository> debugDrawerRepositoryProvider, Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, Provider<ActionHandler> actionHandlerProvider, Provider<SecurityPolicy> securityPolicyProvider) {
    return new DebugDrawerHistoryActivityMembersInjector(debugDrawerRepositoryProvider, themeColorsLiveDataProvider, actionHandlerProvider, securityPolicyProvider);
  }

  /**
   * Each helper writes only its own field, so swapping the four steps leaves the same field
   * values. Only the order of the providers' get() calls would change.
   */
  @Override
  public void injectMembers(DebugDrawerHistoryActivity instance) {
    injectDebugDrawerRepository(instance, debugDrawerRepositoryProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
  }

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

  /**
   * The ActionHandler is assigned to the activity's themeManager field.
   */
  public static void injectActionHandler(DebugDrawerHistoryActivity instance,
      ActionHandler actionHandler) {
    instance.themeManager = actionHandler;
  }
}
