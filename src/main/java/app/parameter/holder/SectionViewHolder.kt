/*
 * Renders a section header with an entry count. Construction observes the count LiveData. Each
 * expansion change rebinds the section and recomputes the count from the first input's stored
 * value. For the configured section, it also schedules the listener to receive that section's
 * inputs after a delay.
 */
package app.parameter.holder

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import app.databinding.ParameterSectionBindingBase
import app.injection.app.ParameterListener
import app.injection.app.ParameterViewModel
import app.resources2.R
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section

class SectionViewHolder(
    val binding: ParameterSectionBindingBase,
    private val parameterViewModel: ParameterViewModel?,
    private val actionsHandler: ParameterListener?,
    private val lifecycleOwner: LifecycleOwner?,
    private val openFirstGroupScan: Pair<Boolean, String?>?,
    private val mainThreadHandler: Handler
) : AbstractSectionViewHolder(binding.root) {

    init {
        if (lifecycleOwner != null && parameterViewModel != null) {
            val data = parameterViewModel.countLiveData
            if (data != null) {
                data.observe(lifecycleOwner) {
                    // Updates arrive as (title, count) pairs and apply only when the first value
                    // equals this row's displayed title, so counts for other sections are ignored.
                    if (binding.title.text == it.first) {
                        binding.titleText.text = binding.root.context.getString(R.string.multi_entry_count, it.second)
                    }
                }
            }
        }
    }

    private fun dispatchSectionInputs(section: Section, holder: SectionViewHolder) {
        val inputs = section.inputs
        if (inputs != null) {
            val list = inputs.filterNotNull()
            holder.actionsHandler?.setInputs(list, section.attributes?.maxEntries, section.label)
        }
    }

    override fun onExpansionChanged(section: Section, expanded: Boolean) {
        val bind = binding
        bind.section = section
        bind.presenter = actionsHandler

        val inputs = section.inputs
        bind.hasDescription = inputs?.any { it?.mandatory == true }

        // The count starts at zero and becomes the list size only when the first input's value is
        // a List; a stored list of three entries shows 3.
        var countStr = bind.root.context.getString(R.string.multi_entry_count, 0)
        val input0 = section.inputs?.getOrNull(0)
        if (input0 != null) {
            val value = parameterViewModel?.getInputValue(input0)
            if (value is List<*>) {
                countStr = binding.root.context.getString(R.string.multi_entry_count, value.size)
            }
        }
        binding.titleText.text = countStr

        val openScan = openFirstGroupScan
        // This runs only when the flag is true and the name matches. Each matching bind posts
        // another one-second delayed dispatch, which keeps a reference to this holder until it
        // runs.
        if (openScan != null && openScan.first && openScan.second == section.name) {
            mainThreadHandler.postDelayed({ dispatchSectionInputs(section, this) }, 1000L)
        }
        binding.executePendingBindings()
    }
}
