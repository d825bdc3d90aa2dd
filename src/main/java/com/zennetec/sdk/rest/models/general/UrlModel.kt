package com.zennetec.sdk.rest.models.general

import android.net.Uri
import android.os.Parcelable
import android.webkit.URLUtil
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * A URL sent by the instance. The server sends it relative to the instance ("RedirectURL"); the
 * full URL is resolved against the URL of the active instance, [environmentUrl].
 */
@Parcelize
class UrlModel @JvmOverloads constructor(
    @c_2("RedirectURL")
    val redirectURL: String? = null,
    @c_2("VideoURL")
    val videoURL: String? = null,
) : Parcelable {

    val fullUrl: String
        get() = resolve(redirectURL)

    val fullVideoUrl: String
        get() = resolve(videoURL ?: redirectURL)

    val uri: Uri
        get() = Uri.parse(fullUrl)

    /** True when the URL names a file of the app's assets, which loads from the APK. */
    val isAssetsUri: Boolean
        get() = redirectURL?.startsWith("file:///android_asset/") == true

    fun isEmpty(): Boolean = redirectURL.isNullOrEmpty()

    fun isValidUrl(): Boolean = URLUtil.isValidUrl(fullUrl)

    /**
     * True when the URL points at the host of the active instance, so that its session applies.
     */
    fun isUrlHostSameAsEnvironment(): Boolean {
        val host = Uri.parse(fullUrl).host ?: return false
        val environmentHost = environmentUrl?.let { Uri.parse(it).host } ?: return false
        return host.equals(environmentHost, ignoreCase = true)
    }

    override fun equals(other: Any?): Boolean =
        other is UrlModel && other.redirectURL == redirectURL && other.videoURL == videoURL

    override fun hashCode(): Int = 31 * (redirectURL?.hashCode() ?: 0) + (videoURL?.hashCode() ?: 0)

    override fun toString(): String = fullUrl

    companion object {
        /**
         * The URL of the active instance, set when the session changes instance.
         */
        @JvmStatic
        @Volatile
        var environmentUrl: String? = null

        private fun resolve(url: String?): String {
            if (url.isNullOrEmpty()) return ""
            if (Uri.parse(url).scheme != null) return url
            val base = environmentUrl ?: return url
            return base.trimEnd('/') + "/" + url.trimStart('/')
        }
    }
}
