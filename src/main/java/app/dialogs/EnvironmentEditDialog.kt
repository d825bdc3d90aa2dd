/*
 * Lets the user rename an environment and hands the renamed model to a callback. The model travels
 * in the fragment arguments as a Parceler wrapper, and the dialog shows its current name and URL
 * authority. Dependencies are injected in onAttach before onCreateDialog builds the view. The
 * callback lives only in a field set by create, not in the arguments, so an instance recreated by
 * the framework has no callback to call.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.LiveData
import app.databinding.EnvironmentEditBinding
import app.resources2.ResourceIds
import app.resources2.ThemedDialogBuilder
import theme.ThemeColors
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.auth.environments.EnvironmentModel
import dagger.android.support.AndroidSupportInjection
import java.net.URL
import javax.inject.Inject
import org.parceler.Parcels

/*
 * Rename environment dialog
 */
class EnvironmentEditDialog : BaseThemedDialog() {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilder

    /**
     * The model is unwrapped afresh from the arguments on each read. It is null when create was
     * given a null model.
     */
    private val environmentModel: EnvironmentModel? get() = Parcels.unwrap(safeArguments.getParcelable(ARG_MODEL))
    private lateinit var listener: (EnvironmentModel) -> Unit

    /**
     * Injection comes before super.onAttach, the order dagger.android expects for fragments.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val model = environmentModel

        val builder = themedAlertDialog.newBuilder(ctx)
        val binding = EnvironmentEditBinding.inflate(layoutInflater).apply {
            themeColors = this@EnvironmentEditDialog.themeColorsLiveData
            environmentModel = model
            authorityText.text = model?.url?.run { URL(this).authority }
            editEnvironment.setText(model?.name)
            // The field starts with the current name, while the hint shows instanceName, which is
            // also what the positive button falls back to.
            editEnvironment.setHint(model?.instanceName)
            editEnvironment.requestFocus()
        }

        return builder.setView(binding.root)
            .setPositiveButton(binding.root.context.getString(ResourceIds.prompt_set)) { _, _ ->
                val instanceName = if (binding.editEnvironment.text.toString().trim().isNotEmpty() &&
                    binding.editEnvironment.text.toString() != model?.name
                ) {
                    (binding.editEnvironment.text.toString().trim())
                } else {
                    // The fallback is used when the trimmed text is blank or the raw text equals
                    // the current name. With name "Prod", typing " Staging " yields "Staging",
                    // while "Prod" or "   " yields instanceName. The comparison uses the untrimmed
                    // text, so "Prod " yields "Prod".
                    model?.instanceName ?: ""
                }
                // The callback is skipped when there is no listener or no model; the keyboard is
                // still hidden and the dialog dismissed. Every field except the chosen name is
                // copied from the original model.
                if (::listener.isInitialized) model?.run {
                    listener(
                        EnvironmentModel(
                            id,
                            instanceName,
                            url,
                            type,
                            minVersion,
                            isForceLocalLogin,
                            forceSsoId,
                            emailSysId,
                            isMobileHop,
                            isReadWriteMode,
                            hopTaskNumber
                        )
                    )
                }
                KeyboardUtils.hideKeyboard(binding.editEnvironment)
                dismiss()
            }
            .setNegativeButton(binding.root.context.getString(ResourceIds.cancel)) { _, _ ->
                KeyboardUtils.hideKeyboard(binding.editEnvironment)
                dismiss()
            }
            .create()
            .also { it.addRtlSupport() }
    }

    /**
     * The soft input is requested as visible on every resume, so the keyboard comes back when the
     * dialog returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Show the keyboard when the dialog appears
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    companion object {
        const val ARG_MODEL = "environment_model"

        /**
         * Creates a dialog used for rename an environment.
         * @param model EnvironmentModel
         * @param listener receives the renamed EnvironmentModel
         * @return EnvironmentEditDialog
         */
        fun create(
            model: EnvironmentModel?,
            listener: (EnvironmentModel) -> Unit
        ): EnvironmentEditDialog {
            return EnvironmentEditDialog().apply {
                safeArguments = Bundle().apply {
                    putParcelable(ARG_MODEL, Parcels.wrap(model))
                }
                attachListener(listener)
                // Back presses and outside touches don't close the dialog, so only the two buttons
                // end it.
                isCancelable = false
            }
        }
    }

    private fun attachListener(listener: (EnvironmentModel) -> Unit) {
        this.listener = listener
    }
}
