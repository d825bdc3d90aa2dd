package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): user response.
 */
open class UserResponse
