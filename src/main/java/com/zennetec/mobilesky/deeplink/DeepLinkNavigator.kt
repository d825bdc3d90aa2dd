package com.zennetec.mobilesky.deeplink

import android.content.Context
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.LinkManager.LinkHandlingResult

/**
 * Navigator that determines how to open a deep link based on link type and context.
 */
class DeepLinkNavigator {

    /**
     * Resolves the appropriate [DestinationScreen] for the given link.
     * Returns null if the link was already handled or carries no mobile deep link.
     */
    private fun resolveDestination(
        linkHandlingResult: LinkHandlingResult,
        originalUrl: String
    ): DestinationScreen? {
        // A handled link needs no navigation.
        if (linkHandlingResult.isHandled) return null

        return if (linkHandlingResult.isMobileDeepLink) {
            // A result marked as a mobile link but without one is dropped. It does not fall back
            // to the internal link screen.
            val mobileDeepLink = linkHandlingResult.mobileDeepLink ?: return null
            DeepLinkFragment.createDeepLinkScreen(mobileDeepLink.customSchemeLink)
        } else {
            // Non-mobile links open the original URL as passed, not anything from the handling
            // result.
            DeepLinkFragment.createInternalLinkScreen(originalUrl)
        }
    }

    /**
     * Navigates in place by pushing the resolved destination onto the provided stack.
     */
    fun navigateInPlace(
        linkHandlingResult: LinkHandlingResult,
        stack: FragmentStateStack?,
        originalUrl: String
    ) {
        // With a null stack nothing is pushed, though the destination is still resolved.
        resolveDestination(linkHandlingResult, originalUrl)?.let { destination ->
            stack?.pushScreen(destination)
        }
    }

    /**
     * Opens the resolved destination in a [SingleTabActivity].
     */
    fun openLink(linkHandlingResult: LinkHandlingResult, context: Context, originalUrl: String) {
        resolveDestination(linkHandlingResult, originalUrl)?.let { destination ->
            SingleTabActivity.start(context, destination)
        }
    }
}
