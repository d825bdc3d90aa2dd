/*
 * Uploads a picked content URI through MediaUploader to a ChatServer, reading the bytes through
 * Robolectric's content resolver, then polls the uploaded media until it is ready. The upload's
 * answer starts in the scanning state. Its sysId is used to read what the server stored, and its
 * mediaUrl is what verifyAttachmentUpload polls until the state reads available.
 */
package com.zennetec.nowchat.utilities

import android.net.Uri
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.zennetec.nowchat.TestHost
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.chatserver.ChatServer
import java.io.ByteArrayInputStream
import javax.inject.Provider

/** A picked file is uploaded to the chat's media store, then waited for until its scan is done. */
@RunWith(RobolectricTestRunner::class)
class MediaUploadTest {
    @Test
    fun pickedFileIsUploadedAndBecomesAvailable() {
        ChatServer().use { server ->
            val app = RuntimeEnvironment.getApplication()
            val picked = Uri.parse("content://com.example.files/picked/receipt.txt")
            // Robolectric's resolver serves this stream for the URI, so the uploader reads the
            // file's contents without a real content provider behind it.
            shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream("total: 42 EUR".toByteArray()))
            val uploader = MediaUploader(Provider { OkHttpClient() }, app.contentResolver,
                Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), Provider { server.url() }, TestHost().start(app, server))

            // blockingGet waits for the upload to finish; the record it returns carries the sysId
            // and mediaUrl used below.
            val uploaded = uploader.upload(picked.toString(), "receipt.txt", "conversation-1", "ck-1").blockingGet()
            assertEquals("scanning", uploaded.state)
            val body = server.media().getValue(uploaded.sysId!!)
            // The body the server stored must hold both the file name given to upload and the
            // file's own bytes.
            assertTrue(body.contains("filename=\"receipt.txt\"") && body.contains("total: 42 EUR"))

            // Verification starts from the mediaUrl in the upload's answer and must end with the
            // state moved from scanning to available.
            assertEquals("available", uploader.verifyAttachmentUpload(uploaded.mediaUrl!!, 10).blockingGet().state)
        }
    }
}
