/*
 * Value passed through the sync LiveEvent: a fixed status plus, depending on the constructor used,
 * either the alert list or the error, with the other left null.
 */
package com.zennetec.mobilesky.ui.offline;

import com.zennetec.sdk.rest.models.actions.AlertModel;

import java.util.List;

public class SyncResult {
    public final Status status;
    public List<AlertModel> alerts;

    /**
     * Package-private, so only code in this package can read the failure cause.
     */
    Throwable error;

    public SyncResult(Status status) {
        this.status = status;
    }

    public SyncResult(Status status, Throwable error) {
        this.status = status;
        this.error = error;
    }

    public SyncResult(Status status, List<AlertModel> alertModels) {
        this.status = status;
        this.alerts = alertModels;
    }

    public enum Status {SUCCESS, ERROR, REQUEST_FAILED, ALERT}
}
