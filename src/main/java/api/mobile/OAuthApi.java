/*
 * Retrofit interface for revoking a token, sent as a query parameter, and for logging out with a
 * Cookie header.
 */
package api.mobile;

import io.reactivex.rxjava3.core.Completable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface OAuthApi {
    @GET("oauth_revoke_token.do")
    Completable revokeToken(@Query("token") String token);

    @GET("logout.do")
    Completable logout(@Header("Cookie") String cookie);
}
