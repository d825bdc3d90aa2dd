/*
 * Uploads a file through FileUploader to a local InstanceServer's attachment endpoint and observes
 * the upload service's global events. A GlobalRequestObserver records each success, error and
 * completion as a string in events. Each test initializes UploadServiceConfig and registers the
 * observer before uploading. It then polls, idling the main looper, until completion is recorded
 * or 10 s pass. The tests check the returned id, the event order, the request's query, body and
 * header, and that a name with reserved characters arrives whole.
 */
package app.upload

import android.app.Application
import android.content.Context
import android.os.Looper
import com.zennetec.sdk.rest.models.general.UrlModel
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.instance.InstanceServer
import java.io.File

/** A file is uploaded in the background to the instance as an attachment. */
@RunWith(RobolectricTestRunner::class)
class FileUploaderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started on construction, so each test gets its own server; stop() shuts it down afterwards.
     */
    private val server = InstanceServer(0).start()
    private val events = mutableListOf<String>()
    /**
     * Each callback appends a plain string, so the whole event sequence can be compared at once.
     */
    private val observer = GlobalRequestObserver(app, object : RequestObserverDelegate {
        override fun onProgress(context: Context, uploadInfo: UploadInfo) = Unit
        override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
            events += "success ${serverResponse.code} ${uploadInfo.uploadId} ${uploadInfo.progressPercent}"
        }
        override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
            events += "error $exception"
        }
        override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
            events += "completed"
        }
        override fun onCompletedWhileNotObserving() = Unit
    })

    @After
    fun stop() {
        // The observer is unregistered before the server stops.
        observer.unregister()
        server.stop()
    }

    @Test
    fun uploadsAFileAsAnAttachment() {
        // The upload service is initialized before the observer is registered and any upload
        // starts.
        UploadServiceConfig.initialize(app, "uploads", false)
        observer.register()
        val file = File(app.cacheDir, "note.txt").apply { writeText("hello instance") }
        val uploader = FileUploader(app, OkHttpClient())

        // The id given, upload-1, is the one returned and the one reported in the success event.
        val id = uploader.uploadFile(
            UrlModel(server.url() + "api/now/attachment/file?table_name=incident&table_sys_id=i1"),
            file, "note.txt", "text/plain", "upload-1"
        )

        // Observer callbacks are delivered through the main looper, which Robolectric runs only
        // when idled, so the loop idles it between short sleeps.
        val deadline = System.currentTimeMillis() + 10_000
        while ("completed" !in events && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("upload-1", id)
        // Exactly one success, with status 201 at 100 percent, then completion, and no error.
        assertEquals(listOf("success 201 upload-1 100", "completed"), events)
        val request = server.requests.single()
        // The name travels as the file_name query parameter, and the body is exactly the file's
        // text.
        assertEquals("note.txt", request.query["file_name"])
        assertEquals("hello instance", request.body)
        // The uploader adds X-WantSessionNotificationMessages: true to the request.
        assertEquals("true", request.header("X-WantSessionNotificationMessages"))
    }

    @Test
    fun aFileNameWithReservedCharactersReachesTheInstanceWhole() {
        UploadServiceConfig.initialize(app, "uploads", false)
        observer.register()
        // The name holds & and a space, which must be encoded in the query, or the server would
        // split the name at &.
        val file = File(app.cacheDir, "Q&A notes.txt").apply { writeText("hello instance") }

        FileUploader(app, OkHttpClient()).uploadFile(
            UrlModel(server.url() + "api/now/attachment/file?table_name=incident&table_sys_id=i1"),
            file, file.name, "text/plain", "upload-2"
        )

        // Same wait as in the first test; only the request's file_name is checked afterwards.
        val deadline = System.currentTimeMillis() + 10_000
        while ("completed" !in events && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Q&A notes.txt", server.requests.single().query["file_name"])
    }
}
