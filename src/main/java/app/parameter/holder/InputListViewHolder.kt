/*
 * Shows a section's inputs as a nested list. Construction hands the adapter its listener, view
 * models, lifecycle owner and view pool, then attaches it to the row's RecyclerView. On each
 * expansion change the holder decides whether to swap the layout manager for a new
 * VerticalLayoutManager, resizes the container and binds the section. It then submits the current
 * inputs and stored values to the adapter and finally asks the listener to show a dialog for the
 * section's visible inputs.
 */
package app.parameter.holder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionBaseBinding
import app.indoormap.parameters.ParameterTemplateAdapter
import app.injection.app.ParameterListener
import app.injection.app.ParameterViewModel
import oj.CustomMapViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.parameter.adapter.VerticalLayoutManager
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import indoormap.reservation.conductor.IndoorMapReservationWrapperViewModel
import app.indoormap.parameters.InputAdapterItem

class InputListViewHolder(
    val binding: SectionBaseBinding,
    private val inputAdapter: ParameterTemplateAdapter,
    private val actionsHandler: ParameterListener?,
    private val viewModel: ParameterViewModel,
    private val parameterCustomMapViewModel: CustomMapViewModel?,
    private val indoorMapReservationWrapperViewModel: IndoorMapReservationWrapperViewModel?,
    private val indoorMapReservationViewModel: IndoorMapReservationViewModel?,
    private val lifecycleOwner: LifecycleOwner?,
    private val viewPool: RecyclerView.RecycledViewPool?
) : AbstractSectionViewHolder(binding.root) {

    init {
        inputAdapter.apply {
            formListener = actionsHandler
            this.viewModel = this@InputListViewHolder.viewModel
            indoorMapController = parameterCustomMapViewModel
            indoorMapView = indoorMapReservationWrapperViewModel
            reservationManager = indoorMapReservationViewModel
            this.lifecycleOwner = this@InputListViewHolder.lifecycleOwner
            recycledViewPool = viewPool
            // These callbacks let the adapter toggle the section title; the show callback still
            // hides it when the bound section has no label.
            hideParentSectionLabel = { binding.labelView.visibility = View.GONE }
            showParentSectionLabel = {
                binding.labelView.visibility =
                    if (binding.section?.label != null) View.VISIBLE else View.GONE
            }
        }
        val recyclerView = binding.recyclerView
        // A plain LinearLayoutManager is never a VerticalLayoutManager, so the first
        // onExpansionChanged always replaces it.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setRecycledViewPool(viewPool)
        recyclerView.adapter = inputAdapter
    }

    override fun onExpansionChanged(section: Section, expanded: Boolean) {
        val recyclerView = binding.recyclerView
        var layoutManager = recyclerView.layoutManager
        var shouldAssignLayoutManager = true

        // Each flag is true only when the custom map model exists and reports the section as a
        // single input of that type; a null model makes all three false.
        val isCustomMap = parameterCustomMapViewModel?.isSingleInputOfType(section, InputType.CUSTOM_MAP) == true
        val isScreen = parameterCustomMapViewModel?.isSingleInputOfType(section, InputType.SCREEN) == true
        val isRef = parameterCustomMapViewModel?.isSingleInputOfType(section, InputType.REFERENCE) == true
        val context = binding.recyclerView.context

        // Replace the layout manager only when its scrolling mode has to change
        if (expanded) {
            val isVertical = layoutManager is VerticalLayoutManager
            // When expanded, the manager is replaced if the current VerticalLayoutManager scrolls
            // vertically, if it is another kind of manager, or if the section is a single custom
            // map, screen or reference input. Only a non-scrolling VerticalLayoutManager on an
            // ordinary section is kept.
            if (isVertical && (layoutManager as VerticalLayoutManager).canScrollVertically() ||
                !isVertical ||
                (isCustomMap || isScreen || isRef)
            ) {
                layoutManager = VerticalLayoutManager(context, false)
            } else {
                shouldAssignLayoutManager = false
            }
        } else {
            val isVertical = layoutManager is VerticalLayoutManager
            // When collapsed, the manager is replaced if the VerticalLayoutManager cannot scroll
            // vertically, if it is another kind of manager, or for a single custom map input;
            // screen and reference sections get only the plain checks here.
            if (isVertical && !(layoutManager as VerticalLayoutManager).canScrollVertically() ||
                !isVertical ||
                (isCustomMap)
            ) {
                layoutManager = VerticalLayoutManager(context, true)
            } else {
                shouldAssignLayoutManager = false
            }
        }

        if (shouldAssignLayoutManager) {
            val rc = binding.recyclerView
            rc.layoutManager = layoutManager
            // The pool is set again together with the new manager, and a layout is requested so
            // the swap takes effect.
            rc.setRecycledViewPool(viewPool)
            rc.requestLayout()
        }

        val container = binding.container
        // Expanded rows fill the parent; collapsed rows wrap their content.
        container.layoutParams.height = if (expanded) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        container.requestLayout()

        binding.section = section

        val inputs2 = viewModel.inputs2 ?: emptyList()
        // Missing inputs or stored values become empty collections, so the adapter always receives
        // non-null data.
        val inputValues = viewModel.templateLiveData.value?.parameterData?.inputValues ?: emptyMap()
        inputAdapter.submitInputs(inputs2, section.inputs ?: emptyList(), inputValues)

        // Inputs whose hidden flag is null are dropped along with hidden ones; a null inputs list
        // is passed on as null.
        actionsHandler?.showDialog(InputAdapterItem(inputAdapter, section.inputs?.filterNotNull()?.filter { it.hidden == false }, section.id))
        binding.executePendingBindings()
    }
}
