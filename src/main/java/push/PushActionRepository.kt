/*
 * Sends a push notification action to the server through the REST client. The request runs on the
 * IO scheduler, and the alert response is delivered on the Android main thread.
 */
package push

import app.servicenow.RestClient
import com.zennetec.sdk.rest.bodies.ContextRecord
import com.zennetec.sdk.rest.responces.AlertResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PushActionRepository(private val restClient: RestClient) {

    fun sendPushAction(
            pushId: String?,
            pushActionId: String?,
            documentId: String?,
            contextRecord: ContextRecord?,
            responseText: String?
    ): Single<AlertResponse> {
        return restClient.performAlertAction(pushId, pushActionId, documentId, contextRecord, responseText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
