package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): global search suggestions result.
 */
open class GlobalSearchSuggestionsResult
