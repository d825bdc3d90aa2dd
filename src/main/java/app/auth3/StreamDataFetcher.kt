/*
 * Hands Glide an already open InputStream: loadData passes the same stream straight to the
 * callback and cleanup closes it, so the fetcher owns the stream once built.
 */
package app.auth3

import logging.Logger
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import java.io.IOException
import java.io.InputStream

/**
 * A fetcher for stream data.
 */
class StreamDataFetcher(private val model: InputStream) : DataFetcher<InputStream> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        callback.onDataReady(model)
    }

    override fun cleanup() {
        try {
            model.close()
        } catch (e: IOException) {
            Logger.instance.error(e, "Unable to close the model stream")
        }

    }

    /**
     * There is no in-flight work to stop, since loadData completes synchronously.
     */
    override fun cancel() {}

    override fun getDataSource(): com.bumptech.glide.load.DataSource {
        return com.bumptech.glide.load.DataSource.LOCAL
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }
}
