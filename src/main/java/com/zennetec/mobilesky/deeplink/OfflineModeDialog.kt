/*
 * Offline-mode notice for a named instance, with one OK button that writes ON_CANCELLED into
 * resultBundle. newInstance puts the name into the arguments, the message formats it in, and
 * onStart tints the OK button from themeColors.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface.OnClickListener
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.setPositiveButtonTextColor
import androidx.core.os.bundleOf
import app.resources2.ResourceIds
import theme.ThemeColors

class OfflineModeDialog : BaseDeepLinkErrorDialog() {

    /**
     * Must be assigned before onStart runs, or the lateinit read there throws.
     */
    lateinit var themeColors: ThemeColors

    /**
     * A missing or null name falls back to an empty string, so newInstance(null) gives a message
     * with a blank name.
     */
    private val instanceName: String get() = safeArguments.getString("instance_name_arg", "") ?: ""

    override val title: CharSequence get() = getString(ResourceIds.cross_instance_notification_offline_mode_title)
    override val message: CharSequence get() = getString(ResourceIds.cross_instance_notification_offline_mode_message, instanceName)
    override val positiveText: CharSequence get() = getString(android.R.string.ok)

    override val positiveClickListener: OnClickListener
        get() = OnClickListener {
            dialog, which ->
            resultBundle.putString("error_result_key", "ON_CANCELLED")
        }

    /**
     * Tints after super.onStart(), once the AlertDialog and its buttons exist.
     */
    override fun onStart() =
        super.onStart().also {
            (dialog as AlertDialog).setPositiveButtonTextColor(themeColors.buttonTextColor)
        }


    companion object Factory {
        fun newInstance(instanceName: String?) =
            OfflineModeDialog().also {
                it.safeArguments = bundleOf("instance_name_arg" to instanceName)
            }
    }

}
