/*
 * Maps Android Configuration orientation codes to DisplayOrientation values. The code comes either
 * from the configuration given at construction or from the caller, and both paths share one
 * mapping.
 */
package com.zennetec.nowchat.utilities.display

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT

internal class MobileDisplayOrientationProvider(
    private val applicationConfiguration: Configuration) : DisplayOrientationProvider {

    /**
     * Any code other than landscape or portrait, including ORIENTATION_UNDEFINED, yields
     * Undefined.
     */
    private fun calculateOrientation(orientationCode: Int): DisplayOrientation {
         return when(orientationCode) {
            ORIENTATION_LANDSCAPE -> DisplayOrientation.Landscape
            ORIENTATION_PORTRAIT -> DisplayOrientation.Portrait
            else -> DisplayOrientation.Undefined
        }
    }

    override fun currentDisplayOrientation(): DisplayOrientation {
        return calculateOrientation(applicationConfiguration.orientation)
    }

    override fun findDisplayOrientationFromValue(orientationCode: Int): DisplayOrientation {
        return calculateOrientation(orientationCode)
    }
}
