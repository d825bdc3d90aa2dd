/*
 * Runs two-step PIN creation: the view model keeps the first entry, asks for it again and emits
 * FIRST_PIN, SECOND_PIN, PIN_NOT_EQUALS or PIN_CREATED. The activity turns each state into title
 * and hint text that differ by the PinMode read back from the intent. It finishes with -1
 * (RESULT_OK) on PIN_CREATED. Back is intercepted so it can return to the first step, and the busy
 * flag, set true at startup only in CHANGE_PIN mode, decides whether the first step leaves Back to
 * the platform.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ChartFragment;

import app.resources.R;

import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ColorRes;
import theme.ThemeColors;

import io.BaseActivity2;

import security.KeyEventHandler;

public class CreatePinActivity
        extends BaseActivity2
{
    /**
     * Written by CreatePinActivity_MembersInjector before onCreate reads them.
     */
    ViewModelProvider.Factory viewModelFactory;
    SecurityPolicy securityPolicy;
    LiveData<ThemeColors> themeData;
    ActionHandler themeHolder;
    KeyEventHandler keyHandler;
    private CreatePinViewModel viewModel;
    private ChartFragment binding;

    private void updateForState(CreatePinViewModel.CreatePinState createPinState) {
        if (createPinState != null) {
            switch (createPinState) {
                case FIRST_PIN:
                    switch (getPinMode()) {
                        case CREATE_NEW:
                            this.binding.titleText.setText(R.string.toolbar_cancel);
                            this.binding.hintText.setText(R.string.concourse_loading_activity);
                            // CREATE_NEW resets the hint color here and in SECOND_PIN, undoing the
                            // error color a PIN_NOT_EQUALS state may have set; CHANGE_PIN clears
                            // the hint instead, so its color does not matter.
                            this.binding.hintText.setTextColor(getResources().getColor(
                                  ColorRes.bg));
                            break;
                        case CHANGE_PIN:
                            this.binding.titleText.setText(R.string.cmp_recommend_desc);
                            this.binding.hintText.setText(null);

                            break;
                        default:
                            break;
                    }
                    break;
                case SECOND_PIN:
                    this.binding.titleText.setText(R.string.error_server_timeout);
                    switch (getPinMode()) {
                        case CREATE_NEW:
                            this.binding.hintText.setText(R.string.concourse_loading_activity);
                            this.binding.hintText.setTextColor(getResources().getColor(
                                  ColorRes.bg));
                            break;
                        case CHANGE_PIN:
                            this.binding.hintText.setText(null);
                            break;
                        default:
                            break;
                    }
                    break;
                // The title returns to each mode's first-step text, because the view model takes
                // the next entry as a new first PIN.
                case PIN_NOT_EQUALS:
                    switch (getPinMode()) {
                        case CREATE_NEW:
                            this.binding.titleText.setText(R.string.toolbar_cancel);
                            break;
                        case CHANGE_PIN:
                            this.binding.titleText.setText(R.string.cmp_recommend_desc);
                            break;
                        default:
                            break;
                    }
                    this.binding.hintText.setText(R.string.concourse_menu_activity);
                    this.binding.hintText.setTextColor(this.themeData.getValue().getErrorColor());
                    break;
                // PIN_CREATED lands here and changes no text; onStateChanged finishes the screen
                // instead.
                default:
                    break;
            }
        }
    }

    public static Intent createIntent(Context context, PinMode pinMode) {
        Intent intent = new Intent(context, CreatePinActivity.class);
        // The mode travels as its ordinal, and getPinMode maps it back through PinMode.values():
        // CHANGE_PIN is stored as 1 and read back as CHANGE_PIN.
        intent.putExtra("intentType", pinMode.ordinal());
        return intent;
    }

    private PinMode getPinMode() {
        // A missing extra reads as CREATE_NEW; a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        int intExtra = getIntent().getIntExtra("intentType", PinMode.CREATE_NEW.ordinal());
        return PinMode.values()[intExtra];
    }

    private void setupViewModel() {
        this.viewModel = new ViewModelProvider(this,
              this.viewModelFactory).get(CreatePinViewModel.class);
        // Runs on every creation, so a view model kept by ViewModelProvider from an earlier
        // instance still gets this mode's busy flag.
        this.viewModel.setBusy(getPinMode() == PinMode.CHANGE_PIN);
        this.viewModel.getStateLiveData().observe(this, this::onStateChanged);
        this.viewModel.getBusyState().observe(this, this::updateNextEnabled);
    }

    private void onStateChanged(final CreatePinViewModel.CreatePinState createPinState) {
        if (createPinState != null) {
            updateForState(createPinState);
            // Back is intercepted on the second step and after a mismatch, so it can return to the
            // first step. On the first step it is intercepted only while not busy, and there the
            // handler changes nothing. Example: FIRST_PIN in CHANGE_PIN mode with busy true leaves
            // Back to the platform.
            boolean b = createPinState == CreatePinViewModel.CreatePinState.SECOND_PIN || createPinState == CreatePinViewModel.CreatePinState.PIN_NOT_EQUALS;
            (this.backCallback).setEnabled(b || Boolean.FALSE.equals(
                  this.viewModel.getBusy().getValue()));
            switch (createPinState) {
                case PIN_CREATED:
                    setResult(-1);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void updateNextEnabled(Boolean bool) {
        CreatePinViewModel.CreatePinState createPinState = this.viewModel.getStateLiveData().getValue();
        // Repeats the rule in onStateChanged whenever busy changes; the two must stay in step.
        boolean b = createPinState == CreatePinViewModel.CreatePinState.SECOND_PIN || createPinState == CreatePinViewModel.CreatePinState.PIN_NOT_EQUALS;
        (this.backCallback).setEnabled(b || !bool);
    }

    private void onCancelClick(View view) {
        // 0 is RESULT_CANCELED.
        setResult(0);
        finish();
    }

    private void applyTheme(ThemeColors themeColors) {
        this.binding.indicator.setColors(themeColors.getIndicatorColors());
    }

    public static void launch(Context context, PinMode pinMode) {
        context.startActivity(createIntent(context, pinMode));
    }

    public static void launchForResult(Activity activity, PinMode pinMode, int i) {
        activity.startActivityForResult(createIntent(activity, pinMode), i);
    }

    public static void launchFromFragment(Fragment fragment, PinMode pinMode, int i) {
        fragment.startActivityForResult(createIntent(fragment.getContext(), pinMode), i);
    }

    public static void launchNewTask(Context context, PinMode pinMode) {
        Intent i = CreatePinActivity.createIntent(context, pinMode);
        i.addFlags(268435456); // new task
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModel();
        this.securityPolicy.applyToWindow(getWindow());
        // setupViewModel has already registered observers that write to binding, so they must not
        // fire before this line.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_create_pin);
        this.binding.setViewModel(this.viewModel);
        this.binding.setThemeData(this.themeData);
        this.binding.setLifecycleOwner(this);
        this.binding.keypad.setListener(this.viewModel);
        this.binding.cancelButton.setOnClickListener(this::onCancelClick);
        this.themeData.observe(this, this::applyTheme);
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Keys go to the key handler with the view model; its result is returned as is, and the
        // base onKeyDown is not called.
        return this.keyHandler.handleKeyEvent(keyEvent, this.viewModel);
    }

    /**
     * onStateChanged and updateNextEnabled set whether this is enabled; on the first step
     * resetToFirstPin returns false and changes nothing.
     */
    OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            CreatePinActivity.this.viewModel.resetToFirstPin();
        }
    };


    /**
     * Sent through the intent by ordinal, so getPinMode depends on the order of these constants.
     */
    public enum PinMode
    {
        CREATE_NEW,
        CHANGE_PIN
    }
}
