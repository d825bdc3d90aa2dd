package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): s g filter response.
 */
open class SGFilterResponse
