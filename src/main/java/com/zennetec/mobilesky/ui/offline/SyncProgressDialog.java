package com.zennetec.mobilesky.ui.offline;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.resources2.StringResourceIds;

/**
 * Shown while the outbox syncs. The first result of the host's sync results ends it: the host
 * hides its progress and shows the result (completed through showProgress, which the outbox shows as
 * its synced message; the instance's alerts, or the failure). The host's showSyncComplete starts a sync.
 */
public class SyncProgressDialog extends OfflineSyncFragment {
    private final Host host;
    private final AppCompatActivity activity;

    SyncProgressDialog(Host host, AppCompatActivity activity) {
        this.host = host;
        this.activity = activity;
        setDialogArguments(null, activity.getString(StringResourceIds.sync_progress_message), null, null,
                StringResourceIds.dialogStyleDefault);
        setCancelable(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host.getSyncResults().observe(this, this::onSyncResult);
    }

    private void onSyncResult(SyncResult result) {
        host.hideProgress();
        host.dismissDialog();
        dismissAllowingStateLoss();
        switch (result.status) {
            case SUCCESS:
                host.showProgress(activity);
                break;
            case ALERT:
                host.showAlerts(activity, result.alerts);
                break;
            default:
                host.showResult(activity, result);
                break;
        }
    }
}
