/*
 * A Gson deserializer that reads a UserDisplayName out of the "loggedInUser" member of a JSON
 * object and returns null when that member is absent. It first asks the context to build a
 * UserModel, and only if that yields null does it retry the same object as a UsersItem.
 */
package com.zennetec.mobilesky.ui.environments

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.general.UserDisplayName
import com.zennetec.sdk.rest.models.general.UserModel
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import java.lang.reflect.Type

class UserDisplayNameDeserializer : JsonDeserializer<UserDisplayName> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): UserDisplayName? {
        // asJsonObject throws if the root is not a JSON object, so only object input reaches the
        // has() check.
        val loggedInModel: UserDisplayName? = if (json.asJsonObject.has("loggedInUser")) {
            val loggedInUserObject =
                json.asJsonObject.getAsJsonObject("loggedInUser")
            // The fallback on the next lines runs only when this call returns null.
            context.deserialize<UserModel>(
                loggedInUserObject,
                UserModel::class.java
            ) ?: loggedInUserObject.let {
                context.deserialize<UserDisplayName>(
                    it,
                    UsersItem::class.java
                )
            }
        } else {
            null
        }
        return loggedInModel
    }
}
