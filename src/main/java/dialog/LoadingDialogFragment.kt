/*
 * Builds a loading dialog whose message and cancelable flag travel in the fragment's arguments,
 * while the theme colors sit in a plain field. onCreateDialog reads both once, so setThemeColors
 * must be called before the dialog is created for its colors to apply. The colors come from the
 * LiveData's current value at that moment and are not observed afterwards.
 */
package dialog

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.databinding.ProgressDialogBinding
import theme.ThemeColorsLiveData

/**
 * The loading indicator that LoadingDialogController shows while an action runs: a progress
 * indicator with an optional message, colored from the theme colors it is given.
 */
class LoadingDialogFragment : DialogFragment() {

    /**
     * Not kept in the arguments, so a fragment the system recreates has this null and shows the
     * layout's own colors.
     */
    private var themeColorsLiveData: ThemeColorsLiveData? = null

    fun setThemeColors(themeColorsLiveData: ThemeColorsLiveData) {
        this.themeColorsLiveData = themeColorsLiveData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ProgressDialogBinding.inflate(layoutInflater)
        val message = arguments?.getString(ARG_MESSAGE)
        binding.message.text = message
        // A null, empty or whitespace-only message hides the text view, so only the progress
        // indicator shows.
        binding.message.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        // With no LiveData, or one that holds no value yet, the layout keeps its default colors.
        themeColorsLiveData?.value?.let { colors ->
            binding.container.setBackgroundColor(colors.backgroundPrimary)
            binding.progress.indeterminateTintList = ColorStateList.valueOf(colors.brand)
            binding.message.setTextColor(colors.textPrimary)
        }
        // Missing arguments make the dialog non-cancelable, and so does a missing key, since
        // getBoolean defaults to false.
        isCancelable = arguments?.getBoolean(ARG_CANCELABLE) ?: false
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()
    }

    companion object {
        const val TAG = "LoadingDialogFragment"
        private const val ARG_MESSAGE = "message"
        private const val ARG_CANCELABLE = "cancelable"

        @JvmStatic
        fun newInstance(message: String?, cancelable: Boolean): LoadingDialogFragment =
            LoadingDialogFragment().apply {
                arguments = bundleOf(ARG_MESSAGE to message, ARG_CANCELABLE to cancelable)
            }
    }
}
