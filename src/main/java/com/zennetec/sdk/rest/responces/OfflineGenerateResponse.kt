package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): offline generate response.
 */
open class OfflineGenerateResponse
