package app.auth.environments;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.environments.StackTraceActivity;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;

import dagger.MembersInjector;

/**
 * Each method writes a StackTraceActivity field directly. That class is in another package, so
 * those fields must stay public for this to compile. No argument is checked for null.
 */
public final class StackTraceActivityMembersInjector implements MembersInjector<StackTraceActivity> {
  public static void injectIntentFactory(StackTraceActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectSecurityPolicy(StackTraceActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectStateLiveData(StackTraceActivity instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.stateLiveData = stateLiveData;
  }

  public static void injectViewState(StackTraceActivity instance, ActionHandler viewState) {
    instance.viewState = viewState;
  }
}
