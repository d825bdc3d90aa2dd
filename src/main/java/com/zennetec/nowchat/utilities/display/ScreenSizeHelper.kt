/*
 * Measures the full display in pixels and picks the API by platform level. On Android R and later
 * it uses the window manager's maximum window metrics. On earlier levels it uses the default
 * display's real metrics, and falls back to the system resources' metrics when there is no default
 * display.
 */
package com.zennetec.nowchat.utilities.display

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.Display
import android.view.WindowManager

internal object ScreenSizeHelper {

    @Suppress("DEPRECATION")
    private fun getScreenSizeOld(context: Context): Size {
        val wm = context.getSystemService(WindowManager::class.java)!!
        val defaultDisplay: Display? = wm.defaultDisplay
        // getRealMetrics includes system decorations such as the navigation bar, unlike the
        // display's ordinary metrics.
        val screenSizeMetrics: DisplayMetrics = if (defaultDisplay != null) {
            DisplayMetrics().also { defaultDisplay.getRealMetrics(it) }
        } else {
            // The system resources' metrics may leave out decoration areas, so this size can be
            // smaller than the real one.
            Resources.getSystem().displayMetrics
        }

        return Size(screenSizeMetrics.widthPixels, screenSizeMetrics.heightPixels)
    }

    @TargetApi(Build.VERSION_CODES.R)
    private fun getScreenSizeR(context: Context): Size {
        val windowManager = context.getSystemService(WindowManager::class.java)!!
        // maximumWindowMetrics gives the largest bounds a window could take, whatever the current
        // window's size.
        val windowMetrics = windowManager.maximumWindowMetrics
        return Size(windowMetrics.bounds.width(), windowMetrics.bounds.height())
    }

    /**
     * Attempts to return the dimensions of the display screen, including system decorations.
    */
    fun getScreenSize(context: Context): Size {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getScreenSizeR(context)
        } else {
            getScreenSizeOld(context)
        }
    }
}
