/*
 * Lists login types with their analytics label; current always resolves to NONE, whose label is
 * empty.
 */
package com.zennetec.mobilesky.utils

enum class LoginType(val analyticsLoginTypeString: String) {
    INTUNE("Intune"),
    BLACKBERRY("Blackberry"),
    NONE(""),
    ;

    companion object {
        @JvmStatic
        val current: LoginType = valueOf("none".uppercase())
    }
}
