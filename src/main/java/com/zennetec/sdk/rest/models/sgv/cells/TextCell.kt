package com.zennetec.sdk.rest.models.sgv.cells

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.SGVTheme
import com.google.gson.annotations.SerializedName as c_2

/**
 * A text cell: its value (plain or HTML), the icon drawn before it and the colours of its view.
 * An expandable text's "show more" state and a link's clicks are kept on it; a link cell is
 * fulfilled once opened.
 */
open class TextCell : TextValueCell(), ConditionCell {

    @c_2("Icon")
    var icon: IconModel? = null

    @c_2("Theme")
    var theme: SGVTheme? = null

    @c_2("IsHtml")
    var isHtml: Boolean = false

    @c_2("ShowMoreLabel")
    var showMoreLabel: String? = null

    @c_2("ClickCount")
    var clickCount: Int = 0

    @Transient
    var isExpanded: Boolean = false

    @Transient
    private val fulfilled = MutableLiveData(false)

    @Transient
    private var fulfilledValue: Boolean = false

    override var isFulfilled: Boolean
        get() = fulfilledValue
        set(value) {
            fulfilledValue = value
            fulfilled.postValue(value)
        }

    override fun getIsFulfilledLiveData(): LiveData<Boolean> = fulfilled
}
