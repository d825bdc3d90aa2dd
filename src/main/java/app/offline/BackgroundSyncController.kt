/*
 * Contract for starting a background offline sync of a request type and for cancelling it.
 */
package app.offline

import com.zennetec.sdk.offline.OfflineCacheRequestType

interface BackgroundSyncController {
    fun startBackgroundSync(requestType : OfflineCacheRequestType)
    fun cancelBackgroundSync(isCancelRequested : Boolean)
}
