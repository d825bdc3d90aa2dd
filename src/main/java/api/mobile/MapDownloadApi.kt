package api.mobile

import com.mappedin.sdk.models.MPIVenueResponse
import o20.f
import o20.y

/**
 * Each call takes the complete map download address as its only argument.
 */
interface MapDownloadApi {
    @f
    fun downloadMap(@y mapDownloadUrl: String): fu.v<MPIVenueResponse>
}
