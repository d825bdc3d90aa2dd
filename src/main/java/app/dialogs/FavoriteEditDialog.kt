/*
 * Collects one line of text for adding or editing a favorite and reports it to a
 * FavoriteEditListener. That listener is found in onAttach, first on the parent fragment and then
 * on the host context. The arguments bundle carries the prefilled text, the favorite id (edit
 * only) and an add/edit flag, all read through getters. Either the keyboard action or the positive
 * button submits. Both trim the input, reject blank text with a field error, and otherwise pass
 * the text and id to onSubmit and dismiss.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import app.databinding.FavoriteEditBinding
import app.resources2.ResourceIds
import app.resources2.ThemedDialogBuilder
import theme.ThemeColors
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.nowchat.utilities.addRtlSupport
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FavoriteEditDialog : BaseThemedDialog() {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilder

    lateinit var listener: FavoriteEditListener

    private val argsBundle: Bundle
        get() = safeArguments

    private val defaultValue: String? get() = argsBundle.getString("DEFAULT_VALUE")
    private val favoriteId: String? get() = argsBundle.getString("FAVORITE_ID")
    /**
     * The flag defaults to false when absent, so a bundle without it shows the edit title.
     */
    private val isAddNew: Boolean get() = argsBundle.getBoolean("IS_ADD_NEW")

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Throws when neither the parent fragment nor the context implements the interface; the
        // message names the context's class.
        listener = when {
            parentFragment is FavoriteEditListener -> parentFragment as FavoriteEditListener
            context is FavoriteEditListener -> context
            else -> throw RuntimeException("${context::class.java.simpleName} not found!")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val builder = themedAlertDialog.newBuilder(ctx)
        val binding = FavoriteEditBinding.inflate(layoutInflater).apply {
            themeColors = this@FavoriteEditDialog.themeColorsLiveData
            defaultValue = this@FavoriteEditDialog.defaultValue
            title.setText(if (isAddNew) ResourceIds.add_favorite_title else ResourceIds.edit_favorite)
            etInput.requestFocus()

            // The test reads as (actionId and IME_MASK_ACTION) != 0, because the infix and binds
            // tighter than !=. IME_ACTION_DONE (6) passes. An actionId of 0, as a hardware Enter
            // key can send, returns false and is left to the default handling.
            etInput.setOnEditorActionListener { view, actionId, _ ->
                if (actionId and EditorInfo.IME_MASK_ACTION != 0) {
                    when {
                        view.text.toString().trim().isNotEmpty() -> {
                            // favoriteId is null for a dialog made by createAdd.
                            listener.onSubmit(view.text.toString().trim(), favoriteId)
                            dismiss()
                        }
                        else -> {
                            etInput.error = getString(ResourceIds.err_mandatory_field)
                        }
                    }
                    true
                } else {
                    false
                }
            }
            // place the cursor after the default value
            if (etInput.text.toString().isEmpty()) {
                // Pending binding changes are applied immediately, so the field holds its bound
                // text before setSelection uses the default's length. With defaultValue "Home" the
                // cursor lands at 4; with null it lands at 0.
                executePendingBindings()
                etInput.setSelection(this@FavoriteEditDialog.defaultValue?.length ?: 0)
            }
        }

        return builder.setView(binding.root)
            .setPositiveButton(binding.root.context.getString(ResourceIds.prompt_set)) { _, _ -> }
            .setNegativeButton(binding.root.context.getString(ResourceIds.cancel)) { _, _ ->
                KeyboardUtils.hideKeyboard(binding.etInput)
                dismiss()
            }
            .create()
            .also { alertDialog ->
                alertDialog.addRtlSupport()
                alertDialog.setOnShowListener {
                    // Replacing the button's own click listener stops AlertDialog from closing
                    // itself on every click, so blank input keeps the dialog open with the error.
                    // getButton only returns the button after show, which is why this runs in the
                    // show listener.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        when {
                            binding.etInput.text.toString().trim().isNotEmpty() -> {
                                listener.onSubmit(binding.etInput.text.toString().trim(), favoriteId)

                                KeyboardUtils.hideKeyboard(binding.etInput)
                                dismiss()
                            }
                            else -> {
                                binding.etInput.error = getString(ResourceIds.err_mandatory_field)
                            }
                        }
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Show the keyboard when the dialog appears
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    interface FavoriteEditListener {
        fun onSubmit(input: String, favoriteId: String?)
    }

    companion object {
        /**
         * Creates a dialog used for add a new favorite.
         *
         * @param defaultValue The value pre-populated in the EditText.
         * @return FavoriteEditDialog instance
         */
        @JvmStatic
        fun createAdd(defaultValue: String): FavoriteEditDialog {
            val args = Bundle().apply {
                putString("DEFAULT_VALUE", defaultValue)
                putBoolean("IS_ADD_NEW", true)
            }
            return FavoriteEditDialog().also {
                it.safeArguments = args
                // Only the buttons or a keyboard submit can close the dialog, not the back key or
                // an outside touch.
                it.isCancelable = false
            }
        }

        /**
         * Creates a dialog used for edit a favorite.
         *
         * @param defaultValue The value pre-populated in the EditText.
         * @param favoriteId The id of a favorite.
         * @return FavoriteEditDialog instance
         */
        fun createEdit(defaultValue: String, favoriteId: String): FavoriteEditDialog {
            val args = Bundle().apply {
                putString("DEFAULT_VALUE", defaultValue)
                // Only the edit variant stores an id, which onSubmit receives so the caller can
                // tell which favorite changed.
                putString("FAVORITE_ID", favoriteId)
                putBoolean("IS_ADD_NEW", false)
            }
            return FavoriteEditDialog().also {
                it.safeArguments = args
                it.isCancelable = false
            }
        }
    }
}
