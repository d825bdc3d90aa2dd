package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): parameter reference list body.
 */
class ParameterReferenceListBody
