package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): update user consent body.
 */
class UpdateUserConsentBody
