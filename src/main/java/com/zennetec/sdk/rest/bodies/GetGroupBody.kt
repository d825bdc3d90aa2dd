package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): get group body.
 */
class GetGroupBody
