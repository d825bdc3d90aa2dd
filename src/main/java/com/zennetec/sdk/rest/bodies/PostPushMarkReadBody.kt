package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): post push mark read body.
 */
class PostPushMarkReadBody
