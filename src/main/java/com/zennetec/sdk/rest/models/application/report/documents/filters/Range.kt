package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The two ends of a range filter: the picked minimum goes with the [from] operator, the maximum
 * with the [to] operator. A slider moves in steps of [sliderStepSize] (0: no steps).
 */
@Parcelize
class Range(
    @SerializedName("From")
    val from: Operator? = null,
    @SerializedName("To")
    val to: Operator? = null,
    @SerializedName("SliderStepSize")
    val sliderStepSize: Double = 0.0
) : Parcelable
