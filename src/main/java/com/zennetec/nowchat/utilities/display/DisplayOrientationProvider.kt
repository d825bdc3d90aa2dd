package com.zennetec.nowchat.utilities.display

/**
 * The orientation of the device's display.
 */
interface DisplayOrientationProvider {
    fun currentDisplayOrientation(): DisplayOrientation

    fun findDisplayOrientationFromValue(orientationCode: Int): DisplayOrientation
}
