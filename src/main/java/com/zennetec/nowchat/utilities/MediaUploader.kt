/*
 * Uploads a file from a content Uri as a multipart form post and polls a status endpoint until the
 * server marks the file available. upload resolves the media type and streams the file into the
 * request body. It then parses the JSON reply with moshi and emits the Result. When the stream
 * ends, errors or is disposed, upload stops the cs/media trace and deletes the source Uri.
 * verifyAttachmentUpload keeps the last path segment of a media URL and retries every two seconds
 * until the state is available or the timeout passes.
 */
package com.zennetec.nowchat.utilities

import io.reactivex.rxjava3.schedulers.Schedulers
import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single as v
import javax.inject.Provider as a
import okhttp3.OkHttpClient as a0
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.MediaType as y
import java.net.URL
import okio.BufferedSink
import okio.source

class MediaUploader(
    val clientProvider: a<a0>,
    private val contentResolver: ContentResolver,
    private val moshi: Moshi,
    private val hostUrlProvider: a<String>,
    private val nowChat: NowChat
) {
    private fun getMediaTypeFromFile(fileUri: Uri): y? {
        val mimeType = getMimeTypeFromFile(fileUri)
        return mimeType.toMediaTypeOrNull()
    }

    /**
     * The resolver's type wins. Otherwise the extension of the Uri path is looked up, so a .png
     * path maps to image/png. Anything unknown falls back to application/octet-stream.
     */
    private fun getMimeTypeFromFile(fileUri: Uri): String {
        var mimeType = contentResolver.getType(fileUri)
        if (mimeType == null) {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileUri.path)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        }
        return mimeType ?: "application/octet-stream"
    }

    /**
     * Nothing runs until subscription, and subscribeOn below moves the blocking work onto the io
     * scheduler. sysId picks the target in the path, and csrfToken is sent as the sysparm_ck query
     * value.
     */
    fun upload(sourceUriString: String, fileName: String, sysId: String, csrfToken: String?): v<Result> {
        return v.create<Result> { emitter ->
            nowChat.getNowChatCallback().startFirebaseTracing("cs/media", mutableMapOf())
            val client = clientProvider.get()
            val fileUri = Uri.parse(sourceUriString)
            val mediaType: y? = getMediaTypeFromFile(fileUri)

            val requestBody = object : RequestBody() {
                override fun contentType() = mediaType

                override fun writeTo(sink: BufferedSink) {
                    // The file is opened only when the body is written, so it streams rather than
                    // loading into memory. use closes the source afterward.
                    contentResolver.openInputStream(fileUri)?.source()?.use { source ->
                        sink.writeAll(source)
                        sink.flush()
                    }
                }
            }

            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, requestBody)
                .build()
            val request = Request.Builder()
                .url("${hostUrlProvider.get()}/api/now/v2/cs/media/$sysId?sysparm_ck=$csrfToken")
                .post(multipartBody)
                .build()

            // execute blocks until the reply arrives. use closes the response on every branch
            // after moshi has read the body source.
            client.newCall(request).execute().use { response ->

            if (response.isSuccessful) {
                val body = response.body
                if (body != null) {
                    val resultBodySource = body.source()
                    if (resultBodySource != null) {
                        val mediaUploadResponse = moshi.adapter(MediaUploadResponse::class.java).fromJson(resultBodySource)
                        if (mediaUploadResponse != null) {
                            emitter.onSuccess(mediaUploadResponse.result)
                        } else {
                            emitter.onError(Throwable("Error uploading! Something is likely null"))
                        }
                    } else {
                        emitter.onError(Throwable("Error uploading! Something is likely null"))
                    }
                } else {
                    emitter.onError(Throwable("Error uploading! Something is likely null"))
                }
            } else {
                // A non-2xx reply fails with its status code and message, for example Response 500
                // followed by the server's reason text.
                emitter.onError(Throwable("Error uploading! Response ${response.code}: ${response.message}"))
            }
            }
        }
            .subscribeOn(Schedulers.io())
            .doFinally {
                nowChat.getNowChatCallback().stopFirebaseTracing("cs/media")
                // Deletion runs after success and failure alike, so the source Uri is removed
                // whatever the outcome. The deleted row count is only logged.
                val deleteRowCount: Int = contentResolver.delete(Uri.parse(sourceUriString), null, null)
                NowChatLog.d("$TAG: After upload, deleting $deleteRowCount row(s) from Uri")
            }
    }

    // Polls the media status endpoint until the file is available or the timeout (in seconds) expires
    fun verifyAttachmentUpload(mediaUrl: String, timeout: Long): v<Result> {
        return v.create<Result> { emitter ->
            var verified = false
            // timeout is in seconds, so 10 becomes 10000 ms. With a two-second sleep before each
            // request, that allows about five polls.
            val timeoutInMs = timeout * 1000
            val end = System.currentTimeMillis() + timeoutInMs
            // Only the last path segment is kept, so a path ending in /media/abc123 gives abc123
            // for the status request.
            val id = URL(mediaUrl)
                .path
                ?.substringAfterLast("/")
            val request = Request.Builder()
                .url("${hostUrlProvider.get()}/api/now/v2/cs/media/status/$id")
                .build()

            // Each pass sleeps before it requests, so even a file that is already available is
            // reported no sooner than two seconds in. A failed response or an empty body just
            // leads to another pass.
            while (!verified && System.currentTimeMillis() < end) {
                Thread.sleep(2000)
                clientProvider.get().newCall(request)
                    .execute().use { response ->
                if (response.isSuccessful) {
                    val body = response.body
                    if (body != null) {
                        val resultBodySource = body.source()
                        if (resultBodySource != null) {
                            val mediaUploadResponse = moshi.adapter(MediaUploadResponse::class.java).fromJson(resultBodySource)
                            if (mediaUploadResponse != null) {
                                val result = mediaUploadResponse.result
                                if (result != null) {
                                    // Any state other than available leaves verified false and
                                    // keeps the loop going.
                                    verified = mediaUploadResponse.result.state == "available"
                                    if (verified) {
                                        emitter.onSuccess(result)
                                    }
                                }
                            }
                        }
                    }
                }
                }
            }

            // This is reached without success only when the deadline passed and no poll saw the
            // available state.
            if (!verified) {
                emitter.onError(Throwable("File virus scan timed out"))
            }
        }
    }
}
