/*
 * Builds a small JPEG with a chosen EXIF orientation and a date, passes it to
 * ImageOrientationUtils.exifOrientateJPEG, and checks the returned or same file for size, tags and
 * bytes. Native graphics mode makes Robolectric encode and decode real pixels, which the bounds
 * check needs.
 */
package com.zennetec.mobilesky.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import app.servicenow.ServiceNowManager
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A photo picked for upload is turned upright by its EXIF orientation, keeping its date. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageOrientationUtilsTest {
    // The app start of each test builds the session hub only when none is held: drop this one, so that a later test's
    // vault and files are its own.
    @After
    fun dropTheSessionHub() {
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }


    private fun jpeg(orientation: Int): File {
        // Always the same cache path, so each call overwrites the photo from the call before.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The tags are written after compress, and saveAttributes rewrites the file to hold them.
        ExifInterface(file.absolutePath).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString())
            setAttribute(ExifInterface.TAG_DATETIME, "2026:01:02 03:04:05")
            saveAttributes()
        }
        return file
    }

    @Test
    fun aSidewaysPhotoIsTurnedUprightAndKeepsItsDate() {
        val file = ImageOrientationUtils.exifOrientateJPEG(jpeg(ExifInterface.ORIENTATION_ROTATE_90))

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        // A 90-degree turn swaps the sides, so the 40×20 source decodes as 20 wide and 40 high.
        // Decoding bounds only reads the size without loading pixels.
        assertEquals(20 to 40, bounds.outWidth to bounds.outHeight)
        val exif = ExifInterface(file.absolutePath)
        assertEquals("2026:01:02 03:04:05", exif.getAttribute(ExifInterface.TAG_DATETIME))
        assertEquals(ExifInterface.ORIENTATION_UNDEFINED, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED))
    }

    @Test
    fun anUprightPhotoIsLeftAsItIs() {
        val file = jpeg(ExifInterface.ORIENTATION_NORMAL)
        val before = file.readBytes()

        ImageOrientationUtils.exifOrientateJPEG(file)

        // Byte-for-byte equal, so a normal orientation leaves the file untouched; the return value
        // is not needed here.
        assertEquals(before.toList(), file.readBytes().toList())
    }
}
