package app.accessibility4

import com.zennetec.sdk.rest.UploadAttachmentResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An upload's status: an error message makes it FAILED whatever was set; business rule messages come from the upload answer. */
@RunWith(RobolectricTestRunner::class)
class UploadItemTest {
    @Test
    fun anErrorMakesTheUploadFailedAndItsRulesComeFromTheAnswer() {
        val answer = UploadAttachmentResponse.fromJson(
            """{"status":"success","result":{"notifications":[{"type":"info","message":"Copied to the record"}]}}""")
        val item = UploadItem("photo.jpg", "image/jpeg", null, answer.result.notifications)
        item.status = UploadStatus.REVIEW
        assertEquals(UploadStatus.REVIEW, item.status)
        assertEquals("Copied to the record", item.businessRules!!.single().text)

        item.error = "The file could not be uploaded"
        assertEquals(UploadStatus.FAILED, item.status)
    }
}
