/*
 * Checks GlobalSearchRepository against a Retrofit MobileApi pointed at an InstanceServer whose
 * suggestions route answers two names. The result must map to those names in order. The single
 * request must carry the term, the search context config id and the source's id as query
 * parameters.
 */
package app.document.model

import api.MobileApi
import com.zennetec.sdk.rest.models.GlobalSearchSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer

/** Job: the suggestions global search offers for a term being typed, asked of one source. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchRepositoryTest {
    private val server = InstanceServer(0).start().route("GET", "/api/now/search/suggestions") {
        InstanceServer.Answer(200, "{\"suggestions\":[{\"name\":\"printer\"},{\"name\":\"printer jam\"}]}")
    }
    /**
     * Gson reads the JSON body, and the RxJava 3 adapter gives the call a type that blockingGet
     * can wait on.
     */
    private val api = Retrofit.Builder().baseUrl(server.url())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build().create(MobileApi::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun asksTheSourceByIdAndGivesTheSuggestedTerms() {
        val terms = GlobalSearchRepository(api)
            .getGlobalSearchSuggestions("prin", "cfg1", GlobalSearchSource("kb", "Knowledge"))
            .blockingGet().map { it.name }

        assertEquals(listOf("printer", "printer jam"), terms)
        val query = server.requests.single().query
        // Only the source's id kb is sent, not its title.
        assertEquals(listOf("prin", "cfg1", "kb"),
            listOf(query["sysparm_term"], query["sysparm_search_context_config_id"], query["sysparm_search_sources"]))
    }
}
