/*
 * Checks that UsersRepository pages the impersonation users from a stub instance server, passing
 * the filter along and moving the start offset forward. The stub filters a fixed list of 100 names
 * by the "filter" query and serves at most PAGE of them from "start". The test observes the
 * LiveData of PagedList, idles the main looper until each page lands, and calls loadAround to pull
 * the next page. It then checks the contents and the offsets the server saw.
 */
package app.impersonate

import androidx.paging.PagedList
import api.MobileApi
import app.servicenow.RestClient
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer

/** The users one can impersonate, filtered and paged from the instance. */
@RunWith(RobolectricTestRunner::class)
class UsersRepositoryTest {
    /**
     * "Abel" matches 70 names, so the pages hold 50 from start 0, then 20 from start 50, then none
     * from start 70.
     */
    private val names = (1..70).map { "Abel $it" } + (1..30).map { "Zoe $it" }
    /**
     * A request without a "start" query fails on the !!, so each page request must carry it. Each
     * user's sys_id is its name with underscores for spaces, and its user_name is the lowercased
     * name.
     */
    private val server = InstanceServer(0).start().route("GET", "/api/now/sg/impersonation/users") { r ->
        val matching = names.filter { it.contains(r.query["filter"].orEmpty()) }
        // For start 50, the drop leaves the 20 names Abel 51 to Abel 70, all of which fit under
        // PAGE.
        val page = matching.drop(r.query["start"]!!.toInt()).take(PAGE)
        InstanceServer.Answer(200, "{\"users\":[" + page.joinToString(",") {
            "{\"sys_id\":\"${it.replace(' ', '_')}\",\"name\":\"$it\",\"user_name\":\"${it.lowercase()}\"}"
        } + "]}")
    }
    /**
     * MobileApi built over the stub's URL, with Gson for bodies and RxJava3 for call adapters.
     */
    private val api = Retrofit.Builder().baseUrl(server.url())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build().create(MobileApi::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun pagesThroughTheUsersThatMatchTheFilter() {
        // The session's REST client over the API; the list reads nothing else of it.
        val restClient = RestClient(api, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        // The lambda hands the repository this REST client, and loadUsers gives back the
        // observable paged list for the "Abel" filter.
        val users = UsersRepository { restClient }.loadUsers("Abel")
        var list: PagedList<UsersItem>? = null
        // observeForever needs no lifecycle owner, so the list updates as soon as pages are
        // delivered.
        users.observeForever { list = it }

        // The first load is a single full page of 50.
        awaitMain { list?.size == PAGE }
        // Touching the last loaded index makes the list ask for the page after it, at start 50.
        list!!.loadAround(PAGE - 1)
        // The second page adds the 20 remaining matches: 50 + 20 = 70.
        awaitMain { list!!.size == 70 }
        // This asks for the page at start 70. The stub returns an empty page, so only the third
        // request shows that it was made.
        list!!.loadAround(69)
        awaitMain { server.requests.count { it.path.endsWith("/users") } == 3 }

        assertEquals("Abel 70", list!!.last().displayName)
        assertEquals("abel_1", list!!.first().id!!.lowercase())
        // Exactly three user requests, at 0, 50 and 70, with no repeats.
        assertEquals(listOf("0", "50", "70"), server.requests.filter { it.path.endsWith("/users") }.map { it.query["start"] })
        assertTrue(list!!.none { it.displayName!!.startsWith("Zoe") })
    }

    /** The pages load on the paging library's IO thread and arrive on the main looper. */
    private fun awaitMain(done: () -> Boolean) {
        // Polls for up to 10 seconds. Each round idles the main looper so results posted there are
        // delivered, and sleeps 10 ms to give the IO thread time.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Checked once more after the loop, so hitting the deadline fails with "timed out" rather
        // than passing quietly.
        assertTrue("timed out", done())
    }

    private companion object {
        /**
         * The stub's page size, and the size the first loaded page is expected to have.
         */
        const val PAGE = 50
    }
}
