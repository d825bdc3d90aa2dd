package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): redirection response.
 */
open class RedirectionResponse
