/*
 * Explains that a link belongs to another instance and offers three choices. The factory stores
 * the inner URL, deep-link URL and instance id, URL and name in safeArguments, and the listeners
 * copy them into the base class's resultBundle. Positive marks ON_SWITCH_INSTANCE with the
 * instance details and the deep-link URL, and negative marks ON_LOAD_EXTERNAL_BROWSER with the
 * inner URL. Neutral has no listener, so it leaves the default ON_CANCELLED, and the base class
 * posts whichever result is in the bundle on dismiss.
 */
package com.zennetec.mobilesky.deeplink

import android.content.DialogInterface
import androidx.core.os.bundleOf
import design.R

class InstanceMismatchDialog : BaseDeepLinkErrorDialog() {
    override val message: CharSequence
        get() = getString(
            R.string.instance_mismatch_dialog_message,
            safeArguments.getString(ARG_KEY_INSTANCE_NAME)
        )
    override val negativeText: CharSequence get() = getString(R.string.instance_mismatch_dialog_view_on_mobile_web)
    override val neutralText: CharSequence get() = getString(R.string.cancel)
    override val positiveText: CharSequence get() = getString(R.string.instance_switch_error_login)
    override val negativeClickListener: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { _, _ ->
            resultBundle.putString(ON_ERROR_RESULT_KEY, ON_LOAD_EXTERNAL_BROWSER)
            // The inner URL, not the deep-link URL, is handed over for the external browser.
            resultBundle.putString(EXTERNAL_URL_KEY, safeArguments.getString(ARG_KEY_INNER_URL))
        }
    override val positiveClickListener: DialogInterface.OnClickListener
        get() = DialogInterface.OnClickListener { _, _ ->
            resultBundle.putString(ON_ERROR_RESULT_KEY, ON_SWITCH_INSTANCE)
            resultBundle.putString(ERROR_ENVIRONMENT_ID_KEY, safeArguments.getString(ARG_KEY_INSTANCE_ID))
            resultBundle.putString(ERROR_ENVIRONMENT_URL_KEY, safeArguments.getString(ARG_KEY_INSTANCE_URL))
            resultBundle.putString(ERROR_ENVIRONMENT_NAME_KEY, safeArguments.getString(ARG_KEY_INSTANCE_NAME))
            // The deep-link URL travels alongside the instance details under its own key.
            resultBundle.putString(SWITCH_INSTANCE_URL_KEY, safeArguments.getString(ARG_KEY_DEEP_LINK_URL))
        }

    companion object Factory {

        fun newInstance(innerUrl: String, deepLinkUrl: String, instanceId: String?,
                        instanceUrl: String?, instanceName:String?): InstanceMismatchDialog {
            return InstanceMismatchDialog().apply {
                // Nullable instance fields are stored as null entries, so getString returns null
                // for them later.
                safeArguments = bundleOf(
                    ARG_KEY_INNER_URL to innerUrl,
                    ARG_KEY_DEEP_LINK_URL to deepLinkUrl,
                    ARG_KEY_INSTANCE_ID to instanceId,
                    ARG_KEY_INSTANCE_URL to instanceUrl,
                    ARG_KEY_INSTANCE_NAME to instanceName,
                )
            }
        }
    }
}
