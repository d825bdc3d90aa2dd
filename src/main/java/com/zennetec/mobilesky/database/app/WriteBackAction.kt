package com.zennetec.mobilesky.database.app

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.bodies.ContextRecord
import com.zennetec.sdk.rest.models.notifications.PushNotification
import kotlinx.parcelize.Parcelize

/**
 * A push action sent back to the instance (PushActionRepository.sendPushAction) without opening the
 * app; [isReply] asks the user for a text answer first. The JSON keys are a guess: no file shows them.
 */
@Parcelize
data class WriteBackAction(
    @SerializedName("name")
    val actionName: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("context_record")
    val actionValue: ContextRecord? = null,
    @SerializedName("open_app")
    val openApp: Boolean? = null,
    @SerializedName("reply")
    val isReply: Boolean = false,
    override val pushNotification: PushNotification? = null,
) : NotificationAction()
