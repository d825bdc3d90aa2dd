/*
 * Uses a write-back action's redirection reauthenticate value, compared ignoring case, to decide
 * whether the action must wait for re-authentication. The value "required" marks a normal
 * re-authentication and "required-single-use" marks one that also refreshes the session. Failed
 * responses are classified into ReAuthResult values, and analytics events are sent.
 * reAuthInProgress is never changed in this class; while it is true, handleReauth does not refresh
 * again and no tap event is sent. Events go through the session's cacheComponent and are dropped
 * when it is null.
 */
package com.zennetec.mobilesky.utils

import app.servicenow.ServiceNowManager
import com.zennetec.sdk.analytics.AnalyticsEventTracker.EventKey.BUTTON_NAME
import com.zennetec.sdk.analytics.AnalyticsEventTracker.EventKey.DESCRIPTION
import com.zennetec.sdk.analytics.AnalyticsEventTracker.EventKey.RESPONSE
import com.zennetec.sdk.analytics.AnalyticsEventTracker.AnalyticsEvent.RE_AUTHENTICATION_ACTION_EXECUTED
import com.zennetec.sdk.analytics.AnalyticsEventTracker.AnalyticsEvent.RE_AUTHENTICATION_BUTTON_TAPPED
import com.zennetec.sdk.analytics.AnalyticsEventTracker.Outcome.FAILURE
import com.zennetec.sdk.analytics.AnalyticsEventTracker.Outcome.SUCCESS
import com.zennetec.sdk.rest.responces.AlertResponse
import retrofit2.HttpException
import java.util.HashMap

/**
 * Manages re-authentication workflows for single-use and regular tokens.
 *
 * @property serviceNow the [ServiceNowManager] used for re-authentication sessions.
 */

class ReauthHelper(private val serviceNow: ServiceNowManager) {
    var reAuthInProgress: Boolean = false
    var pendingAction: ActionManager.WriteBackAction? = null

    private fun isSingleUseReauth(writeBackAction: ActionManager.WriteBackAction): Boolean =
        "required-single-use".equals(writeBackAction.redirection?.reauthenticate, ignoreCase = true)

    fun requiresReauth(writeBackAction: ActionManager.WriteBackAction): Boolean =
        "required".equals(writeBackAction.redirection?.reauthenticate, ignoreCase = true) ||
            "required-single-use".equals(writeBackAction.redirection?.reauthenticate, ignoreCase = true)

    /**
     * Returns true when the action has to wait for a re-authentication; when the session
     * can't do it, the action gets the token directly and false is returned.
     */
    fun handleReauth(writeBackAction: ActionManager.WriteBackAction): Boolean =
        if (reAuthInProgress.not() && isSingleUseReauth(writeBackAction)) {
            serviceNow.refreshSession()
            true
        } else {
            // Also reached for single-use actions while reAuthInProgress is true; they then skip
            // the refresh and return true unless the branch below applies.
            val requiresReauth = requiresReauth(writeBackAction)
            if (requiresReauth && isOffline()) {
                // When the session is not offline capable, the instance name is stored as
                // reAuthToken and false lets the action proceed without waiting.
                writeBackAction.reAuthToken = serviceNow.getInstanceName()
                false
            }
            else {
                requiresReauth
            }
        }

    /**
     * Refreshes the session only for single-use actions; regular re-auth actions leave it
     * untouched.
     */
    fun invalidateSingleUseToken(writeBackAction: ActionManager.WriteBackAction) {
        if (isSingleUseReauth(writeBackAction)) {
            serviceNow.refreshSession()
        }
    }

    /**
     * Only HTTP 400 with a non-empty Reauth-Status-Code header counts as a re-auth failure. "-4"
     * means user mismatch and any other value, e.g. "-2", gives RE_AUTH_FAILED. Every other error,
     * including a 400 without that header, is ACTION_FAILED.
     */
    fun classifyError(error: Throwable): ReAuthResult {
        if (error is HttpException && error.code() == 400) {
            val responseHeader = error.response()?.headers()?.get("Reauth-Status-Code")
            if (responseHeader.isNullOrEmpty().not()) {
                return when (responseHeader) {
                    "-4" -> ReAuthResult.RE_AUTH_FAILED_USER_MISMATCH
                    else -> ReAuthResult.RE_AUTH_FAILED
                }
            }
        }
        return ReAuthResult.ACTION_FAILED
    }

    private fun isOffline(): Boolean = !serviceNow.isOfflineCapable()

    /**
     * Tracks the start of a re-authentication attempt.
     *
     * @param writeBackAction The action being re-authenticated.
     */
    fun trackReauthButtonTapped(writeBackAction: ActionManager.WriteBackAction) {
        // Records the tap only when no re-authentication is already running and the action
        // actually requires one.
        if (!reAuthInProgress && requiresReauth(writeBackAction)) {
            val analyticsAttributes = HashMap<String, String?>().apply {
                this[BUTTON_NAME.keyString] = writeBackAction.redirection.title
            }
            val eventName: String = RE_AUTHENTICATION_BUTTON_TAPPED.eventString

            serviceNow.cacheComponent?.queueOrTrackEvent(eventName, analyticsAttributes)
        }
    }

    /**
     * Tracks successful completion of a re-authentication.
     *
     * @param writeBackAction The action for which reauth was performed.
     * @param alertResponse The response containing the reauth result.
     */

    fun trackReauthSuccess(writeBackAction: ActionManager.WriteBackAction, alertResponse: AlertResponse) {
        if (requiresReauth(writeBackAction)) {
            // Uses the first alert's body, or an empty description when there are no alerts.
            val exceptionDescription: String = alertResponse.alerts?.getOrNull(0)?.body ?: ""

            val analyticsAttributes = HashMap<String, String?>().apply {
                this[BUTTON_NAME.keyString] = writeBackAction.redirection.title
                this[RESPONSE.keyString] = SUCCESS.value
                this[DESCRIPTION.keyString] = exceptionDescription
            }
            val eventName: String = RE_AUTHENTICATION_ACTION_EXECUTED.eventString

            serviceNow.cacheComponent?.queueOrTrackEvent(eventName, analyticsAttributes)
        }
    }

    /**
     * Tracks failure of a re-authentication.
     *
     * @param writeBackAction The action for which reauth was attempted.
     * @param errorDescription Description of the error.
     */
    fun trackReauthFailure(writeBackAction: ActionManager.WriteBackAction, errorDescription: String) {
        // Nothing is recorded for actions that need no re-authentication.
        if (requiresReauth(writeBackAction)) {
            val analyticsAttributes = HashMap<String, String?>().apply {
                this[BUTTON_NAME.keyString] = writeBackAction.redirection.title
                this[RESPONSE.keyString] = FAILURE.value
                this[DESCRIPTION.keyString] = errorDescription
            }
            val eventName: String = RE_AUTHENTICATION_ACTION_EXECUTED.eventString

            serviceNow.cacheComponent?.queueOrTrackEvent(eventName, analyticsAttributes)
        }
    }
}
