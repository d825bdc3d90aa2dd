package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): alp feeds.
 */
open class AlpFeeds
