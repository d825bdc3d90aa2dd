package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): get item sections items body.
 */
class GetItemSectionsItemsBody
