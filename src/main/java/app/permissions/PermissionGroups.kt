/*
 * Return new one-element permission arrays for camera and audio recording.
 */
package app.permissions

import android.Manifest

fun cameraPermissions(): Array<String> {
    return arrayOf(Manifest.permission.CAMERA)
}

fun audioPermissions(): Array<String> {
    return arrayOf(Manifest.permission.RECORD_AUDIO)
}
