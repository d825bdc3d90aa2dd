package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): report response.
 */
open class ReportResponse
