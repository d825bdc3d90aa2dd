package virtualagent

import push2.PushInfo

/**
 * A virtual agent push, as CommonPushService reads it from the message: the notification id, the
 * instance it belongs to, and the title, text and group (the aps category) to post it with.
 */
data class VaPush(
    val notificationId: Int,
    override val instanceId: String,
    override val instanceName: String,
    val title: String?,
    val text: String?,
    val group: String?,
) : PushInfo
