/*
 * Formats a color int as #RRGGBB, dropping alpha, e.g. 0x80FF0000 becomes #FF0000.
 */
package com.zennetec.mobilesky.utils

fun Int.formatHexColor(): String {
    return String.format("#%06X", 0xFFFFFF and this)
}
