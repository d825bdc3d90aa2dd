/*
 * Holds back a parsed document until location permission exists, when its parameter template
 * contains a GPS variable. loadDocument returns a Single that succeeds at once when access is
 * already granted or no GPS variable is present. Otherwise it stores the emitter with the document
 * and posts a permission event. A later resolvePendingRequest delivers the stored document and
 * cancelPendingRequest fails it; only one request is held at a time.
 */
package app.report.documents

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.VariableType
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.core.SingleEmitter as w
import livedata.LiveEvent
import app.util.LocationHelper

class GpsDocumentGate(
    private val locationUtils: LocationHelper
) {
    private val permissionRequests = LiveEvent<Unit>()
    val permissionEvents: LiveEvent<Unit> = permissionRequests
    /**
     * The waiting emitter and its document; null when no request is pending.
     */
    private var pendingRequest: Pair<w<FullDocumentNetworkModel>?, FullDocumentNetworkModel>? = null

    /**
     * Clears the pending request before emitting, and skips the emission when the subscriber has
     * already disposed.
     */
    fun resolvePendingRequest() {
        pendingRequest?.let {
            it.first?.let { emitter ->
                if (it.second != null) {
                    pendingRequest = null
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(it.second)
                    }
                }
            }
        }
    }

    /**
     * Fails the waiting subscriber and clears the request; with nothing pending it does nothing.
     */
    fun cancelPendingRequest() {
        pendingRequest?.first?.onError(Throwable("Leftover permission request on clear"))
        pendingRequest = null
    }

    fun loadDocument(parsedDocument: FullDocumentNetworkModel): v<FullDocumentNetworkModel> {
        return v.create { emitter ->
            // Shortcut in case of permissions being already granted.
            if (locationUtils.hasLocationAccess) {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(parsedDocument)
                }

                return@create
            }

            // A null content, a template that is not a parameter template, or null variables all
            // count as having no GPS variable.
            var permissionRequired = false
            (parsedDocument.content?.template as? ParameterTemplateModel)?.variables?.let {
                for (parameter in it) {
                    // A GPS variable needs the location permission first.
                    if (parameter?.type == VariableType.GPS) {
                        permissionRequired = true
                        break
                    }
                }
            }

            if (permissionRequired) {
                // A newer request replaces an older one, and the older subscriber receives an
                // error if it is still subscribed.
                if (pendingRequest != null) {
                    pendingRequest?.first?.tryOnError(Throwable("Leftover emitter!"))
                }
                pendingRequest = emitter to parsedDocument

                // Ask observers to request the permission; the emitter is resolved or cancelled later.
                permissionRequests.postValue(Unit)
                return@create
            }

            // No GPS in template. Just move along.
            if (!emitter.isDisposed) {
                emitter.onSuccess(parsedDocument)
            }
        }
    }
}
