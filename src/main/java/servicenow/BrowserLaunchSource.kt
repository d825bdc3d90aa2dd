package servicenow

import resources.R

/**
 * The message shown when no browser can open a link, by the screen the link was opened from
 * (ExternalBrowserOpener's fallbackMessageResourceId).
 */
object BrowserLaunchSource {
    /** The deep link routing screen (DeepLinkFragment). */
    @JvmField
    val LINK_ROUTING: Int = R.string.no_app_available
}
