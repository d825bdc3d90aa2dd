/*
 * Shows a progress dialog with an optional message. newInstance puts the message in a Bundle that
 * onCreateDialog reads after inflating the binding and applying colors. The bar is fed by an
 * observed LiveData or by setFiles. onCancel marks the dialog cancelled, so onDismiss runs the
 * completion callback only for a dismissal not caused by cancelling, then drops the binding.
 */
package app.progress

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import app.accessibility4.UploadItem
import app.databinding.ProgressDialogBinding
import app.safeargs.BaseDialogFragment2
import app.ui.applyLocaleTextDirection
import app.ui.common.PopupThemeResources
import app.ui.common.StateProvider
import theme.ThemeColorsLiveData

class ProgressDialogFragment : BaseDialogFragment2() {

    private var _binding: ProgressDialogBinding? = null
    /**
     * Non-null only from onCreateDialog until onDismiss; message, setMessage and applyThemeColors
     * read it through !! and throw outside that window.
     */
    val binding: ProgressDialogBinding get() = _binding!!

    val message: CharSequence?
        get() = binding.message.text

    private var themeColors: ThemeColorsLiveData? = null
    private var progress: LiveData<Int>? = null
    private var onCancelAction: Runnable? = null
    private var onCompleteListener: Runnable? = null
    /**
     * Cancelling is reported before the dismiss it causes, so onDismiss already sees this flag.
     */
    private var cancelled = false

    fun show(activity: FragmentActivity): ProgressDialogFragment {
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        transaction.add(this, "CustomProgressDialogFragment")
        // Allows the commit after the activity has saved its state, at the risk that the added
        // dialog is lost when that state is restored.
        transaction.commitAllowingStateLoss()

        return this
    }

    private fun updateMessageVisibility() {
        val isBlank = binding.message.text.isNullOrBlank()
        binding.message.setVisibility(if (isBlank) View.GONE else View.VISIBLE)
    }

    private fun applyThemeColors() {
        // Colors given by the screen (setThemeColors) come first.
        themeColors?.value?.let {
            binding.container.setBackgroundColor(it.backgroundPrimary)
            binding.progress.indeterminateDrawable.setTint(it.primary)
            binding.message.setTextColor(it.textPrimary)
            return
        }
        // Without screen colors, the application's StateProvider state is used; if neither exists,
        // the layout's own colors stay.
        val stateProvider = activity?.application as? StateProvider ?: return
        val themeState = stateProvider.getState().value ?: return

        binding.container.setBackgroundColor(themeState.backgroundColor)
        binding.progress.indeterminateDrawable.setTint(themeState.progressTint)
        binding.message.setTextColor(themeState.textColor)
    }

    fun setMessage(message: String?) {
        binding.message.text = message ?: ""
        // A null or blank message hides the text view instead of leaving an empty gap.
        updateMessageVisibility()
    }

    fun setThemeColors(themeColors: ThemeColorsLiveData) {
        // Takes effect only if called before onCreateDialog, the one place the colors are applied.
        this.themeColors = themeColors
    }

    /** Shows the percentages of [progress] once the dialog is started; a later call replaces it. */
    fun observeProgress(progress: LiveData<Int>) {
        this.progress?.removeObservers(this)
        this.progress = progress
        // Tied to this fragment's lifecycle; null shows as 0, and values arriving while no binding
        // exists are dropped.
        progress.observe(this) { percent -> _binding?.progress?.progress = percent ?: 0 }
    }

    fun setIndeterminate(indeterminate: Boolean) {
        _binding?.progress?.isIndeterminate = indeterminate
    }

    /** Runs when the user cancels a cancelable dialog (newInstance(message, true)). */
    fun setOnCancelAction(action: Runnable) {
        onCancelAction = action
    }

    /**
     * The files whose upload the dialog shows (a restored dialog gets them back from its screen):
     * the bar shows their mean progress.
     */
    fun setFiles(files: List<UploadItem>) {
        if (files.isNotEmpty()) {
            // Integer mean: items at 30 and 61 give 91 / 2 = 45; an empty list, or no binding yet,
            // leaves the bar as it is.
            _binding?.progress?.progress = files.sumOf { it.progress } / files.size
        }
    }

    /** Runs when the dialog is dismissed at the end of its upload, not when the user cancels it. */
    fun setOnCompleteListener(listener: Runnable) {
        onCompleteListener = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelled = true
        onCancelAction?.run()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val inflater = LayoutInflater.from(context)
        _binding = ProgressDialogBinding.inflate(inflater)

        applyThemeColors()
        setMessage(safeArguments.getString(DIALOG_CUSTOM_MESSAGE))

        val builder = AlertDialog.Builder(requireContext(), PopupThemeResources.theme)
            .setView(binding.root)
            .setCancelable(false)

        val dialog = builder.create()
        dialog.applyLocaleTextDirection()

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!cancelled) {
            onCompleteListener?.run()
        }
        // Cleared after the callback runs, so the callback can still reach binding.
        _binding = null
    }

    companion object {
        const val TAG = "ProgressDialogFragment"

        @JvmStatic
        fun newInstance(message: String, isCancelable: Boolean = false): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()

            val args = Bundle()
            // onCreateDialog reads the message back from safeArguments under
            // DIALOG_CUSTOM_MESSAGE.
            args.putString(DIALOG_CUSTOM_MESSAGE, message)
            fragment.safeArguments = args
            fragment.isCancelable = isCancelable

            return fragment
        }
    }
}

private const val DIALOG_CUSTOM_MESSAGE = "dialog_custom_message"
