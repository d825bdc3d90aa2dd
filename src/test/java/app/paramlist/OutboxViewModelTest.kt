package app.paramlist

import app.document.model.ParamListService
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.application.report.params.ParamList
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** ParamListFragment: a list filter's rows come a page at a time, the first as soon as a fresh filter is set up. */
@RunWith(RobolectricTestRunner::class)
class OutboxViewModelTest {
    private val asked = mutableListOf<String>()
    private val service = object : ParamListService(null) {
        override fun queryParamListWithScript(fieldId: String?, listId: String?, values: List<ParamValue<*>>?, documentId: String?,
                query: String?, unused: String?, limit: Int, searchParameter: String?): Single<ParamList> {
            asked += "$listId $limit $searchParameter"
            return Single.just(Gson().fromJson("""{"Items":[{"Id":"a","Title":"A"},{"Id":"b","Title":"B"}]}""", ParamList::class.java))
        }
    }

    @Test
    fun aFreshFilterLoadsItsFirstPageOnce() {
        val viewModel = OutboxViewModel(service, RowCountTracker { null })
        viewModel.setIds("doc", "list")
        viewModel.setSearchParameter("name")
        assertEquals(listOf("list 50 name"), asked)
        assertEquals(listOf("a", "b"), viewModel.items.value!!.map { it.id })

        viewModel.setSearchParameter("name") // the screen set up again over the kept rows
        assertEquals(1, asked.size)
    }

    @Test
    fun theRowsLeftOutAreCountedOnceOverTwoPages() {
        // Each load asks for the rows from the start, so the instance counts the same 3 left-out rows again.
        val service = object : ParamListService(null) {
            override fun queryParamListWithScript(fieldId: String?, listId: String?, values: List<ParamValue<*>>?, documentId: String?,
                    query: String?, unused: String?, limit: Int, searchParameter: String?): Single<ParamList> =
                Single.just(Gson().fromJson("""{"Items":[{"Id":"a","Title":"A"}],"InaccessibleCount":3}""", ParamList::class.java))
        }
        val tracker = RowCountTracker { null }
        val viewModel = OutboxViewModel(service, tracker)
        viewModel.setIds("doc", "list")
        viewModel.setSearchParameter("name")
        viewModel.fetchNextPage()
        ShadowLooper.idleMainLooper()
        assertEquals(3, tracker.getRowCountLiveData().value)
    }
}
