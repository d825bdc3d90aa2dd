/*
 * Instance entry points that forward unchanged to CustomSnackbar's static makers, so callers can
 * hold and pass a factory object instead of calling the companion.
 */
package com.zennetec.mobilesky.utils

import theme.ThemeColors
import app.ui.common.Severity

class SnackbarFactory {
    fun createWithResId(resId: Int, style: Severity?, colors: ThemeColors?) =
        CustomSnackbar.makeWithResId(resId, style, colors)

    fun createWithText(message: String?, style: Severity?, colors: ThemeColors?) =
        CustomSnackbar.makeWithText(message, style, colors)

    fun createIndefiniteWithResId(resId: Int, style: Severity?, colors: ThemeColors?) =
        CustomSnackbar.makeIndefiniteWithResId(resId, style, colors)
}
