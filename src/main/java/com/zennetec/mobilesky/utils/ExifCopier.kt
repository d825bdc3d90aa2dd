package com.zennetec.mobilesky.utils

import android.media.ExifInterface
import java.io.File
import timber.log.Timber
/**
 * Copy metadata attributes from [sourceExif] to the [target] file.
 *
 * @param sourceExif the [ExifInterface] to copy the attributes from.
 * @param target The file whose EXIF attributes are updated.
 */
fun copyExifAttributes(sourceExif: ExifInterface, target: File) {
    // Any failure, such as an unreadable target or a failed save, goes to a.a_6.e and is not
    // rethrown.
    try {
        val targetExif = ExifInterface(target.absolutePath)
        val attributes = listOf(
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LONGITUDE
        )

        attributes.forEach { attribute ->
            val value = sourceExif.getAttribute(attribute)
            // Tags missing on the source are skipped, so the target keeps its own value for them.
            if (value != null) {
                targetExif.setAttribute(attribute, value)
            }
        }

        targetExif.saveAttributes()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
