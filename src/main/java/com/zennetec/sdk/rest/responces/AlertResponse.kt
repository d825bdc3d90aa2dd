package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): alert response.
 */
open class AlertResponse
