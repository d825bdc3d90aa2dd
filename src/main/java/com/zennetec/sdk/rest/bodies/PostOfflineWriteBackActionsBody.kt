package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): post offline write back actions body.
 */
class PostOfflineWriteBackActionsBody
