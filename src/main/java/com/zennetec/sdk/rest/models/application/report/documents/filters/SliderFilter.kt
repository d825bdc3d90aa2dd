package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * A filter on a number range picked with a two-thumb slider between [min] and [max]. The picked
 * minimum is in slot 0 and the maximum in slot 1; an empty slot reads as the slider's end.
 */
open class SliderFilter : FiltersModel() {

    @SerializedName("Range")
    val range: Range? = null

    @SerializedName("Min")
    var min: Float = 0f

    @SerializedName("Max")
    var max: Float = 0f

    /** The pattern of the values shown beside the slider. */
    @SerializedName("IndicatorTextDecimalFormat")
    var indicatorTextDecimalFormat: String = "0.##"

    /** The picked minimum ([isLeft]) or maximum, or the slider's end when none is picked. */
    fun getValue(isLeft: Boolean = true): Float =
        selectedValues.getOrNull(if (isLeft) 0 else 1)?.first?.toFloatOrNull() ?: if (isLeft) min else max

    val leftProgress: Float
        get() = getValue(true)

    val rightProgress: Float
        get() = getValue(false)

    /** How many steps the slider has between [min] and [max] (0: it moves freely). */
    val sliderStepSize: Int
        get() {
            val step = range?.sliderStepSize ?: 0.0
            return if (step > 0 && max > min) ((max - min) / step).toInt() else 0
        }
}
