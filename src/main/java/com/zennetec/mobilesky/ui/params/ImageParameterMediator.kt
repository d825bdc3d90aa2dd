package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue
import javax.inject.Inject

/**
 * Between the image rows of the params screens and the screen that picks images: holds the image
 * value being edited, and tells the screen (its listener) to open the picker or that an image was
 * tapped.
 */
class ImageParameterMediator @Inject constructor() {

    interface Listener {
        fun onOpenPicker()

        fun onImageClicked(data: ImageParamValue.ImageData)
    }

    var value: ImageParamValue? = null

    var listener: Listener? = null

    fun openPicker() {
        listener?.onOpenPicker()
    }

    fun onImageClicked(data: ImageParamValue.ImageData) {
        listener?.onImageClicked(data)
    }
}
