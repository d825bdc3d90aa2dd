/*
 * Shows a PIN prompt whose view model reports START, FAILED, SUCCESS or BLOCKED. Each state
 * becomes attempt text, a finish with an OK result, or a hand-off to LockScreenActivity. The
 * sign-in button starts SSO login with request code 100, and PinManager is marked suppressed until
 * that result returns. A successful sign-in then leads to PIN creation or the lock screen.
 * onResume starts authentication and onPause stops listening, so the two calls pair across each
 * visible period.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.AuthenticatedWebViewProvider;

import app.resources.R;

import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.auth.SSOLoginActivity;

import theme.ActionHandler;
import theme.ThemeColors;

import io.BaseActivity2;

import security.KeyEventHandler;

public class AuthPinActivity
        extends BaseActivity2
{
    /**
     * Written by AuthPinActivity_MembersInjector; onCreate reads viewModelFactory, securityPolicy
     * and themeData at once, so injection must finish before it runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    SecurityPolicy securityPolicy;
    PinManager pinManager;
    LiveData<ThemeColors> themeData;
    ActionHandler themeHolder;
    KeyEventHandler keyHandler;
    private AuthPinViewModel viewModel;
    private AuthenticatedWebViewProvider binding;

    /**
     * The result reaches host under request code i: -1 (RESULT_OK) after a correct PIN and 0 after
     * Cancel. BLOCKED and a successful sign-in finish without setting one, so the caller gets the
     * platform's default canceled result.
     */
    public static void launchForResult(Activity host, boolean zCanReset, int i) {
        Intent intent = new Intent(host,
              AuthPinActivity.class);
        intent.putExtra("can_reset", zCanReset);
        host.startActivityForResult(intent, i);
    }

    /**
     * Same as launchForResult, but fragmentHost receives the result and its context builds the
     * intent.
     */
    public static void launchFromFragment(Fragment fragmentHost, boolean zCanReset, int i) {
        Intent intent = new Intent(fragmentHost.getContext(),
                   AuthPinActivity.class);
        intent.putExtra("can_reset", zCanReset);
        fragmentHost.startActivityForResult(intent, i);
    }

    public static void launch(Context context, boolean zCanReset) {
        Intent intent = new Intent(context,
              AuthPinActivity.class);
        intent.putExtra("can_reset", zCanReset);
        // Adds the same flag value that CreatePinActivity.launchNewTask adds to its intent.
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    private boolean canReset() {
        // A missing extra reads as false, which selects listening off and busy on in
        // setupViewModel.
        return getIntent().getBooleanExtra("can_reset", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int i, Intent intent) {
        // 100 is the request code startSsoLogin passes and -1 is RESULT_OK; a successful sign-in
        // is handled here and never passed to super.
        if (requestCode == 100 && i == -1) {
            onAuthSucceeded();
        } else {
            if (requestCode == 100) {
                // Sign-in was cancelled or failed, so the suppression set in startSsoLogin ends here.
                this.pinManager.setSuppressed(false);
            }
            // Other request codes, and failed sign-ins, still reach the base class.
            super.onActivityResult(requestCode, i, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onStateChanged and showMessage, registered by setupViewModel, write to binding, so
        // neither may run before binding is assigned below.
        setupViewModel();
        this.securityPolicy.applyToWindow(getWindow());
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_auth_pin);
        this.binding.setViewModel(this.viewModel);
        this.binding.setThemeData(this.themeData);
        this.binding.setLifecycleOwner(this);
        this.binding.cancelButton.setOnClickListener(this::onCancelClick);
        this.binding.signInButton.setOnClickListener(this::onSignInClick);
        this.binding.keypad.setListener(this.viewModel);
        this.themeData.observe(this, this::applyTheme);
        // Busy true disables backCallback and leaves Back to the platform; busy false enables it
        // and Back is swallowed.
        this.viewModel.getBusyState().observe(this, this::setBackEnabled);
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    private void setupViewModel() {
        this.viewModel = new ViewModelProvider(
              this, this.viewModelFactory).get(AuthPinViewModel.class);
        // With can_reset the view model starts listening and not busy, which also leaves Back
        // swallowed; without it, listening is off and busy is on.
        if (canReset()) {
            this.viewModel.setListening(true);
            this.viewModel.setBusy(false);
        } else {
            this.viewModel.setListening(false);
            this.viewModel.setBusy(true);
        }
        this.viewModel.getState().observe(this, this::onStateChanged);
        this.viewModel.getMessage().observe(this, this::showMessage);
    }

    private void onStateChanged(AuthPinViewModel.AuthPinState authPinState) {
        if (authPinState != null) {
            switch (authPinState) {
                case START: {
                    int remainingAttempts = this.viewModel.getRemainingAttempts();
                    // Example: a maximum of 5 with 2 recorded attempts gives 3 remaining, below 5,
                    // so the count shows in the error color; with no attempts recorded, remaining
                    // equals the maximum and the text is left as it is.
                    if (remainingAttempts < this.viewModel.getMaxAttempts()) {
                        this.binding.attemptsText.setText(
                              getResources().getQuantityString(
                                 R.plurals.pin_attempts_remaining,
                                 remainingAttempts,
                                 Integer.valueOf(remainingAttempts)));
                        this.binding.attemptsText.setTextColor(
                              this.themeData.getValue().getErrorColor());
                    }
                    break;
                }
                case FAILED: {
                    // Unlike START, FAILED always shows the remaining count, after clearing the
                    // indicator with feedback.
                    this.binding.indicator.clearWithFeedback(true);
                    Object[] objArr = new Object[1];
                    int remainingAttempts = this.viewModel.getRemainingAttempts();
                    TextView attemptsText = this.binding.attemptsText;
                    Resources resources = getResources();
                    int i = R.plurals.pin_attempts_remaining;
                    objArr[0] = Integer.valueOf(remainingAttempts);
                    attemptsText.setText(
                          resources.getQuantityString(i, remainingAttempts, objArr));
                    this.binding.attemptsText.setTextColor(
                          this.themeData.getValue().getErrorColor());
                    break;
                }
                case SUCCESS:
                    setResult(-1);
                    finish();
                    break;
                case BLOCKED:
                    // No result is set before finishing here.
                    LockScreenActivity.start(this);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void onCancelClick(View view) {
        setResult(0);
        finish();
    }

    private void onSignInClick(View view) {
        startSsoLogin();

    }

    private void applyTheme(ThemeColors themeColors) {
        this.binding.indicator.setColors(themeColors.getIndicatorColors());
    }

    private void setBackEnabled(Boolean bool) {
        this.backCallback.setEnabled(!bool);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Every key goes to the key handler along with the view model; its return value is
        // reported as is, and the base onKeyDown is never called.
        return this.keyHandler.handleKeyEvent(keyEvent, this.viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onPause stops listening, authentication restarts each time the screen comes back
        // to the foreground, including after the sign-in screen closes.
        this.viewModel.startAuth();

    }

    @Override
    protected void onPause() {
        super.onPause();
        this.viewModel.stopListening();

    }

    private void onAuthSucceeded() {
        this.pinManager.setSuppressed(false);
        // A changed user has the stored PIN data cleared and is sent to create a PIN in CHANGE_PIN
        // mode; otherwise the lock screen opens. Either way, this screen finishes.
        if (this.pinManager.hasUserChanged()) {
            this.pinManager.clearPinData();
            CreatePinActivity.launch(this,
                  CreatePinActivity.PinMode.CHANGE_PIN);
        } else {
            LockScreenActivity.start(this);
        }
        finish();
    }

    private void showMessage(String str) {
        this.binding.messageText.setText(str);
    }

    private void startSsoLogin() {
        // onActivityResult checks for request code 100 and clears this suppression for every
        // outcome of that request.
        SSOLoginActivity.startWithEnvironment(this,
              this.pinManager.getEnvironment(), true, 100);
        this.pinManager.setSuppressed(true);
    }

    /**
     * setBackEnabled sets whether this callback is enabled, based on the busy flag.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Back navigation is swallowed while this callback is enabled.
        }
    };

}
