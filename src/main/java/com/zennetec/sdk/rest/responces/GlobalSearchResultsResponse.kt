package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): global search results response.
 */
open class GlobalSearchResultsResponse
