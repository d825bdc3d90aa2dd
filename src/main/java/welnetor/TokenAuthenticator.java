/*
 * Answers OkHttp authentication challenges. A response the SessionChallengeHandler recognises is
 * retried with the session applied to a copy of the original request. Any other challenge is
 * handed to the AuthInterceptor with true. OkHttp retries the request that is returned, and gives
 * up if null is returned.
 */
package welnetor;

import com.zennetec.sdk.auth.AuthInterceptor;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    private final SessionChallengeHandler challengeHandler;
    private final AuthInterceptor requestAuthorizer;

    TokenAuthenticator(SessionChallengeHandler challengeHandler, AuthInterceptor requestAuthorizer) {
        this.challengeHandler = challengeHandler;
        this.requestAuthorizer = requestAuthorizer;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        if (challengeHandler.isSessionChallenge(response)) {
            // newBuilder copies the failed request, so its URL, method and body carry over into
            // the retry.
            return challengeHandler.applySession(response.request().newBuilder()).build();
        }
        // Any other challenge forces a token refresh for the original request
        return requestAuthorizer.authenticateRequest(response.request(), true);
    }
}
