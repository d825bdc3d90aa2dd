package com.zennetec.sdk.rest.models.sgv.cells

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.rest.models.general.MediaModel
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

    override var isFulfilled: Boolean
        get() = fulfilled.value == true
        set(value) = fulfilled.postValue(value)

    override fun getIsFulfilledLiveData(): LiveData<Boolean> = fulfilled
}
