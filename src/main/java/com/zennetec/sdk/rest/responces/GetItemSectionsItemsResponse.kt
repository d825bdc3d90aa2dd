package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): get item sections items response.
 */
open class GetItemSectionsItemsResponse
