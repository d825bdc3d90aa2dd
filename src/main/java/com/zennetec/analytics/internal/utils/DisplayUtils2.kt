package com.zennetec.analytics.internal.utils

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.WindowManager
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.GestureActionResolver

object DisplayUtils2 {
    private val displayManagerLazy = lazy(DisplayManagerProvider)

    @JvmStatic
    fun isAtLeastSdk(sdkInt: Int): Boolean = Build.VERSION.SDK_INT >= sdkInt

    @JvmStatic
    fun getDisplay2(context: Context?): Display {
        val sdkInt = Build.VERSION.SDK_INT
        return if (sdkInt >= 30 && context != null && context.display != null) {
            context.display!!
        } else if (sdkInt < 30 && context != null) {
            (context.getSystemService(GestureActionResolver.decode("")) as WindowManager).defaultDisplay
        } else {
            getDisplayManager().getDisplay(0)
        }
    }

    /**
     * @return default display
     */
    @JvmStatic
    fun getDefaultDisplay2(): Display {
        return getDisplay2(ApplicationHolder.getConfigContext())
    }

    fun getDisplayManager(): DisplayManager = displayManagerLazy.value
}
