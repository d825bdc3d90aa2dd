/*
 * Holds thirteen values fixed at construction and, on each invoke(), passes them unchanged and in
 * the same order to the static ActionManager.dispatchRedirectionFrom, returning whatever it
 * returns. Implementing Kotlin's Function0 lets this object stand in wherever a no-argument Kotlin
 * function is expected, so the dispatch can be handed around and run later.
 */
package com.zennetec.mobilesky.utils;

import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.List;

import kotlin.jvm.functions.Function0;
import callbacks.ActionCallback;

public final class ActionInvoker implements Function0 {
    public final ActionManager actionManager;
    public final Redirection redirection;
    public final String tableName;
    public final String sysId;
    public final String viewName;
    public final ActionCallback lifecycle;
    /**
     * Raw List, so no element type is enforced here; dispatchRedirectionFrom receives it as given.
     */
    public final List items;
    public final ParameterData parameterData;
    public final boolean enabled;
    public final ParameterDocumentProperties documentProperties;
    public final String query;
    public final LocationTracking locationTracking;
    public final String source;

    /**
     * Stores every argument as is, with no null or consistency checks, so any null passed here
     * reaches dispatchRedirectionFrom.
     */
    public ActionInvoker(ActionManager actionManager, Redirection redirection, String tableName, String sysId,
                         String viewName, ActionCallback lifecycle, List items, ParameterData parameterData,
                         boolean enabled, ParameterDocumentProperties documentProperties, String query,
                         LocationTracking locationTracking, String source) {
        this.actionManager = actionManager;
        this.redirection = redirection;
        this.tableName = tableName;
        this.sysId = sysId;
        this.viewName = viewName;
        this.lifecycle = lifecycle;
        this.items = items;
        this.parameterData = parameterData;
        this.enabled = enabled;
        this.documentProperties = documentProperties;
        this.query = query;
        this.locationTracking = locationTracking;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Runs the dispatch again on every call, with nothing cached between calls, so invoking
        // twice dispatches twice with identical arguments.
        return ActionManager.dispatchRedirectionFrom(this.actionManager, this.redirection, this.tableName, this.sysId, this.viewName, this.lifecycle, this.items, this.parameterData, this.enabled, this.documentProperties, this.query, this.locationTracking, this.source);
    }
}
