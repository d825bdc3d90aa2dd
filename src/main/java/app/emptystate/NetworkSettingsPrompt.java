/*
 * Shows a themed warning snackbar for a failed network load, with an action that opens the system
 * wireless settings. Tapping the action goes through openSettingsFromSnackbar to
 * openWirelessSettings. That method starts the settings screen if an activity resolves and
 * otherwise shows an error snackbar on the same view. The theme provider is queried each time a
 * snackbar is built.
 */
package app.emptystate;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.utils.CustomSnackbar;

import app.R;
import theme.ThemeColors;
import app.ui.common.Severity;

import javax.inject.Inject;
import javax.inject.Provider;

public class NetworkSettingsPrompt {
    private final Provider<ThemeColors> configProvider;

    @Inject
    public NetworkSettingsPrompt(Provider<ThemeColors> configProvider) {
        this.configProvider = configProvider;
    }

    public void showNetworkWarning(View view) {
        // With no view there is nothing to anchor the snackbar to, so the call does nothing.
        if (view == null) {
            return;
        }

        CustomSnackbar.makeWithResId(R.string.error_network_failed, Severity.WARNING, this.configProvider.get())
                .withActionResId(R.string.skynow_applicantng_settings, sb -> openSettingsFromSnackbar(view, sb))
                .showOnView(view);
    }

    /**
     * Called when a pull to refresh ends without loading (no network): the warning shows.
     */
    public void onRefreshComplete(View view) {
        showNetworkWarning(view);
    }

    private void openSettingsFromSnackbar(View view, Snackbar sb) {
        openWirelessSettings(view);
    }

    private void openWirelessSettings(View view) {
        // Open Wireless settings
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        PackageManager manager = view.getContext().getPackageManager();
        // A device may have no activity for ACTION_WIRELESS_SETTINGS; checking resolveActivity
        // first avoids the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(manager) != null) {
            view.getContext().startActivity(intent);
        } else {
            CustomSnackbar.makeWithResId(R.string.open_wireless_settings_failure_message, Severity.ERROR, this.configProvider.get()).showOnView(view);
        }
    }
}
