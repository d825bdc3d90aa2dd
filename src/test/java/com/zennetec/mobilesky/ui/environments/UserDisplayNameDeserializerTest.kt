package com.zennetec.mobilesky.ui.environments

import com.google.gson.GsonBuilder
import com.zennetec.sdk.rest.models.general.UserDisplayName
import com.zennetec.sdk.rest.models.general.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * An instance's status names its signed-in user from the "loggedInUser" object, read
 * as the app's UserModel; a status without one names nobody.
 */
class UserDisplayNameDeserializerTest {
    private val gson = GsonBuilder()
        .registerTypeAdapter(UserDisplayName::class.java, UserDisplayNameDeserializer()).create()

    @Test
    fun readsTheLoggedInUser() {
        val user = gson.fromJson(
            """{"loggedInUser":{"sys_id":"6816f79c","user_name":"abel.tuter","user_display_name":"Abel Tuter","is_user_ext":false}}""",
            UserDisplayName::class.java
        )
        assertTrue(user is UserModel)
        assertEquals("Abel Tuter", user.displayName)
        assertEquals("abel.tuter", (user as UserModel).name)
        assertNull(gson.fromJson("""{"status":"active"}""", UserDisplayName::class.java))
    }
}
