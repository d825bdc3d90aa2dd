package com.zennetec.sdk.rest.models.sgv.views

/**
 * An image view; its image comes from its cell.
 */
open class ImageSGVModel : SGVModel()
