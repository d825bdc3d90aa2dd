package com.zennetec.sdk.offline;

import app.offline2.OutboxItemState;

import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.Collections;
import java.util.Date;
import java.util.List;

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

    /**
     * The body it is sent with (its result context reopens a params form).
     */
    PostWriteBackActionBody getPayload();

    /**
     * The id of the action whose cached metadata reopens its params form (the outbox keeps
     * none, so a params form is not reopened from it).
     */
    default String getId() {
        return null;
    }

    /**
     * The param values it was saved with (kept as JSON, which no ParamValue deserializer in
     * the tree reads).
     */
    default List<ParamValue<?>> getValues() {
        return Collections.emptyList();
    }
}
