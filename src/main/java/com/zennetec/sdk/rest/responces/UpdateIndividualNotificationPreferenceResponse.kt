package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): update individual notification preference response.
 */
open class UpdateIndividualNotificationPreferenceResponse
