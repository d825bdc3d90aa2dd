/*
 * Fetches indoor map data from one server instance over HTTP and turns the JSON replies into model
 * objects. Each fetch builds a URL from the instance URL and a fixed path, adds icon scale and
 * size parameters from the screen density, and sends it through one OkHttp client shared by all
 * instances of this class. The suspend fetches wait for OkHttp's enqueue callbacks through
 * suspendCoroutine, and each callback class resumes its continuation with a success or failure
 * Result; initialize reports through a plain callback instead. The companion caches that client
 * per instance URL: its interceptor adds authorization headers to requests aimed at the instance,
 * and its authenticator refreshes the token and retries on auth challenges up to a limit.
 */
package com.zennetec.indoormap.repository

import app.marker2.AuthCallback
import app.marker2.MapViewOptions
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonDeserializationContext
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.internal.typeadapters.RuntimeTypeAdapterFactory
import com.zennetec.indoormap.data.model.CampusResultEntity
import com.zennetec.indoormap.data.model.DirectionBody
import com.zennetec.indoormap.data.model.FloorBody
import com.zennetec.indoormap.data.model.GeojsonLayerEntity
import com.zennetec.indoormap.data.model.GetOneBody
import com.zennetec.indoormap.data.model.InitializationBody
import com.zennetec.indoormap.data.model.LayerEntity
import com.zennetec.indoormap.data.model.MapBuildingEntity
import com.zennetec.indoormap.data.model.MapCampusEntity
import com.zennetec.indoormap.data.model.MapFloorEntity
import com.zennetec.indoormap.data.model.MapObjectEntity
import com.zennetec.indoormap.data.model.MapPlaceEntity
import com.zennetec.indoormap.data.model.RasterLayerEntity
import mapmodel.CampusInfo
import app.direction.DirectionMode
import mapmodel.Location2
import mapmodel.MapCoordinate
import mapmodel.Place
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import logging.Logger
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking

/**
 * instanceUrl is both the prefix of every request URL and the key that decides whether the cached
 * client is reused. density drives the icon query parameters on every URL, and unit is sent only
 * in direction request bodies.
 */
internal class Remote(
    val instanceUrl: String,
    val authCallback: AuthCallback?,
    private val density: Float,
    private val unit: String,
) : CustomMapItemWrapper {

    /**
     * Each path is appended straight to instanceUrl. The campus and floor paths also get a slash
     * and the object id appended.
     */
    private val initPath = "/api/sn_map_core/sdk/init"
    private val campusPath = "/api/sn_map_core/sdk/campus"
    private val floorPath = "/api/sn_map_core/sdk/floor"
    private val getOnePath = "/api/sn_map_core/sdk/get_one"
    private val directionPath = "/api/sn_map_core/directions"

    /**
     * Shared by all callback classes through their remote reference. The two runtime factories
     * pick the concrete subclass from a discriminator field in the JSON: object_class for map
     * objects, e.g. "Floor" gives MapFloorEntity, and content_type for layers. Pretty printing
     * only affects output written by this Gson, not parsing.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(FeatureCollection::class.java, object : JsonDeserializer<FeatureCollection> {
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): FeatureCollection {
                // Turns the element back into JSON text so the Mapbox GeoJSON parser builds the
                // collection.
                return FeatureCollection.fromJson(json.toString())
            }
        })
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(MapObjectEntity::class.java, "object_class")
                .registerSubtype(MapCampusEntity::class.java, "Campus")
                .registerSubtype(MapBuildingEntity::class.java, "Building")
                .registerSubtype(MapPlaceEntity::class.java, "Place")
                .registerSubtype(MapFloorEntity::class.java, "Floor")
        )
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(LayerEntity::class.java, "content_type")
                .registerSubtype(RasterLayerEntity::class.java, "raster_tiles")
                .registerSubtype(GeojsonLayerEntity::class.java, "geojson")
        )
        .setPrettyPrinting()
        .create()

    /**
     * Produces text such as
     * {"campus":{"sys_id":"c1"},"direction_mode":{"sys_id":"m1"},"from":{...},"to":{...},"unit":"..."}.
     * A null from or to is written as JSON null, because JsonObject.add stores null as JsonNull.
     */
    private fun buildDirectionBody(
        campusSysId: String,
        directionModeSysId: String,
        from: JsonObject?,
        to: JsonObject?
    ): String {
        val rootJson = JsonObject()
        val campusJson = JsonObject()
        campusJson.addProperty("sys_id", campusSysId)
        rootJson.add("campus", campusJson)
        val directionModeJson = JsonObject()
        directionModeJson.addProperty("sys_id", directionModeSysId)
        rootJson.add("direction_mode", directionModeJson)
        rootJson.add("from", from)
        rootJson.add("to", to)
        rootJson.addProperty("unit", unit)

        return rootJson.toString()
    }

    /**
     * Returns null when the string is not a valid http or https URL. Every caller chains on the
     * result with ?. so that null reaches its own failure path. Example: with density 2.0 the
     * query starts icon_scale=2.0&icon_size=60.0.
     */
    private fun buildUrl(url: String): HttpUrl.Builder? {
        return url.toHttpUrlOrNull()?.newBuilder()?.also { urlBuilder ->
            urlBuilder.addQueryParameter("icon_scale", "$density")
            urlBuilder.addQueryParameter("icon_size", (density * 30.0f).toString())
        }
    }

    /**
     * A Place.Place is sent by sys_id only, and a MapCoordinate by latitude, longitude and an
     * optional floor. Any other Location2 subtype gives null, which appears as JSON null in the
     * direction body.
     */
    private fun directionPointToJson(directionPoint: Location2): JsonObject? {
        return when (directionPoint) {
            is Place.Place -> {
                JsonObject().apply {
                    add("place", JsonObject().apply {
                        addProperty("sys_id", directionPoint.sysId)
                    })
                }
            }
            is MapCoordinate -> {
                JsonObject().apply {
                    add("coordinates", JsonObject().apply {
                        addProperty("latitude", directionPoint.latitude)
                        addProperty("longitude", directionPoint.longitude)
                        // "floor" is always sent, as JSON null when the coordinate has no floor
                        add("floor", directionPoint.floor?.let { floor ->
                            JsonObject().apply {
                                addProperty("sys_id", floor.sysId)
                            }
                        })
                    })
                }
            }
            else -> null
        }
    }

    /**
     * Sends a GET to instanceUrl/campusPath/campusId with the icon parameters and view_type_id,
     * then suspends until CampusCallback resumes. mapCatching converts the entity to CampusInfo,
     * and any exception thrown by CampusInfo.from becomes a failure Result.
     */
    override suspend fun fetchCampusResponse(
        viewTypeId: String,
        campusId: String
    ): Result<CampusInfo> {
        val urlBuilder = buildUrl("$instanceUrl$campusPath/$campusId")
            ?.addQueryParameter("view_type_id", viewTypeId)
            ?: return Result.failure(IllegalArgumentException("Invalid url given"))

        val request: Request = Request.Builder()
            .url(urlBuilder.build())
            .build()

        // createClient is called on every request but returns the cached client while instanceUrl
        // is unchanged.
        val deferredResult: Result<CampusResultEntity> = suspendCoroutine { cont ->
            createClient(authCallback, instanceUrl)
                .newCall(request)
                .enqueue(CampusCallback(cont, this))
        }

        return deferredResult.mapCatching { CampusInfo.from(it.result) }
    }

    /**
     * Same flow as the campus fetch, except that the parsed FloorBody is returned without
     * conversion.
     */
    override suspend fun fetchFloorResponse(viewTypeId: String, floorId: String): Result<FloorBody> {
        val urlBuilder = buildUrl("$instanceUrl$floorPath/$floorId")
            ?.addQueryParameter("view_type_id", viewTypeId)
            ?: return Result.failure(IllegalArgumentException("Failed to get UrlBuilder. UrlBuilder was null."))

        val request: Request = Request.Builder()
            .url(urlBuilder.build())
            .build()

        val deferredResult: Result<FloorBody> = suspendCoroutine { cont ->
            createClient(authCallback, instanceUrl)
                .newCall(request)
                .enqueue(FloorCallback(cont, this))
        }

        return deferredResult
    }

    /**
     * Sends a POST with a JSON body built from the campus, the direction mode and the two
     * endpoints. The result is whatever DirectionCallback resumes with.
     */
    override suspend fun fetchDirection(
        campus: Place.Campus,
        directionMode: DirectionMode,
        from: Location2,
        to: Location2
    ): Result<DirectionBody> {

        val urlBuilder = buildUrl("$instanceUrl$directionPath")
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

        val fromJson = directionPointToJson(from)
        val toJson = directionPointToJson(to)
        val body = buildDirectionBody(campus.sysId, directionMode.id, fromJson, toJson).toRequestBody(mediaType)

        // The URL is checked after the body is built. An invalid URL returns a failure and no
        // request is sent.
        val urlBuilderNonNull = urlBuilder ?: return Result.failure(IllegalArgumentException("Invalid url given"))

        val requestBuilder: Request.Builder = Request.Builder().url(urlBuilderNonNull.build())
        requestBuilder.post(body)

        return suspendCoroutine { cont ->
            createClient(authCallback, instanceUrl)
                .newCall(requestBuilder.build())
                .enqueue(DirectionCallback(cont, this))
        }
    }

    /**
     * Callback-based rather than suspend. On success the callback runs on an OkHttp thread. For an
     * invalid URL it runs synchronously on the caller's thread.
     */
    override fun initialize(
        mapViewOptions: MapViewOptions,
        callback: (InitializationBody?, Exception?) -> Unit,
    ) {
        // Every later parameter is added through ?. so an invalid URL skips them all and ends in
        // the failure branch at the end.
        val urlBuilder = buildUrl("$instanceUrl$initPath")
            ?.addQueryParameter("view_type_id", mapViewOptions.viewTypeId)

        mapViewOptions.centerOnCampusId?.also { sysId ->
            urlBuilder?.addQueryParameter("center_on_campus_id", sysId)
        }

        mapViewOptions.centerOnBuildingId?.also { sysId ->
            urlBuilder?.addQueryParameter("center_on_building_id", sysId)
        }

        mapViewOptions.centerOnFloorId?.also { sysId ->
            urlBuilder?.addQueryParameter("center_on_floor_id", sysId)
        }

        mapViewOptions.centerOnPlaceId?.also { sysId ->
            urlBuilder?.addQueryParameter("center_on_place_id", sysId)
        }

        // One campus_id parameter is repeated per id; for example, ids a and b give
        // campus_id=a&campus_id=b.
        mapViewOptions.campusIds?.forEach { sysId ->
            urlBuilder?.addQueryParameter("campus_id", sysId)
        }

        urlBuilder?.addQueryParameter("instance_url", instanceUrl)

        // also returns the non-null builder, so the elvis branch runs only when the URL could not
        // be built.
        urlBuilder?.also {
            val request: Request = Request.Builder()
                .url(it.build())
                .build()

            createClient(authCallback, instanceUrl)
                .newCall(request)
                .enqueue(InitCallback(callback, this))
        } ?: callback(null, IllegalArgumentException("Invalid url given"))
    }

    /**
     * The object is identified entirely by query parameters (view_type_id, sys_id, object_class),
     * with no path segment appended.
     */
    override suspend fun fetchObject(
        viewTypeId: String,
        sysId: String,
        objectClass: String,
    ): Result<GetOneBody> {
        val builder = buildUrl(instanceUrl + getOnePath)
            ?.addQueryParameter("view_type_id", viewTypeId)
            ?.addQueryParameter("sys_id", sysId)
            ?.addQueryParameter("object_class", objectClass)
            ?: return Result.failure(IllegalArgumentException("Invalid url given"))

        val request: Request = Request.Builder()
            .url(builder.build())
            .build()

        val deferredResult: Result<GetOneBody> = suspendCoroutine { cont ->
            createClient(authCallback, instanceUrl)
                .newCall(request)
                .enqueue(ObjectCallback(cont, this))
        }

        return deferredResult
    }

    //<editor-fold desc="Callbacks">
    private class InitCallback(
        private val callback: (InitializationBody?, Exception?) -> Unit,
        private val remote: Remote,
    ) : Callback {
        /**
         * For a successful status the body text is parsed into InitializationBody. Gson returns
         * null for an empty body, so the callback can receive null for both arguments. Any parse
         * exception is logged and passed on as the error.
         */
        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                try {
                    val responseString = response.body?.string()
                    val initBody =
                        remote.gson.fromJson(responseString, InitializationBody::class.java)
                    callback(initBody, null)
                } catch (e: Exception) {
                    Logger.log("Failed: %s", e.message)
                    callback(null, e)
                }
            } else {
                Logger.log("Failed: %s", response.message)
                // For a non-2xx status the server's error body text becomes the IOException
                // message, while the HTTP reason phrase is what gets logged.
                callback(null, IOException(response.body?.string()))
            }
        }

        /**
         * Reached on transport problems such as connection errors, timeouts or cancellation, and
         * also when the auth interceptor throws its IOException.
         */
        override fun onFailure(call: Call, e: IOException) {
            Logger.logFailure(e, "Failed")
            callback(null, e)
        }
    }

    private class ObjectCallback(
        private val continuation: Continuation<Result<GetOneBody>>,
        private val remote: Remote,
    ) : Callback {
        /**
         * Reads the body text once and parses it into GetOneBody. A Gson exception resumes the
         * waiting fetchObject with a failure instead of throwing on the OkHttp thread.
         */
        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                val responseString = response.body?.string()
                try {
                    val body = remote.gson.fromJson(responseString, GetOneBody::class.java)
                    continuation.resume(Result.success(body))
                } catch (e: Exception) {
                    Logger.logError(e)
                    continuation.resume(Result.failure(e))
                }
            } else {
                Logger.log("Failed: %s", response.message)
                continuation.resume(Result.failure(IOException(response.body?.string())))
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            Logger.logFailure(e, "Failed")
            continuation.resume(Result.failure(e))
        }
    }

    private class CampusCallback(
        private val continuation: Continuation<Result<CampusResultEntity>>,
        private val remote: Remote,
    ) : Callback {
        /**
         * Same shape as ObjectCallback but parses CampusResultEntity. fetchCampusResponse maps
         * that entity further after resuming.
         */
        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                val responseString = response.body?.string()
                try {
                    val body = remote.gson.fromJson(responseString, CampusResultEntity::class.java)
                    continuation.resume(Result.success(body))
                } catch (e: Exception) {
                    Logger.logError(e)
                    continuation.resume(Result.failure(e))
                }
            } else {
                Logger.log("Failed: %s", response.message)
                continuation.resume(Result.failure(IOException(response.body?.string())))
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            Logger.logFailure(e, "Failed")
            continuation.resume(Result.failure(e))
        }
    }

    private class FloorCallback(
        private val continuation: Continuation<Result<FloorBody>>,
        private val remote: Remote,
    ) : Callback {
        /**
         * Same shape as ObjectCallback, parsing FloorBody for fetchFloorResponse.
         */
        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                val responseString = response.body?.string()
                try {
                    val body = remote.gson.fromJson(responseString, FloorBody::class.java)
                    continuation.resume(Result.success(body))
                } catch (e: Exception) {
                    Logger.logError(e)
                    continuation.resume(Result.failure(e))
                }
            } else {
                Logger.log("Failed: %s", response.message)
                continuation.resume(Result.failure(IOException(response.body?.string())))
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            Logger.logFailure(e, "Failed")
            continuation.resume(Result.failure(e))
        }
    }

    private class DirectionCallback(
        private val continuation: Continuation<Result<DirectionBody>>,
        private val remote: Remote,
    ) : Callback {
        /**
         * Same shape as ObjectCallback, parsing DirectionBody for fetchDirection.
         */
        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful) {
                val responseString = response.body?.string()
                try {
                    val body = remote.gson.fromJson(responseString, DirectionBody::class.java)
                    continuation.resume(Result.success(body))
                } catch (e: Exception) {
                    Logger.logError(e)
                    continuation.resume(Result.failure(e))
                }
            } else {
                Logger.log("Failed: %s", response.message)
                continuation.resume(Result.failure(IOException(response.body?.string())))
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            Logger.logFailure(e, "Failed")
            continuation.resume(Result.failure(e))
        }
    }

    /**
     * Holds process-wide state shared by every Remote: one client and the instance URL it was
     * built for. Both are read and written only inside the synchronized createClient.
     */
    companion object {

        /** Builds the shared client for the instance ahead of the first call; gives back what failed, if anything. */
        fun buildConfig(authCallback: AuthCallback?, instanceUrl: String): Throwable? =
            runCatching { createClient(authCallback, instanceUrl) }.exceptionOrNull()

        /**
         * Connect and write time out after 10 seconds; reads are allowed 30 seconds.
         */
        const val TIMEOUT_SECONDS = 10L
        const val READ_TIMEOUT_SECONDS = 30L
        /**
         * The authenticator gives up once the response chain holds this many responses. Three 401s
         * in a row therefore mean at most two token refreshes and three requests.
         */
        const val MAX_Auth_ERROR_RETRIES = 3

        private var client: OkHttpClient? = null

        private var lastInstanceUrl: String? = null

        class AuthInterceptor(
            private val instanceUrl: String,
            private val authCallback: AuthCallback?
        ) : Interceptor {
            /**
             * runBlocking is needed because authorizationHeader is a suspend function, while
             * OkHttp calls intercept synchronously on its own thread.
             */
            override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
                val original = chain.request()

                // A substring match on the full URL: requests not aimed at the instance are sent
                // unchanged, with no auth headers.
                if (!original.url.toString().contains(instanceUrl)) {
                    return@runBlocking chain.proceed(original)
                }

                // A failed extra-header result is treated the same as having no extra header.
                val authHeader = authCallback?.extraHeader()?.getOrNull()

                // addHeader appends rather than replaces, so an Authorization header already on
                // the request is kept alongside the new one. If authorizationHeader throws, the
                // IOException leaves intercept and the call fails.
                val request = chain.request()
                    .newBuilder()
                    .addHeader("Authorization", authorizationHeader(authCallback))
                    .apply {
                        authHeader?.let {
                            addHeader(it.name, it.value)
                        }
                    }

                chain.proceed(request.build())
            }
        }

        // Reuses the cached client as long as the instance url stays the same
        @Synchronized
        fun createClient(
            authCallback: AuthCallback?,
            instanceUrl: String
        ): OkHttpClient {
            // The authCallback argument is used only when a new client is built. Later calls with
            // the same URL keep the callback captured by the cached client, while a different URL
            // replaces the cache.
            return client?.takeIf { instanceUrl == lastInstanceUrl }
                ?: run {
                    lastInstanceUrl = instanceUrl

                    OkHttpClient.Builder()
                        .addAuthHeader(authCallback, instanceUrl)
                        .refreshTokenIfAuthFails(authCallback, instanceUrl)
                        .applyTimeouts()
                        .build()
                        .also {
                            client = it
                        }
                }
        }

        private fun OkHttpClient.Builder.addAuthHeader(
            authCallback: AuthCallback?,
            instanceUrl: String
        ): OkHttpClient.Builder {
            // Added as an application interceptor, so it runs once per call, including the retries
            // the authenticator creates.
            return this.addInterceptor(AuthInterceptor(instanceUrl, authCallback))
        }

        private fun OkHttpClient.Builder.refreshTokenIfAuthFails(
            authCallback: AuthCallback?,
            instanceUrl: String
        ): OkHttpClient.Builder {
            // OkHttp calls this on a 401 response. Returning null stops retrying, and the 401 then
            // reaches the callback as an unsuccessful response.
            return this.authenticator { _, response ->
                if (responseCount(response) >= MAX_Auth_ERROR_RETRIES) return@authenticator null

                val instanceUrlContained =
                    response.request.url
                        .toString()
                        .contains(instanceUrl)

                if (!instanceUrlContained) return@authenticator null

                // The token is refreshed before the retry is built, so authorizationHeader reads
                // the new token. header replaces the Authorization value the interceptor added.
                runBlocking {
                    authCallback?.refresh()
                    response.request
                        .newBuilder()
                        .header("Authorization", authorizationHeader(authCallback))
                        .build()
                }
            }
        }

        private fun OkHttpClient.Builder.applyTimeouts(): OkHttpClient.Builder {
            return this
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }

        /**
         * Counts the response plus all its prior responses, following the priorResponse links.
         * Example: a response with two earlier responses in its chain gives 3.
         */
        private fun responseCount(response: Response?): Int {
            var result = 1
            response?.priorResponse?.let { prior ->
                result += responseCount(prior)
            }
            return result
        }

        /**
         * Throws IOException when there is no callback or the token result failed.
         * Otherwise it returns the raw token as the header value.
         */
        private suspend fun authorizationHeader(authCallback: AuthCallback?): String {
            val tokenResult = authCallback?.accessToken()
            // A missing callback and a failed token result take the same path and raise the same
            // IOException.
            if (tokenResult == null || !tokenResult.isSuccess) {
                throw IOException("AuthCallback and Authorization Token must not be null")
            }

            return tokenResult.getOrThrow().token
        }
    }
    //</editor-fold>
}
