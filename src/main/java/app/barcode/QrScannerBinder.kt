/*
 * Connects a BarcodeSingleScanViewModel to barcode screens and a QrScannerFragment for the
 * lifetime of a LifecycleOwner. Scanned codes go from the fragment's scan listener into the view
 * model as BarcodeScannedEvent. State slices come back as layout animations, focus changes and
 * scanner stop, reset or clear calls, and one-shot events trigger a camera permission request or
 * refocus the input. bindBarcodeInput drives the manual-entry banner layout, bindBarcodeScanner
 * the motion-layout scan screen, and bindScannerFragment only the fragment plus keyboard
 * visibility.
 */
package app.barcode

import android.content.Context
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.accessibility4.AccessibilityUtils
import app.callback.MessageListener
import app.databinding.BarcodeScanBinding
import app.databinding.OfflineBannerBaseBinding
import app.dialogs2.observeEvent
import app.dialogs2.observeState
import app.injection.app.ParameterViewModel
import app.resources2.ResourceIdsPrimary
import app.resources2.ViewIds
import app.ui.DimensionUtils2
import com.zennetec.barcode.QrScannerFragment

class QrScannerBinder {

  /**
   * Loads the target constraints from a layout resource and animates the views to them over 500
   * ms, with a slight overshoot instead of a jump.
   */
  private fun animateLayout(context: Context, endLayoutId: Int, layout: ConstraintLayout) {
    ConstraintSet().apply {
      load(context, endLayoutId)
    }.also { constraintSet ->
      ChangeBounds().apply {
        duration = 500
        interpolator = OvershootInterpolator(0.9f)
      }.also { changeBounds ->
        TransitionManager.beginDelayedTransition(layout, changeBounds)
      }
      // Must come after beginDelayedTransition: the transition records the start state at that
      // call and animates to the constraints applied next.
      constraintSet.applyTo(layout)
    }
  }

  /**
   * Registers the scan listener only when a fragment exists, but always observes scannerDisabled,
   * so a later null fragment just makes the clear a no-op.
   */
  private fun bindFragmentScan(
    barcodeScanner: QrScannerFragment?,
    viewModel: BarcodeSingleScanViewModel,
    owner: LifecycleOwner
  ) {
    barcodeScanner?.let {
      // A null scanned code is sent as an empty string.
      it.setScanListener(MessageListener { code ->
        viewModel.handleViewAction(ScanEvent.BarcodeScannedEvent(code.orEmpty()))
      })
    }

    viewModel.state.observeState(owner, SingleScanViewState::scannerDisabled) {
      // Comparing with true treats null like false.
      if (it == true) {
        barcodeScanner?.clearScanState()
      }
    }
  }

  fun bindBarcodeInput(
    owner: LifecycleOwner?,
    viewModel: BarcodeSingleScanViewModel?,
    binding: OfflineBannerBaseBinding,
    handleValue: (String) -> Unit,
    requestCameraPermissionForBarcode: () -> Unit,
    parameterViewModel: ParameterViewModel?
  ) {
    // Without both an owner and a view model nothing is observed.
    if (owner == null || viewModel == null) return

    viewModel.state.apply {
      observeState(owner, SingleScanViewState::barcodeItem) {
        handleValue(it.inputString)
      }
      observeState(owner, SingleScanViewState::shouldShowOverlay) {
        if (it) {
          animateLayout(
            binding.root.context,
            ResourceIdsPrimary.offline_banner_base_show_manual,
            binding.rootLayout
          )

          // With accessibility services running, the input gets focus so it is announced;
          // otherwise the keyboard is hidden and focus dropped.
          if (!AccessibilityUtils.hasNoAccessibilityServices(binding.root.context)) {
            // Set an accessibility focus explicitly
            binding.barcodeItem.inputField.requestFocus()
          } else {
            DimensionUtils2.hideKeyboard(binding.barcodeItem.inputField)
            binding.barcodeItem.inputField.clearFocus()
          }
          // The loading indicator follows the overlay: shown with it, hidden with it at the else
          // branch.
          parameterViewModel?.showLoading()
        } else {
          animateLayout(
            binding.root.context,
            ResourceIdsPrimary.offline_banner_base_hide_manual,
            binding.rootLayout
          )
          parameterViewModel?.hideLoading()
        }
      }
    }

    // Only ShowErrorEffect and NavigateBackEffect act here; every other effect is ignored.
    viewModel.events.observeEvent(owner) {
      when (it) {
        is ViewEffect.ShowErrorEffect -> requestCameraPermissionForBarcode()
        is ViewEffect.NavigateBackEffect -> binding.barcodeItem.inputField.requestFocus()
        else -> {}
      }
    }
  }

  fun bindBarcodeScanner(
    owner: LifecycleOwner?,
    viewModel: BarcodeSingleScanViewModel?,
    binding: BarcodeScanBinding,
    barcodeScanner: QrScannerFragment?,
    handleValue: (String) -> Unit,
    requestCameraPermissionForBarcode: () -> Unit
  ) {
    if (owner == null || viewModel == null) return

    // Adds the scan listener and the scannerDisabled observer before the state observers below.
    bindFragmentScan(barcodeScanner, viewModel, owner)

    viewModel.state.apply {
      observeState(owner, SingleScanViewState::barcodeItem) {
        binding.barcodeItem.labelText.text = it.label
        handleValue(it.inputString)
      }
      observeState(owner, SingleScanViewState::shouldShowOverlay) {
        if (it) {
          binding.motionLayout.apply {
            // Moves the motion layout from the scanning to the scanned state; hiding the overlay
            // later runs scanned back to initial.
            setTransition(ViewIds.qr_scanner_scanning, ViewIds.qr_scanner_scanned)
            transitionToEnd()
          }
          // Set an accessibility focus explicitly
          if (!AccessibilityUtils.hasNoAccessibilityServices(binding.root.context)) {
            binding.barcodeItem.inputField.requestFocus()
          } else {
            DimensionUtils2.hideKeyboard(binding.barcodeItem.inputField)
            binding.barcodeItem.inputField.clearFocus()
            // The scanner is reset only on this no-accessibility branch.
            barcodeScanner?.resetScanner()
          }
        } else {
          // Scanning stops before the layout animates back.
          barcodeScanner?.stopScanning()
          binding.motionLayout.apply {
            setTransition(ViewIds.qr_scanner_scanned, ViewIds.qr_scanner_initial)
            transitionToEnd()
          }
        }
      }
    }

    viewModel.events.observeEvent(owner) {
      when (it) {
        is ViewEffect.ShowErrorEffect -> requestCameraPermissionForBarcode()
        is ViewEffect.ShowPermissionRationaleEffect -> barcodeScanner?.startScanning(true)
        is ViewEffect.NavigateBackEffect -> binding.barcodeItem.inputField.requestFocus()
        else -> {}
      }
    }
  }

  fun bindScannerFragment(
    barcodeScanner: QrScannerFragment?,
    viewModel: BarcodeSingleScanViewModel,
    parameterViewModel: ParameterViewModel?,
    owner: LifecycleOwner?
  ) {
    // The view model is non-null here, so only the owner is checked.
    if (owner == null) return

    barcodeScanner?.apply {
      setScanListener(MessageListener { code ->
        viewModel.handleViewAction(ScanEvent.BarcodeScannedEvent(code.orEmpty()))
      })
    }

    viewModel.state.apply {
      observeState(owner, SingleScanViewState::shouldShowOverlay) {
        if (it) {
          // Showing the overlay resets the scanner; hiding it stops scanning.
          barcodeScanner?.resetScanner()
        } else {
          barcodeScanner?.stopScanning()
        }
      }
      observeState(owner, SingleScanViewState::scannerDisabled) {
        if (it == true) {
          barcodeScanner?.clearScanState()
        }
      }
    }

    viewModel.events.observeEvent(owner) {
      when (it) {
        is ViewEffect.ShowPermissionRationaleEffect -> barcodeScanner?.startScanning(true)
        else -> {}
      }
    }

    // A true keyboard value stops and then resets the scanner; false is only logged.
    parameterViewModel?.keyboardLiveData?.observe(owner) {
      timber.log.Timber.i("resumeScannerLiveData single scan $it")
      if (it) {
        barcodeScanner?.stopScanning()
        barcodeScanner?.resetScanner()
      }
    }
  }
}
