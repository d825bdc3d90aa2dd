package app.auth3

import java.io.InputStream
import v0.o_2

/**
 * A loader for streams of data.
 */
class StreamModelLoader : o_2<InputStream, InputStream> {

    override fun a(model: InputStream, width: Int, height: Int, options: p0.h): o_2.a<InputStream> {
        // The fetcher shares the model stream and closes it in cleanup.
        return o_2.a<InputStream>(i1.d(model), StreamDataFetcher(model))
    }

    override fun b(model: InputStream): Boolean {
        // Every stream model is accepted.
        return true
    }
}
