package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * How a filter's values are shown: a number's currency (ISO code and symbol) and a date's
 * pattern ([formatString]: the date pattern, then the time pattern, separated by a space).
 */
@Parcelize
class FilterFormat(
    @SerializedName("CurrencyCode")
    val currencyCode: String = "",
    @SerializedName("CurrencySymbol")
    val currencySymbol: String = "",
    @SerializedName("FormatString")
    val formatString: String = ""
) : Parcelable
