/*
 * Error dialog for an external URL. Its only button is OK, which writes ON_CANCELLED under
 * error_result_key in resultBundle.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface.OnClickListener
import androidx.core.os.bundleOf
import app.resources2.ResourceIds
import app.servicenow.StringSetF

class ExternalUrlDialog : BaseDeepLinkErrorDialog() {

    /**
     * These are getters, so each read resolves the string resource again rather than caching it.
     */
    override val title: CharSequence get() = getString(ResourceIds.internal_routing_error_loading_url)
    override val message: CharSequence get() = getString(ResourceIds.internal_routing_dialog_external_url_message)
    override val negativeText: CharSequence get() = getString(StringSetF.ok)

    override val negativeClickListener: OnClickListener
        get() = OnClickListener {
            dialog, which ->
            resultBundle.putString("error_result_key", "ON_CANCELLED")
        }

    companion object Factory {
        fun newInstance(url: String) =
            ExternalUrlDialog().also {
                // The URL is kept in the arguments bundle under arg_key_url, so it is stored with
                // the fragment's arguments.
                it.safeArguments = bundleOf("arg_key_url" to url)
            }
    }
}
