/*
 * Saves an EntryInfo holding one logged-in and one logged-out status through one
 * EnvironmentLoginStatusCacheStore, then reads it with a second store built the same way. The
 * round trip therefore goes through SharedPreferences and the graph's Gson rather than through
 * in-memory state. List equality checks that each subclass and its fields come back intact.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import app.auth.environments.EnvironmentLoginStatusCacheStore
import app.environment.EnvironmentStatus
import app.storage.EnvironmentPreferencesProvider
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.rest.models.general.UserModel
import login.EntryInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The instance list's login statuses as the graph caches them (EnvironmentLoginStatusCacheStore with
 * app.di2's GsonFactory's Gson): a new store reads each status back as the kind it was, a logged-in one
 * with its user and counts.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentLoginStatusCacheTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Every lookup, the per-URL one included, maps to the private preferences file of that name,
     * so the writing store and the reading store share storage.
     */
    private val preferences = object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    }

    private fun store() = EnvironmentLoginStatusCacheStore(AppPreferences(preferences), GsonFactory.create(AppModule()).get())

    /**
     * Only the URL varies between environments, and the other constructor fields are fixed.
     */
    private fun environment(url: String) =
        EnvironmentModel(null, "Dev", url, EnvironmentType.CUSTOM, null, false, null, null, false, false, null)

    @Test
    fun cachedStatusesComeBackAsTheKindTheyWereWithTheirUser() {
        val user = UserModel(null, "u1", "abel", "Abel Tuter", "AT", false, null, null, null)
        // The restored list is compared element by element, so each entry must deserialize as its
        // own subclass, LoggedIn or NotLoggedIn, and not as the base type.
        val statuses = listOf(
            EnvironmentStatus.LoggedIn(environment("https://a.example"), user, 3, false, true),
            EnvironmentStatus.NotLoggedIn(environment("https://b.example"))
        )

        store().saveCache(EntryInfo(statuses))

        assertEquals(statuses, store().getCache()?.statuses)
    }
}
