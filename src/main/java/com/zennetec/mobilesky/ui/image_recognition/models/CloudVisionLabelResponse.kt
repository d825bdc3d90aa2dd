/*
 * Returns the first response's detected objects, or an empty list.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

data class CloudVisionLabelResponse(private val responses: List<VisionResponse>?) {

    val objects: List<VisionObject>
        get() = responses?.firstOrNull()?.objects ?: listOf()
}
