package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): post item body.
 */
class PostItemBody
