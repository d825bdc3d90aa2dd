/*
 * A camera fragment streams back-lens frames through an ML Kit barcode scanner and reports only
 * codes that cover the frame's midpoint. The view model drives it: observers registered in
 * observeViewModel react to scanning state, flash and camera-provider LiveData, and
 * handleScanningStateChange starts or stops the camera. Starting needs both camera permission and
 * a provider, and bindPreviewAndCamera must run before bindImageAnalysis because the latter reads
 * the bound camera and selector. Frames pass through processImage, which pushes matching raw
 * values into the view model, and barcodeLiveData then relays them to the registered listener.
 * Public methods let a host pause, restart, reset or toggle scanning by forwarding to the view
 * model.
 */
package com.zennetec.barcode

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import databinding.ScannerBinding
import app.barcode.di.AppInjectorHolder
import javax.inject.Inject
import logging.Logger
import app.permissions.PermissionManager
import app.permissions.cameraPermissions
import app.callback.MessageListener
import theme.ThemeColors
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import pub.devrel.easypermissions.AfterPermissionGranted

class QrScannerFragment : Fragment() {

    /**
     * Only forwarded to the view model by setScanType; nothing in this fragment branches on it.
     */
    enum class ScanType {
        SINGLE, UNLIMITED
    }

    /**
     * Filled by the injector in onAttach, before the view model is built from the factory.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var permissionHelper: PermissionManager
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Assigned in onAttach, so every method that reads it requires the fragment to be attached.
     */
    private lateinit var viewModel: QrScannerFragmentViewModel
    /**
     * Assigned in onCreateView; setToggleCameraVisible and the accessibility announcements need
     * the view to exist.
     */
    lateinit var binding: ScannerBinding
    /**
     * Rebuilt by configureBarcodeDetector on each camera bind and closed in onDestroy;
     * processImage uses it, which is safe only because the analyzer is attached after the bind.
     */
    private lateinit var barcodeDetector: BarcodeScanner

    private var scanListener: MessageListener? = null
    /**
     * Set once by the provider observer, never replaced, and kept across onDestroyView.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * These three use-case fields are cleared by stopCameraSource. createAndStartCameraSource
     * treats them, together with camera, as the "already set up" marker, so after a stop the next
     * start rebinds.
     */
    private var imageAnalysis: ImageAnalysis? = null
    private var preview: Preview? = null
    private var cameraSelector: CameraSelector? = null
    private var camera: Camera? = null

    /**
     * Falls back to Idle when viewState has not emitted yet.
     */
    fun getScannerState(): QrScannerFragmentViewModel.QrScanningState {
        return viewModel.viewState.value ?: QrScannerFragmentViewModel.QrScanningState.Idle
    }

    fun getScanLimitState(): QrScannerFragmentViewModel.ScannerStopReason {
        return viewModel.stopReason
    }

    private fun handleScannedBarcode(barcode: String?) {
        scanListener?.onMessage(barcode)
    }

    /**
     * Idle is the only state that starts the camera, and only when no stop reason blocks it.
     * Disabled stops the camera and records the Disabled reason, so a later Idle clears the scan
     * state instead of restarting.
     */
    private fun handleScanningStateChange(state: QrScannerFragmentViewModel.QrScanningState) {
        when (state) {
            QrScannerFragmentViewModel.QrScanningState.Waiting -> {
                Logger.log("Waiting for camera to be provided")
                // no-op, waiting for camera
            }

            QrScannerFragmentViewModel.QrScanningState.Idle -> {
                // we hit our scan limit, so don't start the camera again
                if (viewModel.stopReason == QrScannerFragmentViewModel.ScannerStopReason.ScanLimitReached) {
                    return
                }

                // we've been disabled, so we want to clear out our state
                if (viewModel.stopReason == QrScannerFragmentViewModel.ScannerStopReason.Disabled) {
                    viewModel.clearScanState()
                    return
                }

                // everything is fine, start the scanner
                Logger.log("Create and start camera")
                createAndStartCameraSource()
            }

            is QrScannerFragmentViewModel.QrScanningState.SuccessState -> {
                Logger.log("Processing barcode")
                if (state.isSuccess) {
                    binding.successView.announceForAccessibility(getString(R.string.scan_success_message))
                } else {
                    binding.errorView.announceForAccessibility(getString(R.string.scan_error_message))
                }
            }

            QrScannerFragmentViewModel.QrScanningState.Paused -> {
                Logger.log("Camera paused")
                stopCameraSource()
            }
            QrScannerFragmentViewModel.QrScanningState.Disabled -> {
                Logger.log("Scanner disabled")
                stopCameraSource()
                viewModel.setStopReason(QrScannerFragmentViewModel.ScannerStopReason.Disabled)
            }
        }
    }

    /**
     * The midpoint uses integer division. For a 1920x1080 frame the test point is (960, 540), and
     * a code counts only if its bounding box contains that point. A barcode without a bounding box
     * never counts.
     */
    private fun isBarcodeAtCenter(barcode: Barcode, imageWidth: Int, imageHeight: Int): Boolean {
        val previewSize = Pair(imageWidth, imageHeight)
        val centerX = previewSize.first / 2
        val centerY = previewSize.second / 2
        return barcode.boundingBox?.contains(centerX, centerY) ?: false
    }

    /**
     * Any single match among these Build field checks is enough to return true. The result skips
     * manual scans and flash control.
     */
    private fun isRunningOnEmulator(): Boolean {
        return Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for x86") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT.contains("sdk_google") ||
                Build.PRODUCT.contains("google_sdk") ||
                Build.PRODUCT.contains("sdk") ||
                Build.PRODUCT.contains("sdk_x86") ||
                Build.PRODUCT.contains("vbox86p") ||
                Build.PRODUCT.contains("emulator") ||
                Build.PRODUCT.contains("simulator")
    }
    /**
     * Called once per view from onCreateView. Binding to viewLifecycleOwner removes these
     * observers when the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.flashModeLiveData.observe(viewLifecycleOwner) { enable ->
            updateCameraFlashMode(enable)
        }
        viewModel.barcodeLiveData.observe(viewLifecycleOwner) { barcode ->
            handleScannedBarcode(barcode)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { scanningState ->
            handleScanningStateChange(scanningState)
        }
        // Only the first provider is kept. When no barcode has been scanned yet, a scan is
        // requested and the flash is forced off. The actual binding happens later in
        // createAndStartCameraSource.
        viewModel.cameraProviderLiveData.observe(viewLifecycleOwner) { provider ->
            if (this.cameraProvider != null) {
                Logger.log("Already has a camera provider - not going to overwrite it")
                return@observe
            }
            this.cameraProvider = provider
            Logger.log("Camera provider set")
            if (this@QrScannerFragment.viewModel.barcodeLiveData.value == null) {
                Logger.log("No barcode scanned yet")
                this.viewModel.setScanRequested(true)
                updateCameraFlashMode(false)
            }
        }
    }

    /**
     * The previous client is closed before it is replaced, so rebinding does not leak detectors.
     * Reading the max zoom ratio needs a bound camera, which is why this runs from
     * bindPreviewAndCamera after bindToLifecycle.
     */
    private fun configureBarcodeDetector() {
        if (this::barcodeDetector.isInitialized) {
            barcodeDetector.close()
        }
        // Zoom options are used only when zoom is enabled and a max zoom ratio is known. Otherwise
        // BarcodeScanning.getClient() is used.
        barcodeDetector = if (viewModel.scanConfig.isCameraZoomRatioEnabled) {
            val max = camera?.cameraInfo?.zoomState?.value?.maxZoomRatio
            if (max != null) {
                // ML Kit calls back with a suggested ratio; the Boolean from applyZoomRatio tells
                // it whether the ratio was accepted.
                val zoomOptions = ZoomSuggestionOptions.Builder { zoomRatio ->
                    applyZoomRatio(zoomRatio)
                }.setMaxSupportedZoomRatio(max)
                    .build()

                // build scanner with zoom ability
                val options = BarcodeScannerOptions.Builder()
                    .setZoomSuggestionOptions(zoomOptions)
                    .build()

                BarcodeScanning.getClient(options)
            } else {
                BarcodeScanning.getClient()
            }
        } else {
            BarcodeScanning.getClient()
        }
    }

    /**
     * Rejects the ratio when the camera reports CLOSED or when the ratio falls outside the current
     * zoom range. For example, with min 1.0 and max 8.0, a target of 10.0 returns false and 2.5 is
     * applied.
     */
    private fun applyZoomRatio(targetZoomRatio: Float): Boolean {
        // check if camera is closed
        val cameraState = camera?.cameraInfo?.cameraState?.value
        if (cameraState?.type == CameraState.Type.CLOSED) {
            return false // Camera is closed, cannot set zoom
        }

        // check if zoom ratio is within valid range
        val currentZoomState = camera?.cameraInfo?.zoomState?.value
        if (currentZoomState != null && targetZoomRatio < currentZoomState.minZoomRatio) {
            return false // Requested zoom is below minimum
        }
        if (currentZoomState != null && targetZoomRatio > currentZoomState.maxZoomRatio) {
            return false // Requested zoom is above maximum
        }

        // apply zoom ratio
        camera?.cameraControl?.setZoomRatio(targetZoomRatio)
        return true
    }

    /**
     * Announces only while the fragment is visible, so background flash changes stay silent.
     */
    private fun showFlashlightToast(on: Boolean) {
        if (!this.isVisible) return
        if (on) AccessibilityUtil.announce(requireContext(), this.getString(R.string.flashlight_on))
        else AccessibilityUtil.announce(requireContext(), this.getString(R.string.flashlight_off))
    }

    /**
     * unbindAll drops both the preview and analysis use cases. Nulling the fields lets
     * createAndStartCameraSource rebuild them; camera itself is kept until onDestroyView.
     */
    private fun stopCameraSource() {
        Logger.log("stopCameraSource")
        cameraProvider?.unbindAll()
        preview = null
        cameraSelector = null
        imageAnalysis = null
    }

    /**
     * On an emulator the click does nothing; otherwise the view model is asked for a scan.
     */
    private fun startManualScan() {
        var manual = true
        // Check if running on emulator, no scan is requested there
        if (isRunningOnEmulator()) {
            manual = false
        }
        if (manual) {
            viewModel.requestScan()
        }
    }

    /**
     * Does nothing without camera permission or after the scan limit is reached. Only the Paused
     * state counts as stopped: it resets and clears the stop reason. Any other state stops
     * scanning and records CameraStopped.
     */
    private fun toggleCamera() {
        // no permission - stop
        if (!permissionHelper.hasPermissions(cameraPermissions())) {
            return
        }
        // hit our scan limit, do not restart camera
        if (viewModel.stopReason == QrScannerFragmentViewModel.ScannerStopReason.ScanLimitReached) {
            return
        }

        val isStopped = viewModel.viewState.value == QrScannerFragmentViewModel.QrScanningState.Paused
        if (isStopped) {
            // camera was stopped - reset and start it
            resetScanner()
            setScanState(QrScannerFragmentViewModel.ScannerStopReason.None)
            AccessibilityUtil.announce(requireContext(), getString(R.string.camera_started))
        } else {
            // camera not stopped - stop it
            stopScanning()
            setScanState(QrScannerFragmentViewModel.ScannerStopReason.CameraStopped)
            AccessibilityUtil.announce(requireContext(), getString(R.string.camera_stopped))
        }
    }


    /**
     * Reports flash availability to the view model on every call, even when there is no flash.
     * With no camera bound yet, hasFlash is false and the torch is left untouched.
     */
    private fun updateCameraFlashMode(enable: Boolean) {
        if (isRunningOnEmulator()) {
            return
        }
        val hasFlash = camera?.cameraInfo?.hasFlashUnit() ?: false
        Logger.log("Has flash? $hasFlash")
        viewModel.setFlashAvailable(hasFlash)
        if (!hasFlash) return
        showFlashlightToast(enable)
        camera?.cameraControl?.enableTorch(enable)
    }

    /**
     * EasyPermissions calls this method again once the permissions requested with code 206 are
     * granted. The guards run in order: permission first, then provider, then the already-bound
     * check.
     */
    @AfterPermissionGranted(206)
    private fun createAndStartCameraSource() {
        if (!permissionHelper.hasPermissions(cameraPermissions())) {
            Logger.log("No camera permissions")
            return
        }

        // Setup UI and start camera if not already initialized
        if (cameraProvider == null) {
            Logger.log("Camera not spun up yet")
            return
        }
        if (preview != null && cameraSelector != null && camera != null && imageAnalysis != null) {
            Logger.log("Camera already setup")
            return
        }
        Logger.log("Setting up camera")
        // Clears any earlier bindings so the preview and analysis use cases are bound fresh,
        // preview first.
        cameraProvider?.unbindAll()
        bindPreviewAndCamera()
        bindImageAnalysis()
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun bindImageAnalysis() {
        // With max resolution enabled, uses the camera's HIGHEST quality resolution when it can be
        // resolved. Otherwise, or when that lookup yields null, it uses 1920x1080.
        val size = if (viewModel.scanConfig.isMaxCameraResolutionEnabled) {
            val info = camera?.cameraInfo
            if (info != null) QualitySelector.getResolution(info, Quality.HIGHEST) else null
        } else null
        val resolution = size ?: Size(1920, 1080)
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(resolution)
            .build()
            .apply {
                // The analyzer runs on the main thread. Under CameraX's default keep-only-latest
                // strategy, no new frame arrives until processImage closes the current one.
                setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { imageProxy ->
                    processImage(imageProxy)
                }
            }
        // A second bindToLifecycle with the same selector adds analysis next to the already-bound
        // preview. It is skipped if no selector was stored.
        cameraSelector?.let { cameraProvider?.bindToLifecycle(viewLifecycleOwner, it, imageAnalysis) }
    }

    /**
     * The preview renders into previewView on the back lens. The detector is configured only after
     * the camera is bound because it needs zoom info, and cameraSelector is set last.
     */
    private fun bindPreviewAndCamera() {
        preview = Preview.Builder().build()
        preview?.setSurfaceProvider(binding.previewView.surfaceProvider)
        val selector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        camera = cameraProvider?.bindToLifecycle(
            viewLifecycleOwner,
            selector,
            preview
        )
        configureBarcodeDetector()
        cameraSelector = selector
    }

    fun stopScanning() {
        viewModel.stopScanning()
    }

    /**
     * Frames are passed with rotation 0. Every centred barcode in a frame is sent to the view
     * model in turn, and the proxy is closed on completion whether detection succeeded or failed.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun processImage(imageProxy: ImageProxy) {
        imageProxy.image?.let { mediaImage ->
            val image = InputImage.fromMediaImage(mediaImage, 0)
            barcodeDetector.process(image)
                .addOnSuccessListener { barcodes ->
                    for (barcode in barcodes) {
                        // Check if the barcode is located at the center of the preview
                        if (isBarcodeAtCenter(barcode, mediaImage.width, mediaImage.height)) {
                            // Process the barcode value
                            viewModel.setScannedBarcode(barcode.rawValue)
                        }
                    }
                }
                .addOnCompleteListener {
                    imageProxy.close()
                }
        }
    }

    /**
     * Clears any stop reason before resuming, so a camera stopped by the toggle or by Disabled can
     * start again.
     */
    fun startScanning(requestCameraUpdate: Boolean = false) {
        viewModel.setStopReason(QrScannerFragmentViewModel.ScannerStopReason.None)
        viewModel.setScanRequested(requestCameraUpdate)
        viewModel.resumeCamera()
    }

    fun resetScanner() {
        viewModel.resetScanner()
    }

    /**
     * Starts the camera again after pauseScanning, ready for the next code.
     */
    fun restartCamera() {
        startScanning(true)
    }

    fun pauseScanning() {
        viewModel.pauseScanning()
    }

    fun setScanListener(listener: MessageListener) {
        this.scanListener = listener
    }

    /**
     * Calls made before onAttach are silently ignored.
     */
    fun setScanType(scanType: ScanType) {
        if (this::viewModel.isInitialized) {
            viewModel.setScanType(scanType)
        }
    }

    fun setScanState(message: QrScannerFragmentViewModel.ScannerStopReason) {
        viewModel.setStopReason(message)
    }

    fun setToggleCameraVisible(visible: Boolean) {
        binding.toggleCameraButton.visibility = if (visible) View.VISIBLE else View.GONE
        binding.toggleCameraOutline.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Injection must come first because the view model factory is an injected field.
     */
    override fun onAttach(context: Context) {
        AppInjectorHolder.getComponent()
            .androidInjectorProvider()
            .get()
            .inject(this)
        this.viewModel = ViewModelProvider(this, viewModelFactory).get(QrScannerFragmentViewModel::class.java)
        super.onAttach(context)
    }

    /**
     * Each scan view and its outline share a handler, as do the two toggle views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_qr_scanner, container, false)
        binding.viewModel = viewModel
        binding.themeColors = themeColorsLiveData
        binding.lifecycleOwner = viewLifecycleOwner
        // start a manual scan when the scan views are clicked
        binding.scanButton.setOnClickListener { this.startManualScan() }
        binding.scanButtonOutline.setOnClickListener { this.startManualScan() }
        binding.toggleCameraButton.setOnClickListener { this.toggleCamera() }
        binding.toggleCameraOutline.setOnClickListener { this.toggleCamera() }
        observeViewModel()
        return binding.root
    }

    /**
     * The camera was bound to the view's lifecycle, so it is unbound and dropped here. The
     * provider stays, so the next view's observer skips reassigning it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopCameraSource()
        camera = null
    }

    /**
     * Closes the detector and unbinds once more, since this can run after onDestroyView has
     * already released the camera.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::barcodeDetector.isInitialized) {
            barcodeDetector.close()
        }
        stopCameraSource()
    }

    fun clearScanState() {
        viewModel.clearScanState()
    }
}
