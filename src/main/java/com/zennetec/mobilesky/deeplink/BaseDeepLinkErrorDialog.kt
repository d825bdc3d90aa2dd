/*
 * Abstract base for deep-link error dialogs whose subclasses override only the texts and listeners
 * they need; any property left null is left out of the builder. onCreateDialog resets resultBundle
 * to a cancelled result before the dialog is built. Subclass button listeners then overwrite
 * entries in that shared bundle, and onDismiss posts it to the activity's fragment manager under
 * DEEP_LINK_ERROR_REQUEST_KEY. The bundle is created in onCreateDialog, so it must run before any
 * listener or onDismiss reads resultBundle.
 */
package com.zennetec.mobilesky.deeplink

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.createCustomTitleView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.zennetec.nowchat.utilities.addRtlSupport
import app.resources2.ThemedDialogBuilder.ThemedAlertDialogBuilder
import javax.inject.Inject
import javax.inject.Named
import app.safeargs.BaseDialogFragment

abstract class BaseDeepLinkErrorDialog : BaseDialogFragment() {

    open val message: CharSequence? get() = null
    open val negativeText: CharSequence? get() = null
    open val neutralText: CharSequence? get() = null
    open val positiveText: CharSequence? get() = null
    open val title: CharSequence? get() = null
    open val negativeClickListener: DialogInterface.OnClickListener? get() = null
    open val neutralClickListener: DialogInterface.OnClickListener? get() = null
    open val positiveClickListener: DialogInterface.OnClickListener? get() = null

    /**
     * Assigned in onCreateDialog and mutated by subclass listeners; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var resultBundle: Bundle

    @Inject @Named("isDark")
    lateinit var isDark: LiveData<Boolean>

    open fun createDialogBuilder(): AlertDialog.Builder {
        // A LiveData with no value yet gives null, which falls back to the light theme.
        val isDarkValue = isDark.value ?: false
        val builder = ThemedAlertDialogBuilder(requireContext(), isDarkValue).apply {
            title?.let {
                // toString drops any spans, so the custom title shows plain text only.
                setCustomTitle(createCustomTitleView(requireContext(), it.toString()))
            }
            message?.let(::setMessage)
            positiveText?.let {
                setPositiveButton(it, positiveClickListener)
            }
            negativeText?.let {
                setNegativeButton(it, negativeClickListener)
            }
            neutralText?.let {
                setNeutralButton(it, neutralClickListener)
            }
        }
        return builder
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // Default result, so closing without a button that overwrites the key (back press, outside
        // tap, a neutral button with no listener) reports ON_CANCELLED.
        resultBundle = bundleOf(ON_ERROR_RESULT_KEY to ON_CANCELLED)
        return createDialogBuilder().create().apply { addRtlSupport() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // With no host activity the safe calls skip posting, and no result is delivered; otherwise
        // button clicks have already written into resultBundle by the time the dialog dismisses.
        activity?.supportFragmentManager?.setFragmentResult(DEEP_LINK_ERROR_REQUEST_KEY, resultBundle)
        super.onDismiss(dialog)
    }

    companion object {

        const val DEEP_LINK_ERROR_REQUEST_KEY = "deep_link_error_request_key"

        const val ARG_KEY_INNER_URL = "arg_key_inner_url"
        const val ARG_KEY_DEEP_LINK_URL = "arg_key_deep_link_url"
        const val ARG_KEY_INSTANCE_ID = "arg_key_instance_id"
        const val ARG_KEY_INSTANCE_URL = "arg_key_instance_url"
        const val ARG_KEY_INSTANCE_NAME = "arg_key_instance_name"
        const val ERROR_ENVIRONMENT_ID_KEY = "error_environment_id_key"
        const val ERROR_ENVIRONMENT_URL_KEY = "error_environment_url_key"
        const val ERROR_ENVIRONMENT_NAME_KEY = "error_environment_name_key"
        const val EXTERNAL_URL_KEY = "external_url_key"
        /**
         * The values under this key are the three strings below; each equals a name in
         * DeepLinkDialogResult, so "ON_LOAD_EXTERNAL" matches ON_LOAD_EXTERNAL rather than this
         * constant's own name.
         */
        const val ON_ERROR_RESULT_KEY = "error_result_key"
        const val ON_CANCELLED = "ON_CANCELLED"
        const val ON_LOAD_EXTERNAL_BROWSER = "ON_LOAD_EXTERNAL"
        const val ON_SWITCH_INSTANCE = "ON_SWITCH_INSTANCE"
        const val SWITCH_INSTANCE_URL_KEY = "switch_instance_url_key"
    }
}
