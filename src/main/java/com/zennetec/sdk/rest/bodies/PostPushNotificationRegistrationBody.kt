package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): post push notification registration body.
 */
class PostPushNotificationRegistrationBody
