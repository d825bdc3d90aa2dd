package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): stripped report response.
 */
open class StrippedReportResponse
