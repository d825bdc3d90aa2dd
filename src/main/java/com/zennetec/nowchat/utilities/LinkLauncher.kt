/*
 * Opens a link string or Uri through the NowChat callback's loadUri. The string overload makes
 * relative links absolute with the base URL's scheme and authority, then hands off to the Uri
 * overload. The Uri overload asks urlUtils for an absolute path and logs instead of launching when
 * none comes back.
 */
package com.zennetec.nowchat.utilities

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.compositionLocalOf
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.helpers.UrlUtils
import java.net.URLDecoder

@NowChatScope
class LinkLauncher(
    val urlUtils: UrlUtils,
    val nowChat: NowChat
) {
    fun launch(context: Context, urlString: String) {
        try {
            if (Uri.parse(urlString).isRelative) {
                // Relative links are resolved against the scheme and authority of the base URL
                val baseUrl = Uri.parse(urlUtils.getBaseUrl().get())
                val fullUrl = Uri.Builder()
                    .scheme(baseUrl.scheme)
                    .authority(baseUrl.authority)
                    .path(urlString)
                    .build()
                // The built Uri percent-encodes the path it was given, so decoding once restores
                // the path text as written in urlString before it is parsed again.
                val decodedUrl = URLDecoder.decode(fullUrl.toString(), "UTF-8")
                launch(context, Uri.parse(decodedUrl))
            } else {
                launch(context, Uri.parse(urlString))
            }
        } catch (exception: RuntimeException) {
            NowChatLog
                .e("LinkLauncher: Exception thrown while launching link - probably from parsing urlString: $urlString; Message: ${exception.message}")
        }
    }

    fun launch(context: Context, url: Uri) {
        val uriPath = urlUtils.absolutePathifyUri(url)
        if (uriPath != null) {
            nowChat.getNowChatCallback().loadUri(uriPath, context)
        } else {
            NowChatLog.e("LinkLauncher: Null path, nothing to launch")
        }
    }

    companion object {
        /**
         * Reading this local with no provider above it fails with an error; ComposeLinkLauncher
         * supplies the value.
         */
        val LocalLinkLauncherSupplier =
            compositionLocalOf<LinkLauncher> {
                error("No LinkLauncher provided")
            }
    }
}
