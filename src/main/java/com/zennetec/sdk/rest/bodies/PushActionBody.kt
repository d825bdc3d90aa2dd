package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): push action body.
 */
class PushActionBody
