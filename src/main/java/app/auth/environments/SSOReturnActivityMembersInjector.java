/*
 * Sets two fields of an SSOReturnActivity, an AuthIntentRelay and theme-colour LiveData, from
 * their providers. injectMembers resolves each provider and passes the value to a static setter
 * that assigns the field.
 */
package app.auth.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.SSOReturnActivity;

import app.auth3.AuthIntentRelay;

import theme.ThemeColors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SSOReturnActivityMembersInjector implements MembersInjector<SSOReturnActivity> {
  private final Provider<AuthIntentRelay> ssoConfigProvider;

  private final Provider<LiveData<ThemeColors>> stateLiveDataProvider;

  public SSOReturnActivityMembersInjector(Provider<AuthIntentRelay> ssoConfigProvider,
      Provider<LiveData<ThemeColors>> stateLiveDataProvider) {
    this.ssoConfigProvider = ssoConfigProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
  }

  public static MembersInjector<SSOReturnActivity> create(
      Provider<AuthIntentRelay> ssoConfigProvider,
      Provider<LiveData<ThemeColors>> stateLiveDataProvider) {
    return new SSOReturnActivityMembersInjector(ssoConfigProvider, stateLiveDataProvider);
  }

  @Override
  public void injectMembers(SSOReturnActivity instance) {
    // The relay is resolved first. If that get() throws, stateLiveData is never set.
    injectSsoConfig(instance, ssoConfigProvider.get());
    injectStateLiveData(instance, stateLiveDataProvider.get());
  }

  /**
   * SSOReturnActivity is in another package, so both fields set here must be public.
   */
  public static void injectSsoConfig(SSOReturnActivity instance,
      AuthIntentRelay ssoConfig) {
    instance.ssoConfig = ssoConfig;
  }

  public static void injectStateLiveData(SSOReturnActivity instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.stateLiveData = stateLiveData;
  }
}
