/*
 * Gets the notification badge count off the main thread by posting a badge-count state to the
 * server. It returns null for API versions outside the Utah/Vancouver group, and 0 when the
 * response has no count.
 */
package push

import app.servicenow.ReleaseCodename
import app.servicenow.RestClient
import com.zennetec.sdk.rest.models.notifications.BadgeCountStateBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class NotificationCountRepository(
    val restClient: RestClient,
    val apiVersion: ReleaseCodename
) {

    suspend fun getBadgeCount(appId: String?, token: String?): Int? {
        return withContext(Dispatchers.IO) {
            if (!apiVersion.isUtahOrVancouverGroup()) {
                return@withContext null
            }

            val badgeCountState = BadgeCountStateBody(token, false)
            val badgeCountStateResponse = restClient.updateNotificationBadgeCount(appId, badgeCountState).await()
            return@withContext badgeCountStateResponse.badgeCount ?: 0
        }
    }

}
