package com.zennetec.sdk.rest.bodies

/**
 * Request body (REST API): notification settings update individual request.
 */
class NotificationSettingsUpdateIndividualRequest
