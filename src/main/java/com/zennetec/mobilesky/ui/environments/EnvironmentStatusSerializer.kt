package com.zennetec.mobilesky.ui.environments

import app.environment.EnvironmentStatus
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes an environment status with a "type" naming its kind (LoggedIn or NotLoggedIn), which
 * EnvironmentStatusDeserializer reads back. The logged-in user is written with the fields of its
 * own class (UserModel or UsersItem).
 */
class EnvironmentStatusSerializer : JsonSerializer<EnvironmentStatus> {
    override fun serialize(
        src: EnvironmentStatus,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val json = JsonObject()
        json.addProperty("type", src.javaClass.simpleName)
        json.add("environmentModel", context.serialize(src.environmentModel))
        if (src is EnvironmentStatus.LoggedIn) {
            src.loggedInUser?.let { json.add("loggedInUser", context.serialize(it, it.javaClass)) }
            json.addProperty("notificationCount", src.notificationCount)
            json.addProperty("notificationAPICallInProgress", src.notificationAPICallInProgress)
            json.addProperty("isActiveEnvironment", src.isActiveEnvironment)
        }
        return json
    }
}
