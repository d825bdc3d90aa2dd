package app.auth3

import java.io.InputStream
import v0.p_2
import v0.s_2

class StreamModelLoaderFactory : p_2<InputStream, InputStream> {

    /**
     * Returns a new StreamModelLoader on every call and ignores multiFactory.
     */
    override fun e(multiFactory: s_2) = StreamModelLoader()

    override fun d() {}

}
