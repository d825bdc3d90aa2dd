/*
 * Describes one image sent as base64 content and asks for object localization.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

class VisionRequest(
        base64Image: String) {

    val image: Map<String, String> = mutableMapOf("content" to base64Image)
    val features = mapOf("type" to "OBJECT_LOCALIZATION")

}
