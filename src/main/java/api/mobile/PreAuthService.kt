/*
 * Declares a Retrofit GET to a full URL, sending the network token as the glide_tdn_tkn header.
 */
package api.mobile

import com.zennetec.sdk.rest.responces.PreAuthResponse
import retrofit2.http.GET as f
import retrofit2.http.Header as i_2
import retrofit2.http.Url as y

interface PreAuthService {
    @f
    suspend fun fetchPreAuth(
        @y url: String,
        @i_2("glide_tdn_tkn") networkToken: String
    ): PreAuthResponse
}
