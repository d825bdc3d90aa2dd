/*
 * Writes a 40 by 20 JPEG whose EXIF orientation says it is rotated 90 degrees, runs
 * PhotoUtils.getRightAngleImage on its path, and decodes the file again to see that the pixels
 * themselves were turned. It then calls the same method on a path with no file behind it, which
 * must return without throwing.
 */
package com.zennetec.nowchat.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A picture taken for an attachment is turned upright before it is uploaded. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoUtilsTest {
    @Test
    fun sidewaysPhotoIsTurnedUpright() {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        // NATIVE graphics mode lets Robolectric really encode and decode the bitmap, so the sizes
        // read back below are the real ones.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(photo.path).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }

        PhotoUtils.getRightAngleImage(photo.path)
        val upright = BitmapFactory.decodeFile(photo.path)
        // A 90 degree turn swaps the sides: 40 wide by 20 high becomes 20 wide by 40 high, so the
        // file on disk was rewritten, not only retagged.
        assertEquals(20, upright.width)
        assertEquals(40, upright.height)

        // No assertion follows, so the test passes as long as this call on a missing file returns.
        PhotoUtils.getRightAngleImage(File(photo.parent, "missing.jpg").path)
    }
}
