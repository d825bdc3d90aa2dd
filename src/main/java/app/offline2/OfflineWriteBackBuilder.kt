/*
 * Packs stored write-back actions into one batch body for posting. Each action's body has its
 * images encoded to base64 and gets sync parameters, and then all bodies go into a
 * PostOfflineWriteBackActionsBody in their input order.
 */
package app.offline2

import app.accessibility4.ImageAttachmentEncoder
import app.accessibility4.UuidUtils
import entities.OfflineWriteBackActionEntity as OfflineWriteBackActionRequest
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import java.util.UUID
import io.reactivex.rxjava3.core.Single

class OfflineWriteBackBuilder(
    private val offlineImageParamHelper: ImageAttachmentEncoder
) {
    fun createBatch(
        offlineWriteBackActionRequests: List<OfflineWriteBackActionRequest>
    ): Single<PostOfflineWriteBackActionsBody> {
        // defer creates a new sync id for each subscription and changes the bodies at that point,
        // not when createBatch is called.
        return Single.defer {
            // Sync id shared by all write-backs of this batch
            val offlineSyncId = UuidUtils.toIdString(UUID.randomUUID())
            val writeBacks = offlineWriteBackActionRequests.mapIndexed { index, request ->
                with(request.body) {
                    offlineImageParamHelper.encodeImagesToBase64(this)
                    addOfflineSyncParams(this, offlineSyncId, index)
                    this
                }
            }

            Single.just(
                PostOfflineWriteBackActionsBody(
                    writeBacks
                )
            )
        }
    }

    private fun addOfflineSyncParams(body: PostWriteBackActionBody, syncId: String, index: Int) {
        // A body with no parameterData or variableValues gets no sync parameters but is still
        // sent.
        body.parameterData?.variableValues?.apply {
            this["offlineSyncId"] = syncId
            // The order is 1-based, so the third request, at index 2, gets offlineSyncOrder 3.
            this["offlineSyncOrder"] = index + 1
            this["isOffline"] = true
        }
    }
}
