package app.browser2

import app.http.ComponentGraph
import app.http.CookieJar

interface HttpClientConfigurer {

    fun configureClient(okHttpClient: ComponentGraph)
    /**
     * Receives the cookie jar; implementations decide whether to install it.
     */
    fun configureBuilder(builder: ComponentGraph.Builder, cookieJar: CookieJar)
}
