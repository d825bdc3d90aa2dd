package favorites

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di2.FavoriteListFactory
import app.di2.FavoriteRepositoryFactory
import app.di2.FavoritesFactory
import app.resources2.R
import app.storage.EnvironmentPreferencesProvider
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelNameComparator
import com.zennetec.sdk.rest.models.general.IconModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * P13, favorites: the favorites kept as FavoritesManager keeps them (its cache, read back by a new
 * graph) show as the favorites list's rows (FavoritesAdapter through the data-binding mapper), by
 * title in the view model's alphabetical order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
class FavoritesListTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private val preferences = object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    }

    private fun cache() = FavoriteRepositoryFactory.create(FavoriteListFactory.create { preferences }, FavoritesFactory.getInstance()).get()

    @Test
    fun storedFavoritesShowAsTheListsRows() {
        val icon = IconModel(iconType = "now-mobile-icons", name = "e900")
        cache().replaceAll(listOf(
            FavoriteModel(favoriteId = "f1", title = "Incidents", icon = icon),
            FavoriteModel(favoriteId = "f2", title = "Approvals", icon = icon)))
        val stored = cache()
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = FavoritesAdapter(null, MutableLiveData(), false, FavoritesAnalyticsTracker { error("no favorite is opened") })
        val list = RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        }
        activity.setContentView(list)
        adapter.setItems(stored.getElements().sortedWith(FavoriteModelNameComparator()))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.primaryText)!!.text.toString() }
        assertEquals(listOf("Approvals", "Incidents"), titles)
    }
}
