package app.di2

import app.environment.EnvironmentStatus
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.rest.models.general.UserModel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The instance list's statuses as the Gson of app.di2's GsonFactory writes and reads them: each
 * status comes back as the kind it was, a logged-in one with its user and counts.
 */
class EnvironmentStatusGsonTest {

    private val gson = GsonFactory.create(AppModule()).get()

    private fun environment(url: String) =
        EnvironmentModel(null, "Dev", url, EnvironmentType.DEMO, null, false, null, null, false, false, null)

    @Test
    fun statusesComeBackAsTheKindTheyWereWithTheirUser() {
        val user = UserModel(null, "u1", "abel", "Abel Tuter", "AT", false, null, null, null)
        val statuses: List<EnvironmentStatus> = listOf(
            EnvironmentStatus.LoggedIn(environment("https://a.example"), user, 3, false, true),
            EnvironmentStatus.NotLoggedIn(environment("https://b.example"))
        )
        val type = object : TypeToken<List<EnvironmentStatus>>() {}.type

        val read: List<EnvironmentStatus> = gson.fromJson(gson.toJson(statuses, type), type)

        assertEquals(statuses, read)
    }
}
