package com.zennetec.velvirex

/**
 * The page's navigation requests: back, to a named screen, or out to an external URL.
 */
class NavigationVelvirexPlugin {
    interface NavigationVelvirexCallback {
        fun goBack()
        fun goTo(screenName: String?, openInNavigator: Boolean?)
        fun loadExternalUrl(url: String?)
    }
}
