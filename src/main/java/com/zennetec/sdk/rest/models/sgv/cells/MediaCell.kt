package com.zennetec.sdk.rest.models.sgv.cells

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.offline2.OfflineHtmlRewriter
import com.zennetec.sdk.rest.models.general.MediaModel
import resources.R
import com.google.gson.annotations.SerializedName as c_2

/**
 * A cell that shows an image, video, HTML or file; it is fulfilled once its media was played or
 * opened.
 */
open class MediaCell : Cell(), ConditionCell {

    @c_2("Media")
    var media: MediaModel? = null

    @c_2("PlayCount")
    var playCount: Int = 0

    @Transient
    private val fulfilled = MutableLiveData(false)

    @Transient
    @Volatile
    private var fulfilledValue = false

    override var isFulfilled: Boolean
        get() = fulfilledValue
        set(value) {
            fulfilledValue = value
            fulfilled.postValue(value)
        }

    override fun getIsFulfilledLiveData(): LiveData<Boolean> = fulfilled

    /**
     * Offline, the media of the cell's HTML that the offline cache does not hold are replaced by a
     * notice; relative sources are looked up under [baseUrl]. The cell keeps the rewritten HTML.
     */
    fun rewriteHtml(rewriter: OfflineHtmlRewriter, baseUrl: String, resources: Resources) {
        val current = media ?: return
        val html = current.html ?: return
        media = current.copy(
            html = rewriter.rewriteOfflineMedia(html, baseUrl, resources.getString(R.string.media_not_available_offline), "")
        )
    }
}
