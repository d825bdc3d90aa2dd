package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): applications response.
 */
open class ApplicationsResponse
