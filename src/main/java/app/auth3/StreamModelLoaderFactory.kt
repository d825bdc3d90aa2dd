/*
 * Gives Glide a new StreamModelLoader on each build; it holds no resources, so teardown does
 * nothing.
 */
package app.auth3

import java.io.InputStream
import com.bumptech.glide.load.model.ModelLoaderFactory as p_2
import com.bumptech.glide.load.model.MultiModelLoaderFactory as s_2

class StreamModelLoaderFactory : p_2<InputStream, InputStream> {

    override fun build(multiFactory: s_2) = StreamModelLoader()

    override fun teardown() {}

}
