package app.barcode.multiscan

import androidx.lifecycle.LifecycleOwner
import app.callback.MessageListener
import app.databinding.BarcodeScanBinding2
import app.dialogs2.observeEvent
import app.dialogs2.observeState
import app.indoormap.parameters.InputValue
import app.injection.app.ParameterViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.barcode.QrScannerFragment

/**
 * Joins the multi-scan view model to its screen: the camera's scans go to the view model and its
 * scanner effects to the camera (bindFragment); its state fills the toolbar, the sheet's lists and
 * the sheet's state, and the entries it saves go to the caller (bind).
 */
class ScanViewBinder {

    fun bindFragment(
        fragment: QrScannerFragment?,
        scanScreenViewModel: BarcodeMultiScanViewModel,
        viewLifecycleOwner: LifecycleOwner?,
        parameterViewModel: ParameterViewModel?
    ) {
        // Without an owner nothing is observed.
        if (viewLifecycleOwner == null) return

        fragment?.setScanListener(MessageListener { code ->
            scanScreenViewModel.handleViewAction(ScanScreenAction.OnBarcodeScanned(code.orEmpty()))
        })

        scanScreenViewModel.results.observeEvent(viewLifecycleOwner) {
            when (it) {
                is ScanScreenEffect.ShowScanner -> fragment?.startScanning()
                // Sent once the camera permission is granted.
                is ScanScreenEffect.ClearBarcodes -> fragment?.restartCamera()
                is ScanScreenEffect.ResetScanner -> fragment?.resetScanner()
                is ScanScreenEffect.StopScanning, is ScanScreenEffect.HideScanner -> fragment?.stopScanning()
                is ScanScreenEffect.TweakScannerState -> if (it.needResume) fragment?.resetScanner() else fragment?.stopScanning()
                else -> {}
            }
        }

        // As for a single scan: each time the keyboard shows, the scanner stops and is reset.
        parameterViewModel?.keyboardLiveData?.observe(viewLifecycleOwner) {
            if (it) {
                fragment?.stopScanning()
                fragment?.resetScanner()
            }
        }
    }

    fun bind(
        viewLifecycleOwner: LifecycleOwner?,
        scanScreenViewModel: BarcodeMultiScanViewModel,
        binding: BarcodeScanBinding2,
        onScanCompleted: (List<List<InputValue>>) -> Unit,
        onSubmitClicked: () -> Unit,
        onCanvasSubmissionFailed: (String) -> Unit
    ) {
        if (viewLifecycleOwner == null) return
        val sheet = binding.bottomSheet

        scanScreenViewModel.state.apply {
            observeState(viewLifecycleOwner, MultiScanViewState::toolbarTitle) {
                binding.toolbar.toolbarTitle.text = it
            }
            // The values change in place, so the flag's first half flips with every change and its
            // second half asks for the rows to be drawn again.
            observeState(viewLifecycleOwner, { it.refreshListFlag to it.barcodeList }) { (flag, groups) ->
                val scanAdapter = sheet.scanList.adapter as? InputAdapter
                val reviewAdapter = sheet.reviewList.adapter as? InputGroupAdapter
                // The last entry is the one being scanned; the ones before it are done.
                scanAdapter?.submitList(groups.lastOrNull()?.toList()) {
                    if (flag.second) scanAdapter.notifyDataSetChanged()
                }
                reviewAdapter?.submitList(groups.dropLast(1)) {
                    if (flag.second) reviewAdapter.notifyDataSetChanged()
                }
            }
            observeState(viewLifecycleOwner, MultiScanViewState::bottomSheetState) {
                if (it == BottomSheetBehavior.STATE_COLLAPSED || it == BottomSheetBehavior.STATE_EXPANDED) {
                    BottomSheetBehavior.from(sheet.root).state = it
                }
            }
        }

        scanScreenViewModel.results.observeEvent(viewLifecycleOwner) {
            if (it is ScanScreenEffect.SaveBarcodeList) onScanCompleted(it.barcodeList)
        }

        sheet.submitButton.setOnClickListener { onSubmitClicked() }
    }

    /**
     * The values of the named input, one per entry in the entries' order; an entry without a value
     * gives "" so that the n-th value of every input stays in the n-th entry.
     */
    fun getScannedValues(inputName: String, groups: List<List<InputValue>>): List<String> =
        groups.map { group -> group.firstOrNull { it.input.name == inputName }?.value as? String ?: "" }
}
