package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): post list body.
 */
class PostListBody
