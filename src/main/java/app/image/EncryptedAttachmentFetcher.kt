/*
 * Fetches an image over OkHttp like Glide's stock stream fetcher, but first inspects a successful
 * body and rejects it when it starts with a fixed byte signature. loadData records the Glide
 * callback before the call starts. onResponse buffers and checks the body, and on a match fails
 * the load through that callback instead of passing the stream on. cleanup drops the callback.
 */
package app.image

import com.bumptech.glide.Priority
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException
import logging.Logger
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

internal class EncryptedAttachmentFetcher(
    client: Call.Factory,
    url: GlideUrl,
) : OkHttpStreamFetcher(client, url) {
    companion object {
        // leading bytes that mark an encrypted attachment payload
        private val ENCRYPTED_SIGNATURE =
            listOf(
                0xEF.toByte(),
                0xB7.toByte(),
                0x90.toByte(),
                0xEF.toByte(),
                0xB7.toByte(),
                0x91.toByte(),
            )
    }

    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    /**
     * Compares the first six bytes as a list; a body shorter than the signature yields a shorter
     * list and so never matches.
     */
    private fun isEncryptedPayload(bytes: ByteArray): Boolean {
        return bytes.take(ENCRYPTED_SIGNATURE.size) == ENCRYPTED_SIGNATURE
    }

    override fun cleanup() {
        super.cleanup()
        callback = null
    }

    @Throws(IOException::class)
    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        val body = response.body
        if (response.isSuccessful && body != null) {
            val source = body.source()
            // Pulls the whole body into the source's buffer. The clone is read for the check, so
            // the original buffer still holds every byte when super.onResponse streams it.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer.clone()
            val bytes = buffer.readByteArray()
            buffer.close()
            if (isEncryptedPayload(bytes)) {
                Logger.log("Image is Encrypted -> URL: ${response.request.url}")
                body.close()
                callback?.onLoadFailed(GlideException("Image is encrypted", EncryptedAttachmentException()))
                return
            }
        }
        super.onResponse(call, response)
    }

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>,
    ) {
        this.callback = callback
        super.loadData(priority, callback)
    }
}
