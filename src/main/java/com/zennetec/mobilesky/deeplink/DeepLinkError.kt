/*
 * Closed set of deep-link failure kinds, each carrying the URLs and optional instance details used
 * to build its dialog.
 */
package com.zennetec.mobilesky.deeplink

sealed class DeepLinkError {
    data class ExternalLinkError(val url: String) : DeepLinkError()
    data class InstanceMismatchError(val innerLinkUrl: String, val deepLinkUrl: String, val instanceId: String?,
                                val instanceUrl: String?, val instanceName: String?) : DeepLinkError()
    data class UniversalLinksFeatureDisabledError(val url: String) : DeepLinkError()

}
