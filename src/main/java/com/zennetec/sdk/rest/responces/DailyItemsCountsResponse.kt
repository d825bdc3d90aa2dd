package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): daily items counts response.
 */
open class DailyItemsCountsResponse
