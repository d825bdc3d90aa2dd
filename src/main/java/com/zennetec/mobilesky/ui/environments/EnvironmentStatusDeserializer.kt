package com.zennetec.mobilesky.ui.environments

import app.environment.EnvironmentStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.models.general.UserDisplayName
import java.lang.reflect.Type

/**
 * Reads what EnvironmentStatusSerializer writes: "type" LoggedIn gives a LoggedIn status, any other
 * a NotLoggedIn one. The user is read from the whole status object by the UserDisplayName
 * deserializer, which looks for its "loggedInUser" key.
 */
class EnvironmentStatusDeserializer : JsonDeserializer<EnvironmentStatus> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EnvironmentStatus {
        val obj = json.asJsonObject
        val environmentModel: EnvironmentModel =
            context.deserialize(obj.get("environmentModel"), EnvironmentModel::class.java)
        if (obj.get("type")?.asString != EnvironmentStatus.LoggedIn::class.java.simpleName) {
            return EnvironmentStatus.NotLoggedIn(environmentModel)
        }
        return EnvironmentStatus.LoggedIn(
            environmentModel,
            context.deserialize<UserDisplayName>(obj, UserDisplayName::class.java),
            obj.get("notificationCount")?.takeIf { !it.isJsonNull }?.asInt,
            obj.get("notificationAPICallInProgress")?.asBoolean ?: false,
            obj.get("isActiveEnvironment")?.asBoolean ?: false
        )
    }
}
