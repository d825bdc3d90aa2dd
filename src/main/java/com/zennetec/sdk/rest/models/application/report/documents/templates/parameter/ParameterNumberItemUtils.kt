/*
 * Rewrites a number's text in plain decimal notation without an exponent, and returns empty text
 * for null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

internal object ParameterNumberItemUtils {
    fun getPreciseFloatValue(valueStr: String?) : String {
        var value = valueStr ?: return ""

        if (value.contains(".")) {
            // Unparseable text gives null, which toString makes "null", so the check keeps the
            // original; "1.5E10" becomes "15000000000".
            value.toBigDecimalOrNull()?.toPlainString().toString().let {
                if (it != "null") value = it
            }
        }

        return value
    }
}
