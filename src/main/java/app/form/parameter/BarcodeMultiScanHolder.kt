/*
 * Hosts a multi-barcode scanning input inside a form list. The holder creates its own scan view
 * model and wires it to two list adapters and a bottom sheet. It also adds a QR scanner fragment
 * once per construction. Scanner results flow from the fragment through the scan view binder into
 * the view model. When a scan completes, values for every input the view model lists go both to
 * the adapter listener and to the parameter view model. bind() then initialises the view model
 * with the bound input and the document key, and puts the parameter view model into its loading
 * state.
 */
package app.form.parameter

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.OfflineStatusListener
import app.barcode.multiscan.BarcodeMultiScanViewModel
import app.barcode.multiscan.BottomSheetController
import app.barcode.multiscan.InputAdapter
import app.barcode.multiscan.InputGroupAdapter
import app.barcode.multiscan.ScanScreenAction
import app.barcode.multiscan.ScanViewBinder
import app.databinding.BarcodeScanBinding2
import app.indoormap.parameters.InputValue
import app.indoormap.parameters.InputValueListener
import javax.inject.Provider
import app.injection.app.ParameterViewModel
import app.resources2.ViewIds
import theme.ThemeColors
import app.viewmodel.ViewModelFactory2
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter

class BarcodeMultiScanHolder(
    private val binding: BarcodeScanBinding2,
    private val lifecycleOwner: LifecycleOwner?,
    val barcodeMultiScanHelper: ScanViewBinder,
    val parameterViewModel: ParameterViewModel?,
    val adapterValueUpdater: InputValueListener,
    private val viewModelFactoryProvider: Provider<ViewModelFactory2>,
    private val fragmentManagerProvider: Provider<FragmentManager>,
    private val scanAdapter: InputAdapter,
    private val reviewAdapter: InputGroupAdapter,
    private val barcodeBottomSheetManager: BottomSheetController,
    private val viewPool: RecyclerView.RecycledViewPool?
) : BaseInputViewHolder(binding), OfflineStatusListener {

    /**
     * Created once per holder through the injected factory; every later bind reuses this instance,
     * and the adapters, bottom sheet, scanner fragment and parameter view model all share it.
     */
    val viewModel: BarcodeMultiScanViewModel =
        viewModelFactoryProvider.get().create(BarcodeMultiScanViewModel::class.java)

    init {
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel

        scanAdapter.setViewModel(viewModel)
        reviewAdapter.setViewModel(viewModel)

        // The review list starts hidden; its later visibility is left to the view model and bottom
        // sheet bindings.
        binding.bottomSheet.reviewList.visibility = View.GONE
        binding.bannerMessage.setBannerMessageViewStateChangeListener(this)
        parameterViewModel?.setLookupViewModel(viewModel)

        val fragmentManager = fragmentManagerProvider.get()
        // allowStateLoss lets the commit run even after the host's state has been saved, at the
        // cost that the added fragment may be lost on restore.
        fragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            add<QrScannerFragment>(ViewIds.fragmentContainer, "QrScannerFragmentTag")

            // runOnCommit runs after the add has executed, so the tag lookup can find the new
            // fragment; if the safe cast fails, bindFragment receives null.
            runOnCommit {
                val qrFragment = fragmentManager.findFragmentByTag("QrScannerFragmentTag") as? QrScannerFragment
                barcodeMultiScanHelper.bindFragment(qrFragment, viewModel, lifecycleOwner, parameterViewModel)
            }
        }

        // Each bottom sheet state change is turned into a BottomSheetStateChanged action, so the
        // view model holds the sheet state rather than the controller.
        barcodeBottomSheetManager.bind(binding, viewPool, scanAdapter, reviewAdapter) { newState ->
            viewModel.handleViewAction(ScanScreenAction.BottomSheetStateChanged(newState))
        }

        barcodeMultiScanHelper.bind(
            lifecycleOwner,
            viewModel,
            binding,
            onScanCompleted = { barcodeList ->
                viewModel.inputList.forEach { input ->
                    // The last group is the one still being filled, so it is left out.
                    val values = barcodeMultiScanHelper.getScannedValues(
                        input.name ?: "",
                        barcodeList.dropLast(1)
                    )
                    // The adapter listener is always updated, while the parameter view model is
                    // updated only when one was supplied.
                    adapterValueUpdater.onValueChanged(input, values)
                    parameterViewModel?.setInputValue(input, values)
                }
            },
            onSubmitClicked = {
                parameterViewModel?.showSubmitting()
            },
            onCanvasSubmissionFailed = { errors ->
                parameterViewModel?.setErrorMessage(errors)
            }
        )
    }

    override fun bind(
        inputValue: InputValue,
        shouldBeEmbedded: Boolean,
        showDivider: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // The view model is initialised with a one-element list holding just the bound input;
        // documentKey is null when there is no parameter view model.
        val inputScreenAction = ScanScreenAction.Init(listOf(inputValue.input), parameterViewModel?.documentKey)
        viewModel.handleViewAction(inputScreenAction)
        binding.executePendingBindings()
        parameterViewModel?.showLoading()
    }

    override fun onStatusChanged(newState: OfflineBannerPresenter.BannerState) {
        // Any banner state change hides the banner; newState itself is not inspected.
        binding.bannerMessage.visibility = View.GONE
    }
}
