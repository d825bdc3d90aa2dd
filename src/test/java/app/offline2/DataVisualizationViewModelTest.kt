/*
 * Stores one offline attachment with DataVisualizationViewModel.addAttachments on a fresh offline
 * database. It then reads the row straight from the OfflineRecordAttachment table by attachment id
 * and checks its file name, size, upload URL, action name and record id.
 */
package app.offline2

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.general.UrlModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job: a file attached to a record while offline is kept with its record and action. */
@RunWith(RobolectricTestRunner::class)
class DataVisualizationViewModelTest {

    @Test
    fun offlineAttachmentIsKeptWithItsRecord() {
        val database = openOfflineDatabase("attach_offline-db")
        val repository = DataVisualizationViewModel(database.offlineDao())
        val file = OfflineAttachment("image/png", "a.png", 3L, "localOfflineAttachment-1", "/api/upload/incident/r1")

        repository.addAttachments(listOf(file), UrlModel("/api/upload/incident/r1"),
            ActionMetadataModel("act1", "Attach"), "r1", null).blockingAwait()

        database.query("SELECT fileName, size, uploadUrl, actionName, sysId FROM OfflineRecordAttachment WHERE attachmentId = ?",
            arrayOf("localOfflineAttachment-1")).use {
            it.moveToFirst()
            // Every column is read with getString, so the size 3L comes back as the string "3".
            assertEquals(listOf("a.png", "3", "/api/upload/incident/r1", "Attach", "r1"), (0..4).map { i -> it.getString(i) })
        }
    }
}
