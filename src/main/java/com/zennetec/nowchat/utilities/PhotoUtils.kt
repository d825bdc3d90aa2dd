package com.zennetec.nowchat.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * Fixes the pictures that the camera took.
 */
object PhotoUtils {
    /**
     * Turns the JPEG at [path] upright when the camera wrote it sideways (its EXIF orientation),
     * in place. A missing file or an upright picture is left as it is.
     */
    @JvmStatic
    fun getRightAngleImage(path: String?) {
        if (path == null || !File(path).exists()) return
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return
        }
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
        FileOutputStream(path).use { rotated.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
    }

    private const val JPEG_QUALITY = 90
}
