package api.mobile

import com.zennetec.sdk.rest.responces.PreAuthResponse
import o20.f
import o20.i_2
import o20.y

interface PreAuthService {
    /**
     * Callers pass the complete endpoint URL, and the token is bound under glide_tdn_tkn.
     */
    @f
    suspend fun fetchPreAuth(
        @y url: String,
        @i_2("glide_tdn_tkn") networkToken: String
    ): PreAuthResponse
}
