package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): post filter search list body.
 */
class PostFilterSearchListBody
