/*
 * Declares two refresh entry points: a stale refresh that runs a supplied action and emits one
 * outcome, and a document refresh that may complete without any outcome.
 */
package pelrarix

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import refreshmodel.RefreshOutcome

interface DocumentRefresher {
    /**
     * Runs the provided [legacyRefreshAction] and emits the outcome
     * of the refresh.
     */
    fun refreshStale(
        legacyRefreshAction: () -> Unit
    ): Single<RefreshOutcome>

    /**
     * In the default implementation, lastSelectedItemPosition selects a whole-document or
     * single-group refresh, and updateMessage comes back as the outcome's pill text.
     */
    fun refreshDocument(
        groupId: String?,
        documentId: String,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        serverParamValues: List<ServerParamValue<*>>?,
        requestContext: String?,
        paramValuesForFilter: List<ParamValue<*>>?,
        lastSelectedItemPosition: Int,
        updateMessage: String
    ): Maybe<RefreshOutcome>
}
