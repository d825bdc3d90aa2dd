package com.zennetec.sdk.rest.models.sgv.views

/**
 * A video view; its video's URL comes from its cell.
 */
open class VideoSGVModel : SGVModel()
