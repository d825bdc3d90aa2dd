/*
 * Maps Gson's `localizedObjectAnnotations` field onto a nullable list of detected objects.
 */
package com.zennetec.mobilesky.ui.image_recognition.models

import com.google.gson.annotations.SerializedName

data class VisionResponse(@SerializedName("localizedObjectAnnotations") val objects: List<VisionObject>?)
