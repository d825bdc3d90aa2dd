/*
 * Holds the user on a screen whose only way out is an SSO sign-in, started from the unlock button
 * with request code 100. PinManager is marked suppressed while that sign-in runs, and the mark is
 * cleared when its result arrives. A successful sign-in by a different user clears the stored PIN
 * data, opens PIN creation in CHANGE_PIN mode and finishes. For the same user, the screen stays
 * open.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;

import app.databinding.AppseeWrapper;

import app.resources.R;

import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.auth.SSOLoginActivity;

import theme.ActionHandler;
import theme.ThemeColors;

import io.BaseActivity2;

public class LockScreenActivity
      extends BaseActivity2
{
    SecurityPolicy securityPolicy;
    PinManager pinManager;
    ActionHandler themeHolder;
    LiveData<ThemeColors> themeData;
    private AppseeWrapper binding;

    private void onUnlockClick(View view) {
        startSsoLogin();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.securityPolicy.applyToWindow(getWindow());
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_screen);
        this.binding.setThemeData(this.themeData);
        this.binding.unlockButton.setOnClickListener(this::onUnlockClick);

        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, including the return from sign-in; 8 and 0 are View.GONE and
        // View.VISIBLE, so the user-name message is hidden once the user has changed.
        this.binding.messageText.setText(getString(R.string.tie_image_type, this.pinManager.getUserName()));
        this.binding.messageText.setVisibility(this.pinManager.hasUserChanged() ? 8 : 0);
    }

    private void onAuthSucceeded() {
        this.pinManager.setSuppressed(false);
        if (this.pinManager.hasUserChanged()) {
            this.pinManager.clearPinData();
            CreatePinActivity.launch(this,
                  CreatePinActivity.PinMode.CHANGE_PIN);
            finish();
        }
    }

    private void startSsoLogin() {
        SSOLoginActivity.startWithEnvironment(this,
              this.pinManager.getEnvironment(), true, 100);
        this.pinManager.setSuppressed(true);
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // 100 matches startSsoLogin and -1 is RESULT_OK; other request codes and failed sign-ins
        // reach the base class.
        if (i == 100 && i2 == -1) {
            onAuthSucceeded();
        } else {
            if (i == 100) {
                this.pinManager.setSuppressed(false);
            }
            super.onActivityResult(i, i2, intent);
        }
    }

    public static void launchNewTask(Context context) {
        Intent intent = new Intent(context,
              LockScreenActivity.class);
        // Adds the same flag value that CreatePinActivity.launchNewTask adds.
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context,
              LockScreenActivity.class));
    }

    /**
     * Created enabled and never disabled in this class, so Back is consumed here.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Back navigation is swallowed on the lock screen.
        }
    };
}
