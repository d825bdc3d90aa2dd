/*
 * Wraps one base64 image into a single Cloud Vision request list.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

class CloudVisionLabelRequest(base64Image: String) {

    val requests: List<VisionRequest>

    init {
        requests = listOf(VisionRequest(base64Image))
    }
}
