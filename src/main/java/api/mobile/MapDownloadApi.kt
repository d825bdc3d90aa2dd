/*
 * Retrofit service that fetches venue map data with a GET to a full URL supplied by the caller.
 */
package api.mobile

import com.mappedin.sdk.models.MPIVenueResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET as f
import retrofit2.http.Url as y

interface MapDownloadApi {
    @f
    fun downloadMap(@y mapDownloadUrl: String): Single<MPIVenueResponse>
}
