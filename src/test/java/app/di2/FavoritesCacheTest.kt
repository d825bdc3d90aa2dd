package app.di2

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import app.storage.EnvironmentPreferencesProvider
import com.google.gson.JsonParser
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The favorites cache as the DI graph builds it (FavoritesModule through its factories): favorites
 * are stored under their favorite id and a new graph reads them back.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesCacheTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private val preferences = object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    }

    private fun graph() = FavoriteRepositoryFactory.create(FavoriteListFactory.create { preferences }, FavoritesFactory.getInstance()).get()

    @Test
    fun favoritesAreStoredUnderTheirIdAndReadByANewGraph() {
        graph().replaceAll(listOf(FavoriteModel(favoriteId = "f1", title = "Incidents")))

        val reopened = graph()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Incidents", reopened.findById("f1")?.title)
        assertEquals(setOf("f1"), context.getSharedPreferences("Favorites", Context.MODE_PRIVATE).all.keys)
    }

    @Test
    fun aFavoritesUiParamsAreTheParamsOfItsSubmittedForm() {
        val favoriteContext = JsonParser.parseString("{\"SubmittedForm\":{\"Params\":[{\"Id\":\"state\",\"Value\":\"open\"}]}}")
        graph().replaceAll(listOf(FavoriteModel(favoriteId = "f2", favoriteContext = favoriteContext)))

        val reopened = graph()
        shadowOf(Looper.getMainLooper()).idle()

        val params = reopened.findById("f2")?.uiParams
        assertEquals(listOf("state"), params?.map { it.id })
        assertEquals("open", params?.single()?.getValue<String>())
    }
}
