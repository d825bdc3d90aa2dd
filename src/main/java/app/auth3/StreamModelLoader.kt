/*
 * Lets Glide load any InputStream model by pairing it with a StreamDataFetcher; the cache key is
 * an ObjectKey of the stream instance, so keys match only for the same object.
 */
package app.auth3

import java.io.InputStream
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader as o_2
import com.bumptech.glide.signature.ObjectKey

/**
 * A loader for streams of data.
 */
class StreamModelLoader : o_2<InputStream, InputStream> {

    override fun buildLoadData(model: InputStream, width: Int, height: Int, options: Options): o_2.LoadData<InputStream> {
        return o_2.LoadData<InputStream>(ObjectKey(model), StreamDataFetcher(model))
    }

    override fun handles(model: InputStream): Boolean {
        return true
    }
}
