/*
 * Three orientation values that DisplayOrientationProvider returns, including Undefined.
 */
package com.zennetec.nowchat.utilities.display

enum class DisplayOrientation {
    Portrait,
    Landscape,
    Undefined
}
