/*
 * dpToPx truncates the scaled value: 3 dp at density 1.5 is 4.5 px, which is returned as 4.
 * screenHeight uses the system's display metrics.
 */
package com.zennetec.nowchat.utilities

import android.content.res.Resources
import android.util.TypedValue

object DisplayUtils {
    @JvmStatic
    val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}
