package com.zennetec.sdk.rest.models.application.report.params.values.server

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The stream reading and Base64 encoding of [ImageServerParamValue] images, apart so that tests can
 * replace them.
 */
open class ImageServerParamValueTestWrapper {

    /** Reads the whole stream and closes it. */
    @Throws(IOException::class)
    open fun toByteArray(inputStream: InputStream?): ByteArrayOutputStream {
        val out = ByteArrayOutputStream()
        inputStream?.use { it.copyTo(out) }
        return out
    }

    open fun encodeToB64String(byteArrayOutputStream: ByteArrayOutputStream): String =
        Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
}
