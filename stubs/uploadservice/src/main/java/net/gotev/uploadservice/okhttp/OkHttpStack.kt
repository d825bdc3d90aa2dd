// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.okhttp

import net.gotev.uploadservice.network.HttpStack
import net.gotev.uploadservice.network.ServerResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

/** Uploads through an OkHttp client, so the app's interceptors (auth, headers) apply. */
class OkHttpStack(private val client: OkHttpClient) : HttpStack {
    /**
     * Unlike uploadservice 4.x, whose HttpStack opens a request through newRequest, this stub does
     * a whole upload in one call: it streams the file in CHUNK-byte reads and reports the running
     * total after each.
     */
    override fun upload(method: String, url: String, headers: Map<String, String>, file: File, onProgress: (Long) -> Unit): ServerResponse {
        val body = object : RequestBody() {
            override fun contentType() = headers.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value?.toMediaTypeOrNull()

            override fun contentLength() = file.length()

            override fun writeTo(sink: BufferedSink) {
                file.source().use { source ->
                    var sent = 0L
                    while (true) {
                        val read = source.read(sink.buffer, CHUNK)
                        if (read < 0) break
                        sink.flush()
                        sent += read
                        onProgress(sent)
                    }
                }
            }
        }
        val request = Request.Builder().url(url).method(method, body)
        headers.forEach { (name, value) -> request.header(name, value) }
        client.newCall(request.build()).execute().use { response ->
            return ServerResponse(response.code, response.body?.bytes() ?: ByteArray(0), response.headers.toMap())
        }
    }

    private companion object {
        const val CHUNK = 8192L
    }
}
