package com.zennetec.nowchat.helpers

import android.net.Uri
import javax.inject.Provider

/**
 * Makes the instance's relative links (paths such as "/sys_attachment.do?...") absolute.
 */
class UrlUtils(private val baseUrlProvider: Provider<String>) {

    fun getBaseUrl(): Provider<String> = baseUrlProvider

    fun absolutePathifyUrlString(url: String?): String? {
        if (url.isNullOrBlank()) return url
        val uri = Uri.parse(url)
        return if (uri.isAbsolute) url else baseUrlProvider.get().trimEnd('/') + "/" + url.trimStart('/')
    }

    /**
     * An avatar path of the instance (with or without a leading slash) as an absolute URL.
     */
    fun absolutePathifyAvatar(avatarPath: String): String = absolutePathifyUrlString(avatarPath) ?: avatarPath

    fun absolutePathifyUri(uri: Uri): Uri? =
        if (uri.isAbsolute) uri else absolutePathifyUrlString(uri.toString())?.let(Uri::parse)
}
