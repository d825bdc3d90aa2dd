package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): validate credentials body.
 */
class ValidateCredentialsBody
