/*
 * Abstract retained dialog base for the offline sync UI, with a Host interface through which the
 * dialog reads sync results and drives the progress, alert, result and syncing-state display.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.BaseThemedDialog;

import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.List;

import livedata.LiveEvent;

public abstract class OfflineSyncFragment extends BaseThemedDialog
{
    OfflineSyncFragment() {
        // Keeps the fragment instance across activity recreation.
        setRetainInstance(true);
    }

    public interface Host {
        LiveEvent<SyncResult> getSyncResults();

        void showProgress(AppCompatActivity activity);

        void showSyncFailed();

        void showSyncComplete();

        void showAlerts(AppCompatActivity activity, List<AlertModel> alertModels);

        void showResult(AppCompatActivity activity, SyncResult result);

        void setSyncing(boolean syncing);

        void dismissDialog();

        void hideProgress();
    }
}
