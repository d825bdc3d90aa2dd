/*
 * Dialog telling the user that a link cannot be opened in the app. Its positive button offers the
 * mobile web instead, writing ON_LOAD_EXTERNAL and the URL taken from the arguments into
 * resultBundle.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface.OnClickListener
import androidx.core.os.bundleOf
import app.resources2.ResourceIds

class UlinkDisabledDialog : BaseDeepLinkErrorDialog() {

    override val title: CharSequence get() = getString(ResourceIds.internal_routing_dialog_ulink_disabled_title)
    override val message: CharSequence get() = getString(ResourceIds.internal_routing_dialog_ulink_disabled_error_message)
    override val positiveText: CharSequence get() = getString(ResourceIds.internal_routing_dialog_view_on_mobile_web)
    override val negativeText: CharSequence get() = getString(ResourceIds.cancel)

    override val positiveClickListener: OnClickListener
        get() = OnClickListener {
            dialog, which ->
            resultBundle.putString("error_result_key", "ON_LOAD_EXTERNAL")
            // Copies the URL that newInstance stored under arg_key_url into external_url_key, so
            // the reader knows what to load.
            resultBundle.putString("external_url_key", safeArguments.getString("arg_key_url"))
        }

    companion object Factory {
        fun newInstance(url: String) =
            UlinkDisabledDialog().also {
                it.safeArguments = bundleOf("arg_key_url" to url)
            }
    }

}
