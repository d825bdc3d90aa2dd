package app.auth.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.SSOReturnActivity;

import app.auth3.AuthIntentRelay;

import theme.ThemeColors;

import dagger.MembersInjector;

/**
 * Writes SSOReturnActivity fields directly; they must remain public because the activity sits in
 * another package.
 */
public final class SSOReturnActivityMembersInjector implements MembersInjector<SSOReturnActivity> {
  public static void injectSsoConfig(SSOReturnActivity instance,
      AuthIntentRelay ssoConfig) {
    instance.ssoConfig = ssoConfig;
  }

  public static void injectStateLiveData(SSOReturnActivity instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.stateLiveData = stateLiveData;
  }
}
