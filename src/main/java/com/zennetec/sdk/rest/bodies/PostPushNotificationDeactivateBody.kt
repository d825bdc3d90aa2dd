package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): post push notification deactivate body.
 */
class PostPushNotificationDeactivateBody
