/*
 * Stand-in for CameraX's camera implementation (camera-camera2's default CameraXConfig, which is not among the
 * libraries): a device without cameras, as Robolectric's device is. CameraX initializes over it and its camera provider
 * is handed to the app, with no camera to open; nothing asks it for a surface or a use case's defaults. Tests install
 * it before a screen with the QR scanner (com.zennetec.barcode.QrScannerFragment) opens.
 */
package stubs.camera

import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.CameraXConfig
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.lifecycle.ProcessCameraProvider

object NoCameraXConfig {
    private var installed = false

    private val coordinator = object : CameraCoordinator {
        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) = Unit
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
        override fun setCameraOperatingMode(cameraOperatingMode: Int) = Unit
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) = Unit
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) = Unit
        override fun shutdown() = Unit
        override fun onCamerasUpdated(cameraIds: List<String>) = Unit
    }

    private val cameras = object : CameraFactory {
        override fun getCamera(cameraId: String) = throw CameraUnavailableException(CameraUnavailableException.CAMERA_UNKNOWN_ERROR)
        override fun getAvailableCameraIds(): Set<String> = emptySet()
        override fun getCameraCoordinator() = coordinator
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource() = ConstantObservable.withValue(emptyList<androidx.camera.core.CameraIdentifier>())
        override fun onCameraIdsUpdated(cameraIds: List<String>) = Unit
    }

    /** Makes ProcessCameraProvider initialize CameraX over this device; once per test JVM, as CameraX keeps its instance. */
    @JvmStatic
    @Synchronized
    fun install() {
        if (installed) return
        ProcessCameraProvider.configureInstance(CameraXConfig.Builder()
            .setCameraFactoryProvider { _, _, _, _, _, _ -> cameras }
            .setDeviceSurfaceManagerProvider { _, _, _ -> object : CameraDeviceSurfaceManager {
                override fun transformSurfaceConfig(cameraMode: Int, cameraId: String, imageFormat: Int,
                    size: android.util.Size, streamUseCase: androidx.camera.core.impl.StreamUseCase) = throw UnsupportedOperationException("no camera")
                override fun getSuggestedStreamSpecs(cameraMode: Int, cameraId: String,
                    existingSurfaces: List<androidx.camera.core.impl.AttachedSurfaceInfo>,
                    newUseCaseConfigsSupportedSizeMap: Map<androidx.camera.core.impl.UseCaseConfig<*>, List<android.util.Size>>,
                    isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean,
                    findMaxSupportedFrameRate: Boolean) = throw UnsupportedOperationException("no camera")
                override fun onCamerasUpdated(cameraIds: List<String>) = Unit
            } }
            .setUseCaseConfigFactoryProvider { _ -> androidx.camera.core.impl.UseCaseConfigFactory.EMPTY_INSTANCE }
            .build())
        installed = true
    }
}
