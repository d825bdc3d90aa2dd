package welnetor;

import com.zennetec.sdk.auth.AuthenticationManager;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A 401 that hands out a session context other than the one the request carried is a session
 * challenge: the new context is kept, and the request is repeated with it.
 */
public class SessionChallengeHandler {
    private static final String SESSION_CONTEXT_HEADER = "X-SNMobileApp-SessionContext";
    private final AuthenticationManager authManager;

    SessionChallengeHandler(AuthenticationManager authManager) {
        this.authManager = authManager;
    }

    public boolean isSessionChallenge(Response response) {
        String offered = response.header(SESSION_CONTEXT_HEADER);
        if (response.code() != 401 || offered == null || offered.isEmpty()
                || offered.equals(response.request().header(SESSION_CONTEXT_HEADER))) {
            return false;
        }
        authManager.updateSession(offered).blockingAwait();
        return true;
    }

    public Request.Builder applySession(Request.Builder builder) {
        return builder.header(SESSION_CONTEXT_HEADER, authManager.getSessionContext());
    }
}
