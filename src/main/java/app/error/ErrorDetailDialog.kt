/*
 * Builds an alert dialog that shows the title and text of a DetailedError stored in the fragment
 * arguments. The dialog has a dismiss button, and a second button that opens a stack trace screen
 * when the error carries a non-empty trace. newInstance writes the error into safeArguments, and
 * detailedError lazily reads it back. themedAlertDialog must be assigned before onCreateDialog
 * runs.
 */
package app.error

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import app.core.R as CoreR
import app.resources2.R
import app.resources2.ThemedDialogBuilder
import app.safeargs.BaseDialogFragment
import com.zennetec.mobilesky.ui.environments.StackTraceActivity
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.nowchat.utilities.addRtlSupport

open class ErrorDetailDialog : BaseDialogFragment() {

    companion object {
        private const val ARG_DETAILED_ERROR = "arg_detailed_error"

        /**
         * Stores the error under ARG_DETAILED_ERROR so that the lazy detailedError property can
         * read it back when the dialog is built.
         */
        fun newInstance(detailedError: DetailedError): ErrorDetailDialog {
            return ErrorDetailDialog().also {
                val args = Bundle()
                args.putParcelable(ARG_DETAILED_ERROR, detailedError)
                it.safeArguments = args
            }
        }
    }

    /** The detailed error from the bundle arguments. */
    private val detailedError by lazy {
        // The safe cast yields null when the key is missing or holds another Parcelable type. In
        // that case the title and message are null and no stack trace button is added.
        safeArguments.getParcelable<Parcelable>(ARG_DETAILED_ERROR) as? DetailedError
    }

    /**
     * This is lateinit, so reading it in onCreateDialog before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var themedAlertDialog: ThemedDialogBuilder

    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog {
        val dialogBuilder = themedAlertDialog.newBuilder(requireContext())
        dialogBuilder.setTitle(detailedError?.getDetailTitle())
        dialogBuilder.setMessage(detailedError?.getDetailText(resources))
        dialogBuilder.setPositiveButton(CoreR.string.dismiss) { _, _ ->
            dialog?.dismiss()
        }

        // An empty trace string is filtered out here, so the neutral button appears only when
        // there is trace text to show.
        detailedError?.getStackTrace()?.takeIf { it.isNotEmpty() }?.let { detailTrace ->
            dialogBuilder.setNeutralButton(getString(R.string.view_stack_trace)) { _, _ ->
                StackTraceActivity.start(requireContext(), detailTrace)
            }
            return dialogBuilder.create().also { it.addRtlSupport() }
        }

        return dialogBuilder.create().also { it.addRtlSupport() }
    }
}
