/*
 * Turns Firebase push messages into virtual agent launch results and forwards token registration
 * calls to a NowPushRegistration. Every public call runs on the IO dispatcher. handlePush reads
 * the message data map, parses the optional aps JSON with a Moshi adapter built once in the
 * constructor, and builds a PushResult tagged with a random conversation id.
 */
package push2

import com.google.firebase.messaging.RemoteMessage
import com.zennetec.push.PushAps
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import virtualagent.VaPush as PushResult

class CommonPushService(nowPushRegistration: NowPushRegistration, randomInt: RandomIntProvider, moshi: Moshi) {

    private val registration: NowPushRegistration
    private val randomIntProvider: RandomIntProvider
    private val apsAdapter: JsonAdapter<PushAps>

    init {
        this.registration = nowPushRegistration
        this.randomIntProvider = randomInt
        this.apsAdapter = moshi.adapter(PushAps::class.java)
    }

    interface Factory : PushServiceFactory {
    }

    public suspend fun deregisterPushToken(firebaseToken: String, pushAppName: String, authToken: String?): Unit = withContext(Dispatchers.IO) {
        registration.deregisterToken(firebaseToken, pushAppName, authToken)
    }

    public suspend fun handlePush(message: RemoteMessage): PushInfo? = withContext(Dispatchers.IO) {
        val instanceId = message.data.get("instance_id") ?: ""
        val instanceName = message.data.get("instance_name") ?: ""
        val eventType = message.data.get("type")

        // Only messages of type launch_virtual_agent yield a result; any other or missing type
        // returns null. Missing instance fields become empty strings.
        if (eventType == "launch_virtual_agent") {
            val aps = parseAps(message)
            return@withContext buildPushResult(instanceId, instanceName, aps)
        } else {
            return@withContext null
        }
    }

    public suspend fun registerPushToken(firebaseToken: String, pushAppName: String): Unit = withContext(Dispatchers.IO) {
        registration.registerToken(firebaseToken, pushAppName)
    }

    private fun buildPushResult(instanceId: String, instanceName: String, pushAps: PushAps?): PushResult {
        val launchConversationId = randomIntProvider.get()
        // With no aps, or aps that cannot be parsed, the title falls back to an empty string and
        // the body and category stay null.
        val notificationTitle = pushAps?.alert?.title ?: ""
        val notificationBody = pushAps?.alert?.body
        return PushResult(launchConversationId, instanceId, instanceName, notificationTitle, notificationBody, pushAps?.category)
    }

    private fun parseAps(message: RemoteMessage): PushAps? {
        // Returns null both when the aps entry is absent and when parsing throws, so a malformed
        // payload still produces a launch result.
        return try {
            message.data.get("aps")?.let { apsAdapter.fromJson(it) }
        } catch (e: Exception) {
            null
        }
    }
}
