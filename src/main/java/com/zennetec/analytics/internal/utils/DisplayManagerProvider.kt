package com.zennetec.analytics.internal.utils

import android.hardware.display.DisplayManager
import com.zennetec.analytics.internal.layers.detection.base.ViewUtils

internal object DisplayManagerProvider : () -> DisplayManager {
    override fun invoke(): DisplayManager = ApplicationHolder.getApplication()
        .getSystemService(ViewUtils.decodeText("")) as DisplayManager
}
