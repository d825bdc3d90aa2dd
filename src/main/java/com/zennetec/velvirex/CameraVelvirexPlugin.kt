package com.zennetec.velvirex

/**
 * The page's request to scan a barcode, and the permissions that needs.
 */
class CameraVelvirexPlugin {
    interface CameraVelvirexCallback {
        fun launchBarcodeScanner()
        fun onPermissionsNeeded(permissions: Array<String>, rationale: String?)
    }
}
