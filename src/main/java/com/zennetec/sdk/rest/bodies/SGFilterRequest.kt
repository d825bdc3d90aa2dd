package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): s g filter request.
 */
class SGFilterRequest
