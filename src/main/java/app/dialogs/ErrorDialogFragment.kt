package app.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * The error dialog, a dialog fragment that its dagger-android subcomponent injects
 * (app.di2.ErrorDialogFragmentSubcomponent). It shows the message it was created with
 * (ErrorDisplayHelper.showMessageDialog) and an OK button that closes it.
 */
class ErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString(KEY_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: String?): ErrorDialogFragment =
            ErrorDialogFragment().apply { arguments = bundleOf(KEY_MESSAGE to message) }

        /** The tag the dialog is shown under (not static: Fragment.getTag() is the instance's). */
        fun getTag(): String = ErrorDialogFragment::class.java.name
    }
}
