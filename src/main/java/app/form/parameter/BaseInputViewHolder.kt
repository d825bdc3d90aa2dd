/*
 * A RecyclerView row base for form inputs that is also its own LifecycleOwner, so each row can
 * scope observers to its own registry; start and stop move that registry forward and back. It
 * builds the spoken label for an input, wrapping mandatory ones in a localized required-field
 * format. When the view model's current input id matches the bound input, it posts a delayed focus
 * move onto the row and then clears that id.
 */
package app.form.parameter

import android.os.Handler
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import app.accessibility4.AccessibilityUtils
import app.injection.app.ParameterViewModel
import logging.Logger
import app.ui.common.StringRes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

abstract class BaseInputViewHolder(binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root),
    InputValueBinder,
    LifecycleOwner {

    /**
     * For a mandatory input labelled "Name", "Name" is the format argument of the required-field
     * string; otherwise the label is returned as is, possibly null.
     */
    protected fun getAccessibilityLabel(input: Input): String? {
        return if (input.mandatory) {
            String.format(
                itemView.resources.getString(StringRes.accessibilityRequiredField),
                input.label
            )
        } else {
            input.label
        }
    }

    /**
     * Does nothing when the view model is null or its current id is null or belongs to another
     * input.
     */
    protected fun announceIfPending(input: Input, viewModel: ParameterViewModel?, mainThreadHandler: Handler) {
        val currentId = viewModel?.currentInputId
        if (currentId != null && currentId == input.id) {
            val holder = this
            // play a11y announcement a short time later
            mainThreadHandler.postDelayed(
                { announceAccessibility(input, holder, viewModel) },
                750
            )
        }
    }

    /**
     * The registry starts in INITIALIZED, so observers tied to this owner get nothing until
     * start() runs.
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    open fun start() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    open fun stop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    companion object {
        private fun announceAccessibility(
            input: Input,
            holder: BaseInputViewHolder,
            viewModel: ParameterViewModel?
        ) {
            Logger.logger.debug("Sending accessibility event for input: ${input.name}")
            AccessibilityUtils.focusView(holder.itemView)
            // Clearing the id after focusing means later rebinds of the same input post no further
            // announcement.
            viewModel?.currentInputId = null
        }
    }
}
