/*
 * Fills four fields of a StackTraceActivity: an IntentFactory, a SecurityPolicy, theme-colour
 * LiveData and an ActionHandler. Each comes from its own provider. injectMembers resolves them in
 * declaration order and passes each to a static setter that writes one activity field.
 */
package app.auth.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.StackTraceActivity;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StackTraceActivityMembersInjector implements MembersInjector<StackTraceActivity> {

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  /**
   * Resolved into the activity's themeColorsLiveData field by injectStateLiveData.
   */
  private final Provider<LiveData<ThemeColors>> stateLiveDataProvider;

  /**
   * Resolved into the activity's themeHelper field by injectViewState.
   */
  private final Provider<ActionHandler> viewStateProvider;

  public StackTraceActivityMembersInjector(Provider<IntentFactory> intentFactoryProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<LiveData<ThemeColors>> stateLiveDataProvider, Provider<ActionHandler> viewStateProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<StackTraceActivity> create(Provider<IntentFactory> intentFactoryProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<LiveData<ThemeColors>> stateLiveDataProvider, Provider<ActionHandler> viewStateProvider) {
    return new StackTraceActivityMembersInjector(intentFactoryProvider, securityPolicyProvider, stateLiveDataProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(StackTraceActivity instance) {
    // One get() per provider, in this order. If any get() throws, the fields after it stay unset.
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectStateLiveData(instance, stateLiveDataProvider.get());
    injectViewState(instance, viewStateProvider.get());
  }
  /**
   * StackTraceActivity is in another package, so the fields these setters write must be public.
   */
  public static void injectIntentFactory(StackTraceActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectSecurityPolicy(StackTraceActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectStateLiveData(StackTraceActivity instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.themeColorsLiveData = stateLiveData;
  }

  public static void injectViewState(StackTraceActivity instance, ActionHandler viewState) {
    instance.themeHelper = viewState;
  }
}
