package com.zennetec.barcode

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import qrscanner.config.QrScannerParams
import qrscanner.config.QrScannerParamsStore

/**
 * The QR scanner's state: the camera provider once it is ready, whether a scan is wanted, the
 * last code read, and why scanning stopped. A single scan stops at the first code; an unlimited
 * one goes on.
 */
class QrScannerFragmentViewModel(
    application: Application,
    paramsStore: QrScannerParamsStore,
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
) : AndroidViewModel(application) {

    sealed class QrScanningState {
        /** The camera provider is not there yet. */
        object Waiting : QrScanningState()
        object Idle : QrScanningState()
        object Paused : QrScanningState()
        object Disabled : QrScanningState()
        class SuccessState(val isSuccess: Boolean) : QrScanningState()
    }

    enum class ScannerStopReason {
        None,
        ScanLimitReached,
        Disabled,
        CameraStopped
    }

    val scanConfig: QrScannerParams = paramsStore.params
    val viewState = MutableLiveData<QrScanningState>(QrScanningState.Waiting)
    val barcodeLiveData = MutableLiveData<String?>()
    val flashModeLiveData = MutableLiveData(false)
    private val cameraProvider = MutableLiveData<ProcessCameraProvider>()
    val cameraProviderLiveData: LiveData<ProcessCameraProvider> = cameraProvider
    var stopReason = ScannerStopReason.None
        private set
    var isFlashAvailable = false
        private set
    private var scanRequested = false
    private var scanType = QrScannerFragment.ScanType.SINGLE

    init {
        cameraProviderFuture.addListener({
            cameraProvider.value = cameraProviderFuture.get()
            viewState.value = QrScanningState.Idle
        }, ContextCompat.getMainExecutor(application))
    }

    fun setStopReason(reason: ScannerStopReason) {
        stopReason = reason
    }

    fun setScanRequested(requested: Boolean) {
        scanRequested = requested
    }

    fun setScanType(type: QrScannerFragment.ScanType) {
        scanType = type
    }

    fun setFlashAvailable(available: Boolean) {
        isFlashAvailable = available
    }

    /**
     * A manual scan: the next code read counts.
     */
    fun requestScan() {
        scanRequested = true
        if (viewState.value != QrScanningState.Waiting) viewState.value = QrScanningState.Idle
    }

    /**
     * Takes a code read by the camera while a scan is wanted; an empty read counts as a failed scan.
     */
    fun setScannedBarcode(barcode: String?) {
        if (!scanRequested) return
        val success = !barcode.isNullOrEmpty()
        if (success) barcodeLiveData.value = barcode
        if (success && scanType == QrScannerFragment.ScanType.SINGLE) {
            scanRequested = false
            stopReason = ScannerStopReason.ScanLimitReached
        }
        viewState.value = QrScanningState.SuccessState(success)
    }

    fun stopScanning() {
        scanRequested = false
        viewState.value = QrScanningState.Disabled
    }

    fun pauseScanning() {
        viewState.value = QrScanningState.Paused
    }

    fun resumeCamera() {
        if (cameraProvider.value != null) viewState.value = QrScanningState.Idle
    }

    /**
     * Forgets the last code so the next one is taken again.
     */
    fun resetScanner() {
        barcodeLiveData.value = null
        stopReason = ScannerStopReason.None
        scanRequested = true
        resumeCamera()
    }

    fun clearScanState() {
        barcodeLiveData.value = null
        stopReason = ScannerStopReason.None
        scanRequested = false
    }
}
