package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): offline write back actions synchronize response.
 */
open class OfflineWriteBackActionsSynchronizeResponse
