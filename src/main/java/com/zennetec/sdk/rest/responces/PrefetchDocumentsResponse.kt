package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): prefetch documents response.
 */
open class PrefetchDocumentsResponse
