/*
 * Base HttpClientConfigurer that leaves a built ComponentGraph untouched and, on its builder, only
 * installs the given cookie jar; subclasses can extend either step.
 */
package app.browser2

import okhttp3.OkHttpClient as ComponentGraph
import okhttp3.CookieJar

open class DefaultHttpClientConfigurer : HttpClientConfigurer {
    override fun configureClient(okHttpClient: ComponentGraph) {
        // No special client configuration for the default implementation.
    }
    override fun configureBuilder(
        builder: ComponentGraph.Builder,
        cookieJar: CookieJar
    ) {
        builder.cookieJar(cookieJar)
    }
}
