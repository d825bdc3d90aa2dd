package com.zennetec.sdk.rest.responces

/**
 * Response (REST API): validate credentials response.
 */
open class ValidateCredentialsResponse
