package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): variant request body.
 */
class VariantRequestBody
