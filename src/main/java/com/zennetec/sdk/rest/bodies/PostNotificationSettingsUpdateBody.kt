package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): post notification settings update body.
 */
class PostNotificationSettingsUpdateBody
