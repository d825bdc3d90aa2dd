/*
 * Hosts a multi-barcode scanning section inside a list row. Construction creates the scan view
 * model and wires it into the binding, both list adapters and the shared parameter view model. It
 * then adds a scanner fragment and binds it once the transaction commits. Scan results come back
 * through the binder's completion callback as per-input values on the parameter view model, and
 * the bottom sheet reports its state changes as view actions. Each expansion change re-initialises
 * the same view model with the section's inputs.
 */
package app.parameter.holder

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.barcode.multiscan.BarcodeMultiScanViewModel
import app.barcode.multiscan.BottomSheetController
import app.barcode.multiscan.InputAdapter
import app.barcode.multiscan.InputGroupAdapter
import app.barcode.multiscan.ScanScreenAction
import app.barcode.multiscan.ScanViewBinder
import app.databinding.BarcodeScanBinding2
import app.injection.app.ParameterViewModel
import app.resources2.R
import app.viewmodel.ViewModelFactory2
import javax.inject.Provider
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section

class BarcodeScanViewHolder(
    private val binding: BarcodeScanBinding2,
    private val lifecycleOwner: LifecycleOwner?,
    val barcodeMultiScanHelper: ScanViewBinder,
    val parameterViewModel: ParameterViewModel?,
    private val viewModelFactoryProvider: Provider<ViewModelFactory2>,
    private val fragmentManagerProvider: Provider<FragmentManager>,
    private val scanAdapter: InputAdapter,
    private val reviewAdapter: InputGroupAdapter,
    private val barcodeBottomSheetManager: BottomSheetController,
    private val viewPool: RecyclerView.RecycledViewPool?
) : AbstractSectionViewHolder(binding.root) {

    /**
     * Created once per holder in init; later expansion changes send it an Init action instead of
     * replacing it.
     */
    val viewModel: BarcodeMultiScanViewModel

    init {
        val model = viewModelFactoryProvider.get().create<BarcodeMultiScanViewModel>(BarcodeMultiScanViewModel::class.java)
        viewModel = model
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel
        scanAdapter.setViewModel(viewModel)
        reviewAdapter.setViewModel(viewModel)
        binding.bottomSheet.reviewList.visibility = View.GONE

        // Publishes this scan model as the parameter view model's lookup model; nothing happens
        // when parameterViewModel is null.
        parameterViewModel?.lookupViewModel = viewModel

        val fragmentManager = fragmentManagerProvider.get()
        val transaction = fragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(R.id.fragmentContainer, QrScannerFragment::class.java, null, "QrScannerFragmentTag")

            // The fragment can be found by tag only after the commit, so the lookup and binding
            // wait for runOnCommit; if the tag lookup or the cast fails, bindFragment receives
            // null.
            runOnCommit {
                val fragment = fragmentManager.findFragmentByTag("QrScannerFragmentTag")
                barcodeMultiScanHelper.bindFragment(
                    fragment = fragment as? QrScannerFragment,
                    scanScreenViewModel = viewModel,
                    viewLifecycleOwner = lifecycleOwner,
                    parameterViewModel = parameterViewModel
                )
            }
            // Allowing state loss means adding the scanner does not throw if the host's state has
            // already been saved.
            commitAllowingStateLoss()
        }

        barcodeBottomSheetManager.bind(binding, viewPool, scanAdapter, reviewAdapter) { state ->
            viewModel.handleViewAction(ScanScreenAction.BottomSheetStateChanged(state))
        }

        barcodeMultiScanHelper.bind(
            viewLifecycleOwner = lifecycleOwner,
            scanScreenViewModel = viewModel,
            binding = binding,
            onScanCompleted = { scannedBarcodes ->
                val inputs = viewModel.inputList
                for (input in inputs) {
                    val name = input.name ?: ""
                    val values = barcodeMultiScanHelper
                        .getScannedValues(name, scannedBarcodes.dropLast(1))
                    parameterViewModel?.setInputValue(input, values)
                }
            },
            onSubmitClicked = { parameterViewModel?.showSubmitting() },
            onCanvasSubmissionFailed = { message -> parameterViewModel?.setErrorMessage(message) }
        )
    }

    override fun onExpansionChanged(section: Section, expanded: Boolean) {
        parameterViewModel?.showLoading()

        // Init carries the non-null inputs, the document key, a fixed true flag, the section's
        // maxEntries and its label; loading is shown before the action is sent.
        viewModel.handleViewAction(
            ScanScreenAction.Init(
                section.inputs?.filterNotNull(),
                parameterViewModel?.documentKey,
                true,
                section.attributes?.maxEntries,
                section.label
            )
        )
        // Flushes the binding changes now instead of on the next frame.
        binding.executePendingBindings()
    }
}
