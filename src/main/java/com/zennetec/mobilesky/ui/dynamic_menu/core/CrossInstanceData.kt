package com.zennetec.mobilesky.ui.dynamic_menu.core

import android.content.Intent
import android.os.Parcelable
import com.zennetec.sdk.rest.models.notifications.PushNotification
import kotlinx.parcelize.Parcelize

/**
 * What opened the tabs for another instance than the selected one: after the switch to that
 * instance, the screens of [intentList] are opened in order.
 */
sealed class CrossInstanceData : Parcelable {
    abstract val instanceName: String?
    abstract val intentList: List<Intent>

    @Parcelize
    data class DeepLinkData(
        val url: String,
        val instanceId: String,
        override val instanceName: String?,
        override val intentList: List<Intent>,
    ) : CrossInstanceData()

    @Parcelize
    data class PushNotificationData(
        override val instanceName: String?,
        val pushNotification: PushNotification,
        override val intentList: List<Intent>,
    ) : CrossInstanceData()
}
