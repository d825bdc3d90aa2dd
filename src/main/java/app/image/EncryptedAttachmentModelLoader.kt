/*
 * Routes every GlideUrl through EncryptedAttachmentFetcher. handles accepts any model, and
 * buildLoadData pairs the URL, used as the cache key, with a new fetcher on the shared OkHttp call
 * factory. The nested factory gives Glide a loader built from the same client, ignores the
 * multi-factory, and does nothing on teardown.
 */
package app.image

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import java.io.InputStream

internal class EncryptedAttachmentModelLoader(
    private val client: Call.Factory,
) : ModelLoader<GlideUrl, InputStream> {
    class EncryptedAttachmentLoaderFactory(
        private val client: Call.Factory,
    ) : ModelLoaderFactory<GlideUrl, InputStream> {
        companion object {}

        override fun teardown() {
        }

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            return EncryptedAttachmentModelLoader(client)
        }
    }

    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options,
    ): ModelLoader.LoadData<InputStream> {
        return ModelLoader.LoadData(model, EncryptedAttachmentFetcher(client, model))
    }

    override fun handles(model: GlideUrl): Boolean {
        return true
    }
}
