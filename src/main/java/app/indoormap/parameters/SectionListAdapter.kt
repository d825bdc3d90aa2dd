/*
 * Shows the sections of one page in one of three layouts: a full barcode scanner, a compact
 * barcode field, or a list of inputs. The layout depends on both the section's type attribute and
 * how many sections the list holds, so the same barcode section can change layout when sections
 * are added or removed. Holders receive the adapter's settable fields when they are created. Each
 * bind passes the section and the current readOnly flag to the holder.
 */
package app.indoormap.parameters

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BarcodeScanBinding2
import app.databinding.ParameterSectionBindingBase
import app.databinding.SectionBaseBinding
import app.barcode.multiscan.BottomSheetController
import app.barcode.multiscan.InputAdapter
import app.barcode.multiscan.InputGroupAdapter
import app.barcode.multiscan.ScanViewBinder
import app.injection.app.ParameterListener
import app.injection.app.ParameterViewModel
import app.parameter.holder.AbstractSectionViewHolder
import app.parameter.holder.BarcodeScanViewHolder
import app.parameter.holder.InputListViewHolder
import app.parameter.holder.SectionViewHolder
import oj.CustomMapViewModel
import app.resources2.ResourceIdsPrimary
import theme.ThemeColors
import app.viewmodel.ViewModelFactory2
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import indoormap.reservation.conductor.IndoorMapReservationWrapperViewModel
import javax.inject.Inject
import javax.inject.Provider

class SectionListAdapter @Inject constructor(
    private val inputAdapterProvider: Provider<ParameterTemplateAdapter>,
    private val scanAdapterProvider: Provider<InputAdapter>,
    private val reviewAdapterProvider: Provider<InputGroupAdapter>,
    private val barcodeMultiScanHelper: ScanViewBinder,
    private val viewModelFactoryProvider: Provider<ViewModelFactory2>,
    private val fragmentManagerProvider: Provider<FragmentManager>,
    private val barcodeBottomSheetManager: BottomSheetController,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val mainThreadHandler: Handler,
) : ListAdapter<Section, AbstractSectionViewHolder>(SectionDiffCallback) {
    /**
     * Passed to every holder; because it is lateinit, it must be set before the first holder is
     * created.
     */
    lateinit var viewModel: ParameterViewModel
    var actionsHandler: ParameterListener? = null
    var documentSource: CustomMapViewModel? = null
    var scanner: IndoorMapReservationWrapperViewModel? = null
    var reservationView: IndoorMapReservationViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Read on every bind, so a change shows only after the affected rows are bound again.
     */
    var readOnly: Boolean = false
    /**
     * Only SectionViewHolder receives this, and only at creation; reassigning it does not update
     * holders that already exist.
     */
    var resultCallback: Pair<Boolean, String?>? = null
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    override fun onBindViewHolder(holder: AbstractSectionViewHolder, position: Int) {
        with(getItem(position)) {
            // The holder gets the whole section and decides what to show; readOnly is taken from
            // the adapter at this moment.
            holder.onExpansionChanged(this, readOnly)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractSectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val result = when (viewType) {
            ResourceIdsPrimary.barcodeScanSection -> {
                val binding = BarcodeScanBinding2.inflate(layoutInflater, parent, false)
                // The binding observes theme colours through LiveData, so colour changes reach the
                // row after it is created.
                binding.setLiveData(themeColorsLiveData)
                // Scanner rows get fresh input and group adapters per holder, while the scan
                // binder and bottom sheet controller are single instances shared by every scanner
                // row.
                val inputAdapter = scanAdapterProvider.get()
                val inputGroupAdapter = reviewAdapterProvider.get()
                BarcodeScanViewHolder(
                    binding,
                    lifecycleOwner,
                    barcodeMultiScanHelper,
                    viewModel,
                    viewModelFactoryProvider,
                    fragmentManagerProvider,
                    inputAdapter,
                    inputGroupAdapter,
                    barcodeBottomSheetManager,
                    recycledViewPool
                )
            }

            ResourceIdsPrimary.barcodeFieldSection -> {
                val binding = ParameterSectionBindingBase.inflate(layoutInflater, parent, false)
                binding.setData(themeColorsLiveData)
                SectionViewHolder(
                    binding,
                    viewModel,
                    actionsHandler,
                    lifecycleOwner,
                    resultCallback,
                    mainThreadHandler,
                )
            }
            else -> {
                val binding = SectionBaseBinding.inflate(layoutInflater, parent, false)
                binding.setLabelColorData(themeColorsLiveData)
                // Each input-list row gets its own template adapter; the recycled view pool, when
                // set, is handed to every such holder.
                val adapter = inputAdapterProvider.get()
                InputListViewHolder(
                    binding,
                    adapter,
                    actionsHandler,
                    viewModel,
                    documentSource,
                    scanner,
                    reservationView,
                    lifecycleOwner,
                    recycledViewPool,
                )
            }
        }
        return result
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A barcode section among several sections is shown as a single field instead of the full scanner.
        if (currentList.size > 1 && item.attributes?.sectionType == "barcode") {
            return ResourceIdsPrimary.barcodeFieldSection
        }

        // Example: a list holding a single barcode section gives barcodeScanSection; a list of
        // three sections where the second is barcode gives barcodeFieldSection for it and
        // inputSection for the others. A section with null attributes never counts as barcode.
        return if (item.attributes?.sectionType == "barcode") {
            ResourceIdsPrimary.barcodeScanSection
        } else {
            ResourceIdsPrimary.inputSection
        }
    }
}
