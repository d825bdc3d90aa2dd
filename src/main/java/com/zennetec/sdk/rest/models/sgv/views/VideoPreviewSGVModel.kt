package com.zennetec.sdk.rest.models.sgv.views

/**
 * The preview of a video player: the video's URL.
 */
open class VideoPreviewSGVModel(id: String?, var videoUrl: String?) : SGVModel() {
    init {
        this.id = id
    }
}
