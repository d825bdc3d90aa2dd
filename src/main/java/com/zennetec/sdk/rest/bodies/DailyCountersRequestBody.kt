package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): daily counters request body.
 */
class DailyCountersRequestBody
