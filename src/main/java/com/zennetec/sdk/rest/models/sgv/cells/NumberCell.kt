package com.zennetec.sdk.rest.models.sgv.cells

import android.content.Context
import java.text.NumberFormat
import java.util.Locale

/**
 * A number, shown in the number format of the instance's formatting locale when one is set.
 */
open class NumberCell : TextValueCell() {

    @Transient
    var localeLanguageCode: String? = null

    @Transient
    var localeCountryCode: String? = null

    override fun getText(context: Context?): CharSequence? {
        val number = value?.toBigDecimalOrNull() ?: return value
        val language = localeLanguageCode
        val locale = if (language.isNullOrEmpty()) Locale.getDefault() else Locale(language, localeCountryCode.orEmpty())
        return NumberFormat.getInstance(locale).apply { maximumFractionDigits = number.scale().coerceAtLeast(0) }.format(number)
    }
}
