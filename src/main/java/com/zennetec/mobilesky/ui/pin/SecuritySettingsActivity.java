/*
 * Screen for turning the PIN on or off and changing it, driven by PinViewModel and data binding.
 * The injected fields must be set before onCreate, which applies the security policy to the
 * window, builds the view model and binds theme and PIN state. The toggle disables a set PIN at
 * once but enables only after CreatePinActivity returns OK. Changing first asks for the current
 * PIN when a lock is active, and results are matched on three request codes.
 */
package com.zennetec.mobilesky.ui.pin;

import app.emptystate.PinAwareActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentPinBinding;

import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.SecurityPolicy;

import theme.ThemeColors;
import theme.ActionHandler;

import app.ui.common.Severity;

import resources.LayoutIds;
import resources.StringIds;

public class SecuritySettingsActivity extends PinAwareActivity {

  /**
   * Request codes for the confirmed change, the change awaiting the current-PIN check, and
   * enabling.
   */
  private static final int REQ_CHANGE_CONFIRMED = 333;
  private static final int REQ_CHANGE = 444;
  private static final int REQ_ENABLE = 555;

  ViewModelProvider.Factory viewModelFactory;
  SecurityPolicy securityPolicy;
  LiveData<ThemeColors> themeLiveData;
  LiveData<Boolean> pinEnabledLiveData;
  ActionHandler bindingHandler;
  private PinViewModel viewModel;


  private FragmentPinBinding binding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    securityPolicy.applyToWindow(getWindow());
    viewModel = new ViewModelProvider(this, viewModelFactory).get(PinViewModel.class);
    binding = DataBindingUtil.setContentView(this, LayoutIds.fragment_pin);
    binding.setViewModel(viewModel);
    binding.setThemeColors(themeLiveData);
    binding.setPinEnabled(pinEnabledLiveData);
    // The lifecycle owner lets the bound LiveData refresh the layout while the activity is active.
    binding.setLifecycleOwner(this);
    binding.pinSwitch.setOnClickListener(((view) -> onPinToggleClick(view)));

    binding.changePinButton.setOnClickListener(view -> onChangePinClick(view));
    setupToolbar();
  }

  private void onPinToggleClick(View view) {
    // Branches on the user switch, not on whether a PIN is stored.
    boolean pinEnabled = viewModel.isPinSet();
    if (pinEnabled) {
      viewModel.disablePin();
    } else {
      CreatePinActivity.launchForResult(this, CreatePinActivity.PinMode.CHANGE_PIN, REQ_ENABLE);
    }
  }

  private void onChangePinClick(View view) {
    // True only when a PIN is stored and policy or the user requires it; otherwise the user goes
    // straight to choosing a new PIN.
    boolean requirePin = viewModel.isPinEnabledByUser();
    if (requirePin) {
      // Passes false as the second argument, whereas PinManager.launchAuthPin passes true.
      AuthPinActivity.launchForResult(this, false , REQ_CHANGE);
    } else {
      startChangePin();
    }
  }

  private void startChangePin() {
    CreatePinActivity.launchForResult(this, CreatePinActivity.PinMode.CHANGE_PIN, REQ_CHANGE_CONFIRMED);
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbarLayout.toolbar);
    binding.toolbarLayout.toolbarTitle.setText(StringIds.settings_security_pin);

    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void showSuccessMessage(int messageResId) {
    // Requires the theme stream to hold a value when a result arrives.
    CustomSnackbar.makeWithResId(messageResId, Severity.SUCCESS, themeLiveData.getValue())
        .showOnView(binding.getRoot());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A successful change passes through both codes: REQ_CHANGE (444) chains into startChangePin,
    // which returns on REQ_CHANGE_CONFIRMED (333). Only REQ_ENABLE and unknown codes reach the
    // superclass.
    switch (requestCode) {
      case REQ_CHANGE: {
        if (resultCode == RESULT_OK) {
          startChangePin();
        }
        break;
      }

      case REQ_CHANGE_CONFIRMED: {
        if (resultCode == RESULT_OK) {
          showSuccessMessage(StringIds.messages_pin_enable_success);
        }
        break;
      }

      case REQ_ENABLE: {
        if (resultCode == RESULT_OK) {
          // The user switch is stored only after a PIN was created successfully.
          viewModel.enablePin();
        }
      }
      // falls through to the default handling
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
