/*
 * Asks the user whether to switch to another instance so a push notification can be opened.
 * newInstance packs the instance name and the notification into the arguments. The message shows
 * the name. Change writes ON_SWITCH_INSTANCE_PUSH_NOTIFICATION plus the notification into
 * resultBundle, and Cancel writes ON_CANCELLED. Both buttons are tinted in onStart.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface.OnClickListener
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.setNegativeButtonTextColor
import androidx.appcompat.app.setPositiveButtonTextColor
import androidx.core.os.bundleOf
import app.resources2.ResourceIds
import com.zennetec.sdk.rest.models.notifications.PushNotification
import theme.ThemeColors

class SwitchInstanceDialog : BaseDeepLinkErrorDialog() {

    lateinit var themeColors: ThemeColors

    private val instanceName: String get() = safeArguments.getString("instance_name_arg", "") ?: ""
    /**
     * Read back as a Parcelable, so it is null if no notification was passed or none was stored
     * under this key.
     */
    private val pushNotification: PushNotification? get() = safeArguments.getParcelable("push_notification_arg")

    override val title: CharSequence get() = getString(ResourceIds.cross_instance_notification_change_instance_title)
    override val message: CharSequence get() = getString(ResourceIds.cross_instance_notification_change_instance_message, instanceName)
    override val positiveText: CharSequence get() = getString(ResourceIds.cross_instance_notification_change)
    override val negativeText: CharSequence get() = getString(ResourceIds.cancel_button)

    /**
     * The result kind and the notification are written together, so a reader of resultBundle gets
     * the item to open alongside the switch decision.
     */
    override val positiveClickListener: OnClickListener
        get() = OnClickListener {
            dialog, which ->
            resultBundle.putString("error_result_key", "ON_SWITCH_INSTANCE_PUSH_NOTIFICATION")
            resultBundle.putParcelable("error_push_notification_key", pushNotification)
        }

    override val negativeClickListener: OnClickListener
        get() = OnClickListener {
            dialog, which ->
            resultBundle.putString("error_result_key", "ON_CANCELLED")
        }

    /**
     * themeColors must already be set here. Both buttons get the same buttonTextColor.
     */
    override fun onStart() =
        super.onStart().also {
            val alertDialog = dialog as AlertDialog
            alertDialog.setPositiveButtonTextColor(themeColors.buttonTextColor)
            alertDialog.setNegativeButtonTextColor(themeColors.buttonTextColor)
        }


    companion object Factory {
        fun newInstance(
            instanceName: String?,
            pushNotification: PushNotification?
        ) =
            SwitchInstanceDialog().also {
                // Both values may be null, and bundleOf stores nulls as they are. instanceName
                // later reads back as an empty string.
                it.safeArguments = bundleOf("instance_name_arg" to instanceName, "push_notification_arg" to pushNotification)
            }
    }

}
