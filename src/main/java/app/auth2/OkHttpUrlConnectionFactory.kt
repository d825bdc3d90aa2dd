package app.auth2

import android.net.Uri
import ez.a
import hz.a0
import java.net.HttpURLConnection
import java.net.MalformedURLException

class OkHttpUrlConnectionFactory(
    private val okHttpClient: a0
) : a {

    @Throws(MalformedURLException::class)
    override fun a(uri: Uri): HttpURLConnection {
        return OkHttpUrlConnection(okHttpClient, uri)
    }
}
