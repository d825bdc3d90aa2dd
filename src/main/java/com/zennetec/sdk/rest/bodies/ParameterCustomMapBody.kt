package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): parameter custom map body.
 */
class ParameterCustomMapBody
