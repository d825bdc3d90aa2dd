/*
 * Exercises Remote.fetchDirection against a local InstanceServer whose directions route answers
 * 200 only when the Authorization header equals the current token, and 401 otherwise. The first
 * test checks the query and JSON body built for a route from a place to a coordinate. The second
 * starts with a stale token and expects one refresh followed by a retry with the new token.
 */
package com.zennetec.indoormap.repository

import app.direction.DirectionMode
import app.marker2.AuthCallback
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import mapmodel.MapCoordinate
import mapmodel.Place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.instance.InstanceServer

/** Asking the map server for a route, signed with the instance's token. */
class RemoteTest {
    private var token = "t1"
    private var refreshes = 0
    /**
     * The header is compared with the raw token, so the requests must carry it with nothing added
     * for a 200.
     */
    private val server = InstanceServer(0).start().route("POST", "/api/sn_map_core/directions") { r ->
        if (r.header("Authorization") == token) InstanceServer.Answer(200, "{}") else InstanceServer.Answer(401, "expired")
    }
    private val auth = object : AuthCallback {
        override suspend fun accessToken() = Result.success(AuthCallback.Token(token))
        // extraHeader always fails, yet both tests expect success, so a failed extra header does
        // not fail the call.
        override suspend fun extraHeader(): Result<AuthCallback.Header> = Result.failure(IllegalStateException())
        override suspend fun refresh(): Result<Unit> {
            refreshes++
            return Result.success(Unit)
        }
    }
    /**
     * The server url's trailing slash is trimmed, and 2f turns up below as the query value "2.0".
     */
    private val remote = Remote(server.url().trimEnd('/'), auth, 2f, "metric")
    private val walking = DirectionMode("mode1", "Walking", 1.4f, null)

    @After
    fun stop() = server.stop()

    @Test
    fun aRouteFromAPlaceToAPointNamesTheCampusModeAndBothEnds() {
        val result = runBlocking {
            remote.fetchDirection(Place.Campus("c1", "Campus"), walking, Place.Place("p1", "Lobby"), MapCoordinate(1.5, 2.5, null))
        }
        assertTrue(result.isSuccess)
        val request = server.requests.single()
        assertEquals("2.0", request.query["icon_scale"])
        val body = JsonParser.parseString(request.body).asJsonObject
        assertEquals("c1", body["campus"].asJsonObject["sys_id"].asString)
        assertEquals("mode1", body["direction_mode"].asJsonObject["sys_id"].asString)
        assertEquals("p1", body["from"].asJsonObject["place"].asJsonObject["sys_id"].asString)
        val to = body["to"].asJsonObject["coordinates"].asJsonObject
        assertEquals(1.5, to["latitude"].asDouble, 0.0)
        // A MapCoordinate built with a null floor is sent as JSON null, not left out.
        assertTrue(to["floor"].isJsonNull)
        assertEquals("metric", body["unit"].asString)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        // The server now expects t2 while stale starts out handing out t1, so the first request
        // gets 401.
        token = "t2"
        // stale delegates to auth except for the token. Its refresh switches to t2 and then calls
        // auth.refresh, which counts the refresh.
        val stale = object : AuthCallback by auth {
            var current = "t1"
            override suspend fun accessToken() = Result.success(AuthCallback.Token(current))
            override suspend fun refresh(): Result<Unit> {
                current = "t2"
                return auth.refresh()
            }
        }
        val result = runBlocking {
            Remote(server.url().trimEnd('/'), stale, 1f, "metric")
                .fetchDirection(Place.Campus("c1", "Campus"), walking, Place.Place("p1", "Lobby"), Place.Place("p2", "Desk"))
        }
        assertTrue(result.isSuccess)
        assertEquals(1, refreshes)
        assertEquals(listOf("t1", "t2"), server.requests.map { it.header("Authorization") })
    }
}
