package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): notification settings update individual request: the one preference
 * to change.
 */
class NotificationSettingsUpdateIndividualRequest(
    @c_2("preference")
    val preference: PreferenceRequest,
)
