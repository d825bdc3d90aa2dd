/*
 * AppAuth connection builder: each openConnection call wraps the given Uri in a new
 * OkHttpUrlConnection built over the injected client.
 */
package app.auth2

import android.net.Uri
import net.openid.appauth.connectivity.ConnectionBuilder as a
import okhttp3.OkHttpClient as a0
import java.net.HttpURLConnection
import java.net.MalformedURLException

class OkHttpUrlConnectionFactory(
    private val okHttpClient: a0
) : a {

    @Throws(MalformedURLException::class)
    override fun openConnection(uri: Uri): HttpURLConnection {
        return OkHttpUrlConnection(okHttpClient, uri)
    }
}
