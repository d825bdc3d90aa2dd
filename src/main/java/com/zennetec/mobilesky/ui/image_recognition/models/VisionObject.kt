package com.zennetec.mobilesky.ui.image_recognition.models

/**
 * One entry of Cloud Vision's localizedObjectAnnotations: the object's name and its confidence.
 */
data class VisionObject(val name: String?, val score: Float?)
