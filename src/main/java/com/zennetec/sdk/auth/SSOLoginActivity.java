/*
 * Runs one authentication attempt and reports the outcome through the activity result. onCreate
 * picks the target environment and takes its auth client. It then uses intent extras to choose one
 * of three paths: re-authentication, device registration followed by login, or plain login, which
 * finishes at once with RESULT_OK when no interactive login is needed. The external auth screen's
 * answer arrives in onActivityResult and is routed by request code. A login answer is parked in
 * pendingAuthIntent until the activity is started, and onResume also drains it. Success sets
 * RESULT_OK; errors, cancellation and unlaunchable intents finish with RESULT_CANCELED.
 */
package com.zennetec.sdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.zennetec.adaptive_auth.ui.DeviceRegistrationActivity;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import net.openid.appauth.AuthorizationException;

import org.parceler.Parcels;

import core.AuthStrings;
import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;

import app.auth3.AuthIntentRelay;

import app.progress.ProgressDialogFragment;

import logging.CrashLogger;

import app.auth2.IntentReceiver;

public class SSOLoginActivity extends AppCompatActivity {

  private static final String KEY_FORCE_LOGIN = "force_login";
  private static final String KEY_ENVIRONMENT = "key_environment_url";
  private static final String KEY_RETURN_ACTIVITY = "returnActivity";
  private static final String KEY_FORCE_LOCAL_LOGIN = "force_local_login";
  private static final String KEY_FORCE_SSO_ID = "force_sso_id";  
  private static final String KEY_IS_MOBILE_HOP_LOGIN = "is_mobile_hop_login";
  private static final String KEY_IS_READ_WRITE_MODE = "is_read_write_mode";
  private static final String KEY_RE_AUTH_LOGIN = "re_auth_login";
  private static final String KEY_FORCE_DEVICE_REGISTRATION = "force_device_registration";
  private static final String KEY_ALLOW_SKIP_DEVICE_REGISTRATION = "allow_skip_device_registration";
  private static final String KEY_ERROR_CODE = "key_error_code";

  /**
   * These request codes let onActivityResult tell the device-registration, login and re-auth
   * results apart, so they must differ from each other.
   */
  private static final int REQUEST_CODE_DEVICE_REGISTRATION = 300;
  private static final int REQUEST_CODE_AUTH = 100;
  private static final int REQUEST_CODE_RE_AUTH = 200;
  /**
   * Static: set to true by startWithEnvironment and cleared again when an ordinary login intent
   * is created.
   */
  private static boolean launchedFromEnvironment = false;

  /**
   * Holds the login screen's result intent while it waits to be processed. It is cleared after
   * handling so that onResume does not process it a second time.
   */
  private Intent pendingAuthIntent = null;

  IntentReceiver authTracker;

  AuthenticationManager authManager;
  ServiceNowManager environmentManager;
  
  private static Intent createBaseIntent(Context c, boolean isForceLogin, Bundle extras, Class<? extends AppCompatActivity> returnActivity) {
    Intent initIntent = new Intent(c, SSOLoginActivity.class);
    initIntent.putExtra(KEY_FORCE_LOGIN, isForceLogin);

    if (returnActivity != null) {
      initIntent.putExtra(KEY_RETURN_ACTIVITY, returnActivity.getName());
    }
    // putExtras runs after the force-login flag is written, so an extras bundle that contains the
    // same key replaces that flag.
    if (extras != null) {
      initIntent.putExtras(extras);
    }
    return initIntent;
  }

  private Class<? extends AppCompatActivity> getReturnActivity() {
    String returnActivity = getIntent().getStringExtra(KEY_RETURN_ACTIVITY);
    if (returnActivity != null) {
      try {
        // Class.forName resolves the name that createBaseIntent stored. An unknown class is logged
        // and treated as no return activity.
        @SuppressWarnings("unchecked") Class<? extends AppCompatActivity> returnActivityClass =
            (Class<? extends AppCompatActivity>) Class.forName(returnActivity);
        return returnActivityClass;
      } catch (ClassNotFoundException | ClassCastException e) {
        timber.log.Timber.e("Return Activity not the correct type");
      }
    }
    return null;
  }

  private void launchFallbackAndFinish() {
    Toast.makeText(this, AuthStrings.fallbackMessage, Toast.LENGTH_SHORT).show();
    Intent browserIntent = authManager.getFallbackIntent();

    // Make sure we can handle this intent, then launch it
    if (browserIntent.resolveActivity(getPackageManager()) != null) {
      startActivity(browserIntent);
    }
    // The activity is cancelled whether or not a browser could be opened. When no app resolves the
    // fallback intent, the user sees only the toast.
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  private void handlePendingAuthIntent() {
    if (pendingAuthIntent != null) {
      showLoadingDialog();
      // The loading dialog is shown before the response is handed over. The static
      // launchedFromEnvironment flag tells the auth manager whether startWithEnvironment began
      // this flow.
      authManager.handleAuthResponse(
        pendingAuthIntent,
        this::finishWithSuccess,
        this::onAuthError,
        this::onAuthCancelled,
          launchedFromEnvironment
      );
      // Cleared right after the hand-off so that a later onResume does not handle the same
      // response again.
      pendingAuthIntent = null;
    }
  }

  private void handleAuthIntentResult() {
    if (pendingAuthIntent != null) {
      // Unlike the login path, re-auth responses get no loading dialog and no environment flag.
      authManager.handleReAuthResponse(pendingAuthIntent, this::finishWithSuccess, this::onAuthError,
          this::onAuthCancelled);
      pendingAuthIntent = null;
    }
  }

  private void launchReturnActivity(Intent intent) {
    Class<? extends AppCompatActivity> returnActivity = getReturnActivity();
    if (returnActivity != null) {
      AuthIntentRelay.attachAuthIntent(this, intent, returnActivity);
    }
  }

  private boolean isForceLogin() {
    return getIntent().getBooleanExtra(KEY_FORCE_LOGIN, false);
  }

  private boolean isReAuthLogin() {
    return this.getIntent().getBooleanExtra(KEY_RE_AUTH_LOGIN, false);
  }

  private void logAuthIntent(Intent authIntent) {
    Bundle intentExtras = authIntent.getExtras();
    if (intentExtras == null) {
      return;
    }
    if (!intentExtras.containsKey("authIntent")) {
      CrashLogger.log("No AuthIntent! This should never happen");
      return;
    }
    Intent relatedAuthIntent = intentExtras.getParcelable("authIntent");
    if (relatedAuthIntent == null) {
      CrashLogger.log("Invalid AuthIntent! This should never happen");
      return;
    }
    String relatedAuthPackage = relatedAuthIntent.getPackage();
    String relatedAuthPackageStateString =
        (TextUtils.isEmpty(relatedAuthPackage)) ? "{null}" : relatedAuthPackage;
    CrashLogger.log(
        "About to launch AppAuth with AuthIntent package: " + relatedAuthPackageStateString);
  }

  private void showLoadingDialog() {
    ProgressDialogFragment.newInstance(getString(AuthStrings.loadingMessage), false)
      .show(this);
  }

  private void startAuthActivity(Intent authIntent, int requestCode) {
    // The tracker and the return-activity relay see the intent before the resolvability check, so
    // they run even when the fallback is taken instead.
    authTracker.onReceive(this, authIntent);
    launchReturnActivity(authIntent);

    // A null intent, or one that no installed activity can handle, goes to the browser fallback,
    // which cancels this activity.
    if (authIntent != null && authIntent.resolveActivity(getPackageManager()) != null) {
      logAuthIntent(authIntent);
      startActivityForResult(authIntent, requestCode);
    } else {
      launchFallbackAndFinish();
    }
  }

  private void startDeviceRegistration(String environmentUrl) {
    // With a null app id there is nothing to register against. The activity finishes without
    // setting a result, which Android reports as RESULT_CANCELED.
    if(environmentUrl == null) {
      timber.log.Timber.e("Null environment");
      this.finish();
      return;
    }
    boolean allowSkipDeviceRegistration = this.getIntent().getBooleanExtra(KEY_ALLOW_SKIP_DEVICE_REGISTRATION, false);
    DeviceRegistrationActivity.startForResult(this, environmentUrl, allowSkipDeviceRegistration, REQUEST_CODE_DEVICE_REGISTRATION);
  }

  public static Intent createLoginIntent(
      Context context,
      boolean isForceLogin,
      String forceSsoId,
      boolean forceDeviceRegistration,
      boolean allowSkipDeviceRegistration,
      boolean isMobileHopLogin,
      boolean isReadWriteMode,
      Class<? extends AppCompatActivity> returnActivity) {
    // Resets the static flag so that a login started this way is not treated as
    // environment-launched because of an earlier startWithEnvironment call.
    launchedFromEnvironment = false;
    Intent intent = createBaseIntent(context, isForceLogin, null, returnActivity);
    intent.putExtra(KEY_FORCE_LOCAL_LOGIN, isForceLogin);
    intent.putExtra(KEY_FORCE_SSO_ID, forceSsoId);
    intent.putExtra(KEY_FORCE_DEVICE_REGISTRATION, forceDeviceRegistration);
    intent.putExtra(KEY_ALLOW_SKIP_DEVICE_REGISTRATION, allowSkipDeviceRegistration);
    intent.putExtra(KEY_IS_MOBILE_HOP_LOGIN, isMobileHopLogin);
    intent.putExtra(KEY_IS_READ_WRITE_MODE, isReadWriteMode);
    return intent;
  }

  /**
   * Starts this activity in re-authentication mode; the result is delivered to the given
   * activity under the given request code.
   */
  public static void startReAuth(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, SSOLoginActivity.class);
    // No force-login or environment extras are set, so onCreate uses the current environment, and
    // the re-auth branch wins over the other flags.
    intent.putExtra(KEY_RE_AUTH_LOGIN, true);
    activity.startActivityForResult(intent, requestCode);
  }

  private void startLoginFlow() {
    if (shouldLoginInteractively()) {
      // All four options come from extras set by createLoginIntent. Intents built by
      // startWithEnvironment carry none of them, so those read as false and null.
      boolean forceLocalLogin = getIntent().getBooleanExtra(KEY_FORCE_LOCAL_LOGIN, false);
      String forceSsoId = getIntent().getStringExtra(KEY_FORCE_SSO_ID);
      boolean isMobileHopLogin = getIntent().getBooleanExtra(KEY_IS_MOBILE_HOP_LOGIN, false);
        boolean isReadWriteMode = getIntent().getBooleanExtra(KEY_IS_READ_WRITE_MODE, false);
      Intent launchIntent = authManager.getLoginIntent(forceLocalLogin, forceSsoId, isMobileHopLogin, isReadWriteMode);
      startAuthActivity(launchIntent, REQUEST_CODE_AUTH);
    } else {
      // There is nothing to do interactively, because the user is already authenticated and login
      // was not forced.
      finishWithSuccess();
    }
  }

  public static void startWithEnvironment(
      Activity activity,
      EnvironmentModel environment,
      boolean isForceLogin,
      int requestCode) {

    // Set before launch. Being static, it lasts until an ordinary login intent is created.
    launchedFromEnvironment = true;

    Bundle extras = new Bundle();
    extras.putParcelable(KEY_ENVIRONMENT, Parcels.wrap(environment));
    Intent intent = createBaseIntent(activity, isForceLogin, extras, null);
    activity.startActivityForResult(intent, requestCode);
  }

  /** Launches the re-authentication intent if the auth manager allows it, otherwise finishes successfully. */
  private void startReAuthFlow() {
    Intent reAuthIntent = authManager.getReAuthIntent();
    if (authManager.canReAuth()) {
      startAuthActivity(reAuthIntent, REQUEST_CODE_RE_AUTH);
    } else {
      finishWithSuccess();
    }
  }

  public void onAuthError(AuthorizationException error) {
    final Intent result = new Intent();
    // The error is rebuilt from its fields with null as the fifth constructor argument. It is then
    // returned under KEY_ERROR_CODE with RESULT_CANCELED.
    result.putExtra(KEY_ERROR_CODE,
        new AuthorizationException(error.type, error.code, error.error,
            error.errorDescription, null, error.getCause()
        ));
    setResult(Activity.RESULT_CANCELED, result);
    finish();
  }

  public void finishWithSuccess() {
    setResult(Activity.RESULT_OK);
    finish();
  }

  public void onAuthCancelled() {
    launchFallbackAndFinish();
  }

  protected boolean shouldLoginInteractively() {
    // For example, an authenticated user with force_login true still logs in interactively, while
    // with force_login false the activity finishes successfully at once.
    return isForceLogin() || !authManager.isAuthenticated();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE_DEVICE_REGISTRATION) {
      // A successful registration continues into the normal login flow. Any other result finishes
      // without setting a result.
      if(resultCode == RESULT_OK) {
        this.startLoginFlow();
      } else {
        finish();
      }
    } else if (requestCode == REQUEST_CODE_AUTH) {
      pendingAuthIntent = data;

      // Before STARTED the response stays parked in pendingAuthIntent, and onResume processes it
      // later.
      if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        handlePendingAuthIntent();
      }

    } else if (requestCode == REQUEST_CODE_RE_AUTH) {
      pendingAuthIntent = data;
      // Re-auth responses are handled at once, whatever the lifecycle state.
      handleAuthIntentResult();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    EnvironmentModel environment = Parcels.unwrap(getIntent().getParcelableExtra(KEY_ENVIRONMENT));
    environmentManager = ServiceNowManager.getInstance();
    ServiceComponent targetEnv = environmentManager.getEnvironment();

    // A new environment is created from the extra when none is current, or when the extra's URL
    // differs from the current environment's getAppId value. Otherwise the current environment is
    // reused.
    if (environment != null && (targetEnv == null || !environment.getUrl().equals(targetEnv.getAppId()))) {
      targetEnv = environmentManager.createEnvironment( environment, false, false, false);
    }

    if (targetEnv == null) {
      CrashLogger.logException(new NullPointerException(), "no target environment found in SSOLoginActivity. Finished activity to avoid crash.");
      finish();
      return;
    }
    targetEnv.getComponent().injectSsoLoginActivity(this);
    authManager = targetEnv.getAuthClient();
    // Re-auth takes priority over forced device registration, which in turn takes priority over
    // plain login.
    if (isReAuthLogin()) {
      startReAuthFlow();
    } else if (this.getIntent().getBooleanExtra(KEY_FORCE_DEVICE_REGISTRATION, false)) {
      this.startDeviceRegistration(targetEnv.getAppId());
    } else {
      startLoginFlow();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Picks up a login response that arrived before the activity reached STARTED, and does nothing
    // when none is pending.
    handlePendingAuthIntent();
  }
}
