package com.zennetec.sdk.offline;

import app.offline2.OutboxItemState;

import java.util.Date;

/**
 * An entry of the outbox as its list shows it: when it was done offline, its sync state and the
 * error the instance answered with. Retry-pending items were sent and are waiting to be sent again.
 */
public interface OutboxItem {
    Date getCreatedDate();

    String getIdentifier();

    OutboxItemState getState();

    String getErrorMessage();

    boolean isRetryPending();
}
