/*
 * Shows the geolocation settings screen: a master tracking switch plus two tracking-type rows,
 * each with a radio button, all wired to a LocationViewModel that makes the actual state changes.
 * onCreate needs the injected fields to be set before it runs. It then builds the view model,
 * applies the security policy to the window, inflates the layout through data binding and attaches
 * listeners. Taps on a row flip the switch or a radio, and their change listeners forward to the
 * view model; permission results, activity results and the time picker also route back to it.
 * Accessibility delegates rebuild each row's spoken text, role and click action from the current
 * view state every time a node is queried.
 */
package com.zennetec.mobilesky.ui.location;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.accessibility4.AccessibilityUtils;
import app.emptystate.PinAwareActivity;
import app.databinding.ActivityGeolocationSettingsBinding;
import geolocation.GeolocationTimeDialog;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;

import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.properties.ServerProperties;

import theme.ActionHandler;
import theme.ThemeColors;

public class GeolocationSettingsActivity extends PinAwareActivity implements TimePickerDialog.OnTimeSetListener {

    /**
     * Must be set before onCreate, which uses it right away to obtain the LocationViewModel scoped
     * to this activity.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Read in onCreate before the layout is inflated, so it must already be set at that point.
     */
    SecurityPolicy securityPolicy;

    ActionHandler helper;

    /**
     * Handed straight to the binding; only the layout reads it.
     */
    LiveData<ThemeColors> uiState;

    LiveData<Boolean> isEnabled;

    protected ActivityGeolocationSettingsBinding binding;
    /**
     * Assigned in onCreate; every listener and accessibility delegate below reads it, so none of
     * them may run before onCreate.
     */
    private LocationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained before the binding because setViewModel and setupListeners
        // both need it; ViewModelProvider returns the same instance to this activity across
        // configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LocationViewModel.class);
        securityPolicy.applyToWindow(getWindow());
        binding = DataBindingUtil.setContentView(this, ResourceIdsPrimary.geolocationSettings);
        binding.setUiState(uiState);
        binding.setIsEnabled(isEnabled);
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        setupToolbar();
        setupListeners();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbarTitle.setText(ResourceIds.geolocation);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The up arrow is handled in onOptionsItemSelected as a back press.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupListeners() {
        // Each new remaining-time string replaces the delegate on remainingTimeView, so the spoken
        // text always follows the latest value.
        viewModel.getRemainingTimeText().observe(this, this::bindLocationSummary);

        // setup accessibility delegate so the main location row is treated like a button
        ViewCompat.setAccessibilityDelegate(binding.locationRow, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Role and checked state are read when the node is queried, so they follow the
                // switch without the delegate being re-installed.
                info.setRoleDescription(Button.class.getSimpleName());
                info.setStateDescription(binding.locationSwitch.isChecked() ? getString(ResourceIds.accessibility_switch_checked) : getString(ResourceIds.accessibility_switch_unchecked));
                // Reads as the geolocation title followed by the current summary, e.g.
                // "<geolocation>, <summary text>".
                info.setText(String.format("%s, %s", getString(ResourceIds.geolocation), binding.locationSummary.getText()));
                // Reuses the standard click id but gives it the settings label, so the screen
                // reader names the action.
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.getId(), getString(ResourceIds.settings)));
            }
        });

        // A tap anywhere on the row flips the switch, which in turn fires onLocationSwitchToggled.
        binding.locationRow.setOnClickListener(this::onToggleSwitchClicked);

        // setup accessibility for the tracking type rows
        setupAccessibility(binding.actionBasedRow, false);
        binding.actionBasedRow.setOnClickListener(this::onActionBasedClicked);
        setupAccessibility(binding.manualRow, true);
        binding.manualRow.setOnClickListener(this::onManualClicked);

        binding.remainingTimeView.setOnClickListener(this::onTrackingHelpClicked);

        // The radios are set from the view model before their change listeners are attached below;
        // attaching the listeners first would run onTrackingTypeSelected on every open, clearing
        // or restarting the tracking session.
        ServerProperties.TrackingType trackingType = viewModel.getCurrentTrackingType();
        binding.actionBasedRadio.setChecked(trackingType == ServerProperties.TrackingType.ActionBased);
        binding.manualRadio.setChecked(trackingType == ServerProperties.TrackingType.Manual);

        binding.actionBasedRadio.setOnCheckedChangeListener(this::onActionBasedToggled);
        binding.manualRadio.setOnCheckedChangeListener(this::onManualToggled);

        // setup main location enable switch
        binding.locationSwitch.setChecked(viewModel.getTrackingEnabled().isTrue());
        // Attached after the initial setChecked for the same reason, so opening the screen does
        // not call onTrackingToggled.
        binding.locationSwitch.setOnCheckedChangeListener(this::onLocationSwitchToggled);
    }

    private void bindLocationSummary(String str) {

        // The delegate captures str, so the text reads e.g. "<manual mode title>, <str>" until the
        // next emission replaces it.
        ViewCompat.setAccessibilityDelegate(binding.remainingTimeView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setRoleDescription(Button.class.getSimpleName());
                info.setText(String.format("%s, %s", getString(ResourceIds.geolocation_manual_mode_title), str));
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            }
        });


    }

    private void onToggleSwitchClicked(View view) {
        // setChecked fires onLocationSwitchToggled, so the view model is updated before the
        // announcement is built from the new checked state.
        binding.locationSwitch.setChecked(!binding.locationSwitch.isChecked());
        String text = binding.locationSwitch.isChecked() ? getString(ResourceIds.accessibility_switch_checked) : getString(ResourceIds.accessibility_switch_unchecked);
        AccessibilityUtils.announce(binding.getRoot().getContext(), text);
    }

    private void onActionBasedClicked(View view) {
        // only respond when the row's radio button is not checked yet
        if (!binding.actionBasedRadio.isChecked()) {
            CompoundButton button = binding.actionBasedRadio;
            // Inside the guard the radio is unchecked, so this always checks it; its change
            // listener then calls onActionBasedToggled.
            button.setChecked(!button.isChecked());
            // The announcement is made only when tracking is both allowed and active, matching
            // setupAccessibility, which makes the row non-clickable otherwise.
            if (viewModel.isTrackingEnabled()) {
                String state = binding.actionBasedRadio.isChecked() ? getString(ResourceIds.accessibility_radio_checked) : getString(ResourceIds.accessibility_radio_unchecked);
                AccessibilityUtils.announce(binding.getRoot().getContext(), state);
            }
        }
    }

    private void onManualClicked(View view) {
        // only respond when the row's radio button is not checked yet
        if (!binding.manualRadio.isChecked()) {
            CompoundButton button = binding.manualRadio;
            // Always checks the radio here, which triggers onManualToggled through its change
            // listener.
            button.setChecked(!button.isChecked());
            if (viewModel.isTrackingEnabled()) {
                String state = binding.manualRadio.isChecked() ? getString(ResourceIds.accessibility_radio_checked) : getString(ResourceIds.accessibility_radio_unchecked);
                AccessibilityUtils.announce(binding.getRoot().getContext(), state);
            }
        }
    }

    private void onTrackingHelpClicked(View view) {
        // The time dialog is not shown while the manual row holds accessibility focus.
        if (!binding.manualRow.isAccessibilityFocused()) {
            new GeolocationTimeDialog().show(getSupportFragmentManager(), GeolocationTimeDialog.class.getSimpleName());
        }
    }

    private void onActionBasedToggled(CompoundButton button, boolean isChecked) {
        timber.log.Timber.d("Geolocation onActionBasedTrackingRadioButtonToggled: %s", isChecked);

        // Only a check selects a type; an uncheck event is logged and otherwise ignored.
        if (isChecked) {
            viewModel.onTrackingTypeSelected(ServerProperties.TrackingType.ActionBased);
        }
    }

    private void onLocationSwitchToggled(CompoundButton button, boolean isChecked) {
        timber.log.Timber.d("Geolocation onLocationTrackingSwitchToggled: %s", isChecked);
        // The activity is passed along so the view model can start a permission request from it.
        viewModel.onTrackingToggled(this, isChecked);
    }

    private void onManualToggled(CompoundButton button, boolean isChecked) {
        timber.log.Timber.d("Geolocation onManualTrackingSwitchToggled: %s", isChecked);

        if (isChecked) {
            viewModel.onTrackingTypeSelected(ServerProperties.TrackingType.Manual);
        }
    }

    /**
     * Installs a delegate that rebuilds a row's spoken text and clickability on every query;
     * isManualType picks either the manual views and strings or the action-based ones.
     */
    private void setupAccessibility(View view, boolean isManualType) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                String str;

                // tracking is not allowed by configuration or not active
                if (!viewModel.isTrackingEnabled()) {
                    str = isManualType ? String.format("%s, %s, %s", getString(ResourceIds.manual), binding.remainingTimeView.getText(), getString(ResourceIds.geolocation_manual_explanation)) : String.format("%s, %s, %s", getString(ResourceIds.geolocation_action_based), binding.actionBasedSummary.getText(), getString(ResourceIds.geolocation_action_based_description));
                    info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                    info.setClickable(false);
                } else {
                    info.setRoleDescription(Button.class.getSimpleName());
                    boolean isChecked = isManualType ? binding.manualRadio.isChecked() : binding.actionBasedRadio.isChecked();
                    String checked = isChecked ? getString(ResourceIds.accessibility_radio_checked) : getString(ResourceIds.accessibility_radio_unchecked);
                    // A row that is already checked gets no click action, matching onManualClicked
                    // and onActionBasedClicked, which ignore taps on a checked row.
                    if (isChecked) {
                        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                        info.setClickable(false);
                    } else {
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                    }
                    info.setStateDescription(checked);
                    // Yields e.g. "<mode title>, <remaining time>, <explanation>"; the manual row
                    // uses the mode title here instead of the plain manual label used above.
                    str = isManualType ? String.format("%s, %s, %s", getString(ResourceIds.geolocation_manual_mode_title), binding.remainingTimeView.getText(), getString(ResourceIds.geolocation_manual_explanation)) : String.format("%s, %s, %s", getString(ResourceIds.geolocation_action_based), binding.actionBasedSummary.getText(), getString(ResourceIds.geolocation_action_based_description));

                }
                info.setText(str);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are not inspected; the view model checks the
        // permissions again itself.
        viewModel.onPermissionResult(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 5925 leads to a permission re-check; any other result stops after
        // super.
        if (requestCode == 5925) {
            viewModel.onPermissionResult(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The toolbar's up arrow acts as back navigation.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only the hour is passed on; onTimeSet multiplies it by 60 before storing it, so picking
        // 2:30 stores 120 and the minute is dropped.
        viewModel.onTimeSet(hourOfDay);
    }
}
