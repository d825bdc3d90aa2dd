package com.zennetec.sdk.rest.models.clp

/**
 * An applet launcher (ALP) screen.
 */
open class AlpModel
