/*
 * Checks that ParamListViewModel loads a field's list once through the service, puts the items in
 * Ordinal order and narrows them by search text. The preferences provider returns one app
 * SharedPreferences file per name whatever the URL, and the OfflineModeController built on it gets
 * null for every other part.
 */
package app.paramlist

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import app.document.model.ParamListService
import app.resources2.OfflineModeController
import app.storage.EnvironmentPreferencesProvider
import com.google.gson.Gson
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.rest.models.application.report.params.ParamList
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ParamListFragment: a parameter's list shows its values in their order, narrowed by the search text. */
@RunWith(RobolectricTestRunner::class)
class ParamListViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun getPreferencesOrThrow(name: String): SharedPreferences = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String): SharedPreferences = getPreferences(name)
    }
    private val asked = mutableListOf<String?>()
    private val service = object : ParamListService(null) {
        override fun queryParamList(fieldId: String?, listId: String?, values: List<ParamValue<*>>?, documentId: String?,
                defaultValueId: String?): Single<ParamList> {
            asked += listId
            // The titles come out of Ordinal order: Alpha 3, Bravo 1, Charlie 2, so the expected
            // b, c, a can only come from sorting by Ordinal.
            return Single.just(Gson().fromJson("""{"Items":[{"Id":"a","Title":"Alpha","Ordinal":3},
                {"Id":"b","Title":"Bravo","Ordinal":1},{"Id":"c","Title":"Charlie","Ordinal":2}]}""", ParamList::class.java))
        }
    }

    @Test
    fun theValuesComeInTheirOrderAndTheSearchNarrowsThem() {
        val online = OfflineModeController(AppPreferences(preferences), null, null, null, null, null, null)
        val viewModel = ParamListViewModel(service, RowCountTracker { null }, online)
        viewModel.init(Gson().fromJson("""{"Id":"f","ListId":"l"}""", ParamFieldModel::class.java), null, "l", "doc", emptyList())
        // The loaded items reach filteredItems only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // The list id passed to init is the one asked for, and only one request is made.
        assertEquals(listOf<String?>("l"), asked)
        assertEquals(listOf("b", "c", "a"), viewModel.filteredItems.value!!.map { it.id })

        viewModel.setSearchQuery("AR")
        shadowOf(Looper.getMainLooper()).idle()
        // Of the three titles only "Charlie" contains "ar", and only if case is ignored, so this
        // shows a case-insensitive match on the title; "Bravo" has "ra", not "ar".
        assertEquals(listOf("c"), viewModel.filteredItems.value!!.map { it.id })
    }
}
