package com.zennetec.mobilesky.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a JPEG upright by its EXIF orientation before it is uploaded (AttachmentUploader). The
 * turned image replaces the file and keeps the original's date and location tags
 * (copyExifAttributes).
 */
object ImageOrientationUtils {

    /** Returns the same file; one already upright (or unreadable) is left as it is. */
    @JvmStatic
    fun exifOrientateJPEG(file: File): File {
        val exif = ExifInterface(file.absolutePath)
        val degrees = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return file
        }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        val matrix = Matrix().apply { postRotate(degrees) }
        val upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        FileOutputStream(file).use { upright.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        copyExifAttributes(exif, file)
        return file
    }
}
