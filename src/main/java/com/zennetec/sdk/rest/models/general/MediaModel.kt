package com.zennetec.sdk.rest.models.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * An image, video or HTML medium.
 */
@Parcelize
data class MediaModel(
    @c_2("Type")
    val type: Type? = null,
    @c_2("Url")
    val url: UrlModel? = null,
    @c_2("ContentType")
    val contentType: String? = null,
    @c_2("Html")
    val html: String? = null,
) : Parcelable {

    /**
     * Reports to [onResult] whether the medium can be shown: it has a URL that is a valid one.
     * The answer comes at once; the callback form lets a caller show its spinner until then.
     */
    fun validateAsync(onResult: (Boolean) -> Unit) {
        onResult(url?.isValidUrl() == true)
    }

    enum class Type {
        @c_2("Image")
        IMAGE,

        @c_2("Video")
        VIDEO,

        @c_2("Html")
        HTML,

        @c_2("File")
        FILE,
    }

    enum class PlaybackMode {
        INLINE,
        FULL_SCREEN,
    }
}
