package app.deeplink

/**
 * A deep link whose destination could not be navigated to.
 */
class DeepLinkNavigateException : Exception()
