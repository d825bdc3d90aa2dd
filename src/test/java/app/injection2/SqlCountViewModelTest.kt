package app.injection2

import app.injection3.DebugDrawerRepository
import app.servicenow.RestClient
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The debug drawer's trace screen reads a recorded trace by its id and sums the SQL
 * counts the server reported for its calls ("-" while none is known).
 */
@RunWith(RobolectricTestRunner::class)
class SqlCountViewModelTest {

    @Test
    fun aTraceWithoutServerDetailsShowsNoSqlCount() {
        // No REST client: the server's details of the calls are never looked up.
        val noClient = object : Provider<RestClient> {
            override fun get(): RestClient? = null
        }
        val repository = DebugDrawerRepository(noClient, Provider { true })
        repository.onTraceStarted("Open form", emptyMap())
        repository.trackDurationWithCategory("/api/now/v2/sg/document", "tx-1", 120)
        repository.trackDuration("/api/now/v2/sg/group", 80)
        repository.onTraceStopped("Open form")

        val viewModel = SqlCountViewModel(repository)
        viewModel.observeTrace(null)
        assertNull(viewModel.detail.value)

        viewModel.observeTrace(1)
        ShadowLooper.idleMainLooper()

        assertEquals("Open form", viewModel.detail.value?.displayName)
        assertEquals(listOf("/api/now/v2/sg/document", "/api/now/v2/sg/group"),
            viewModel.transactionDetails?.value?.map { it.path })
        assertEquals("-", viewModel.textData.value)
    }
}
