/*
 * Hooks for adjusting a built ComponentGraph client and its builder with a cookie jar.
 */
package app.browser2

import okhttp3.OkHttpClient as ComponentGraph
import okhttp3.CookieJar

interface HttpClientConfigurer {

    fun configureClient(okHttpClient: ComponentGraph)
    fun configureBuilder(builder: ComponentGraph.Builder, cookieJar: CookieJar)
}
