/*
 * Checks that encoding a write-back body reads each form image's bytes from the vault by the
 * image's name and stores them on that image as NO_WRAP Base64.
 */
package app.offline2

import android.content.Context
import android.util.Base64
import app.accessibility4.ImageAttachmentEncoder
import app.storage.xorVault
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.bodies.SubmittedForm
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Before the outbox is synced, the images of a write-back's form are read from the vault and sent as Base64. */
@RunWith(RobolectricTestRunner::class)
class OutboxImageEncodingTest {
    @Test
    fun imagesOfTheFormAreEncodedFromTheVault() {
        val vault = xorVault(RuntimeEnvironment.getApplication() as Context)
        // The file name must match the ImageData's name, since that name is how the encoder finds
        // the bytes.
        vault.openOutputStream("photo-1.jpg")!!.use { it.write(byteArrayOf(1, 2, 3, 4)) }
        val image = ImageServerParamValue.ImageData("photo-1.jpg")
        val body = PostWriteBackActionBody("doc1", form = SubmittedForm(null).apply {
            params = listOf(ImageServerParamValue("photos", listOf(listOf(image))))
        })

        ImageAttachmentEncoder(vault, ImageServerParamValueTestWrapper()).encodeImagesToBase64(body)

        // The assertion reads the image object the test kept, so it passes only if the encoder
        // sets the value on that same instance inside the body.
        assertEquals(Base64.encodeToString(byteArrayOf(1, 2, 3, 4), Base64.NO_WRAP), image.base64Image)
    }
}
