package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.offline2.OutboxItemState;
import com.zennetec.sdk.offline.OutboxItem;
import com.google.gson.Gson;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Date;
import java.util.List;

/**
 * A write-back action done offline, kept in the outbox until it is synced. The parameter values,
 * the redirection and the parameter screen are kept as the JSON they were saved with.
 */
@Entity(tableName = "OfflineWriteBackActions")
public class OfflineWriteBackActionEntity implements OutboxItem {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @NonNull
    public PostWriteBackActionBody body;

    @NonNull
    public Date createdDate;

    @NonNull
    public OutboxItemState syncStatus;

    public String actionName;

    public String errorMessage;

    public String paramValueList;

    public String redirection;

    public String parameterMetaData;

    public OfflineWriteBackActionEntity(@NonNull PostWriteBackActionBody body, @NonNull Date createdDate,
                                        @NonNull OutboxItemState syncStatus, String actionName) {
        this.body = body;
        this.createdDate = createdDate;
        this.syncStatus = syncStatus;
        this.actionName = actionName;
    }

    /** An action for the outbox; its parameter values, redirection and parameter screen (each optional) kept as JSON. */
    public static OfflineWriteBackActionEntity create(@NonNull PostWriteBackActionBody body, @NonNull Date createdDate,
            @NonNull OutboxItemState syncStatus, String actionName, List<? extends ParamValue<?>> paramValues,
            Redirection redirection, FullDocumentNetworkModel parameterMetaData) {
        OfflineWriteBackActionEntity entity = new OfflineWriteBackActionEntity(body, createdDate, syncStatus, actionName);
        Gson gson = new Gson();
        entity.paramValueList = paramValues == null ? null : gson.toJson(paramValues);
        entity.redirection = redirection == null ? null : gson.toJson(redirection);
        entity.parameterMetaData = parameterMetaData == null ? null : gson.toJson(parameterMetaData);
        return entity;
    }

    @NonNull
    public PostWriteBackActionBody getBody() {
        return body;
    }

    @NonNull
    @Override
    public PostWriteBackActionBody getPayload() {
        return body;
    }

    @NonNull
    @Override
    public Date getCreatedDate() {
        return createdDate;
    }

    /** The outbox row's id. */
    @Override
    public String getIdentifier() {
        return String.valueOf(id);
    }

    @NonNull
    @Override
    public OutboxItemState getState() {
        return syncStatus;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    /** Not synced yet, but a send was tried and failed (its error is kept). */
    @Override
    public boolean isRetryPending() {
        return syncStatus == OutboxItemState.NOT_SYNCED && errorMessage != null;
    }

    /** Saved from a parameter screen (its metadata is kept to reopen it). */
    public boolean isParameterAction() {
        return parameterMetaData != null;
    }

    /** Saved from a params form (its parameter values are kept to reopen it). */
    public boolean isParamsAction() {
        return paramValueList != null;
    }
}
