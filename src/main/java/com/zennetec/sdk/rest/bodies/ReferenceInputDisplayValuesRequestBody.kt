package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): reference input display values request body.
 */
class ReferenceInputDisplayValuesRequestBody
