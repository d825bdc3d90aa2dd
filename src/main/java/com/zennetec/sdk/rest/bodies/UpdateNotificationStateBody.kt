package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): update notification state body.
 */
class UpdateNotificationStateBody
