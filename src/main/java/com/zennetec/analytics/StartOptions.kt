package com.zennetec.analytics

data class StartOptions(
	val serverEndpoint: String? = null,
	val trackingConsent: SNAnalyticsTrackingLevel? = null,
	val userId: String? = null,
	val configurations: Map<String, Any>? = null,
	val domainId: String? = null,
	val domainName: String? = null
)
