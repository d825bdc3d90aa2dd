/*
 * Hosts a single-barcode scanning input in a form list. The holder builds its own scan view model,
 * binds it to the offline-banner layout and registers it with the parameter view model. It then
 * adds a QR scanner fragment, which is switched to single-scan mode after the commit and bound to
 * the same view model. A scanned value goes to the adapter listener and the parameter view model
 * for the view model's current input. bind() sends an init event carrying the input, its current
 * value and whether a divider is drawn.
 */
package app.form.parameter

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.alerts2.OfflineStatusListener
import app.barcode.BarcodeSingleScanViewModel
import app.barcode.QrScannerBinder
import app.barcode.ScanEvent
import app.databinding.OfflineBannerBaseBinding
import app.indoormap.parameters.InputValue
import app.indoormap.parameters.InputValueListener
import javax.inject.Provider
import app.injection.app.ParameterViewModel
import app.resources2.ViewIds
import theme.ThemeColors
import app.viewmodel.ViewModelFactory2
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter

class BarcodeSingleScanHolder(
    private val binding: OfflineBannerBaseBinding,
    private val lifecycleOwner: LifecycleOwner?,
    private val barcodeSingleScanHelper: QrScannerBinder,
    val parameterViewModel: ParameterViewModel?,
    val adapterValueUpdater: InputValueListener,
    private val viewModelFactoryProvider: Provider<ViewModelFactory2>,
    private val fragmentManagerProvider: Provider<FragmentManager>
) : BaseInputViewHolder(binding), OfflineStatusListener {

    /**
     * One instance per holder, reused across binds and shared with the scanner fragment, the
     * layout and the parameter view model.
     */
    val scanViewModel: BarcodeSingleScanViewModel =
        viewModelFactoryProvider.get().create(BarcodeSingleScanViewModel::class.java)

    init {
        binding.lifecycleOwner = lifecycleOwner
        binding.state = scanViewModel
        binding.bannerMessage.setBannerMessageViewStateChangeListener(this)
        parameterViewModel?.setChoiceViewModel(scanViewModel)

        val fragmentManager = fragmentManagerProvider.get()
        fragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            add<QrScannerFragment>(ViewIds.fragment_container, "QrScannerFragmentTag")
            // The lookup runs after the add has executed; if no QrScannerFragment is found, null
            // is passed on to attachScanner.
            runOnCommit {
                val existingFragment = fragmentManager.findFragmentByTag("QrScannerFragmentTag") as? QrScannerFragment
                attachScanner(existingFragment)
            }
        }

        barcodeSingleScanHelper.bindBarcodeInput(
            lifecycleOwner,
            scanViewModel,
            binding,
            handleValue = { barcodeValue ->
                scanViewModel.input?.let {
                    // If the view model has no input yet, the scanned value is dropped; otherwise
                    // both the adapter and the parameter view model receive it.
                    adapterValueUpdater.onValueChanged(it, barcodeValue)
                    parameterViewModel?.setInputValue(it, barcodeValue)
                }
            },
            requestCameraPermissionForBarcode = {
                parameterViewModel?.showSubmitting()
            },
            parameterViewModel = parameterViewModel
        )
    }

    private fun attachScanner(existingFragment: QrScannerFragment?) {
        // The scan type is set only when a fragment was found, but bindScannerFragment is still
        // called, possibly with null.
        existingFragment?.setScanType(QrScannerFragment.ScanType.SINGLE)
        barcodeSingleScanHelper.bindScannerFragment(existingFragment, scanViewModel, parameterViewModel, lifecycleOwner)
    }

    override fun bind(
        inputValue: InputValue,
        shouldBeEmbedded: Boolean,
        showDivider: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // Embedded inputs never get a divider: showDivider true with shouldBeEmbedded true gives
        // false.
        val shouldShowDivider = showDivider && !shouldBeEmbedded
        val initEvent = ScanEvent.InitEvent(inputValue.input, value = inputValue.value, showDivider = shouldShowDivider)
        scanViewModel.handleViewAction(initEvent)
        binding.data = themeColorsLiveData
        binding.executePendingBindings()
    }

    override fun onStatusChanged(newState: OfflineBannerPresenter.BannerState) {
        // Any banner state change hides the banner regardless of newState.
        binding.bannerMessage.visibility = View.GONE
    }
}
