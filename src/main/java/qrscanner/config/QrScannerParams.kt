/*
 * Holds two camera flags for the QR scanner, and both default to off.
 */
package qrscanner.config

data class QrScannerParams(
        val isMaxCameraResolutionEnabled: Boolean = false,
        val isCameraZoomRatioEnabled: Boolean = false
)
