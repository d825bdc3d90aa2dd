/*
 * Adds a session-context header to each request going through an OkHttp chain. The value is read
 * from the AuthenticationManager at the moment each request is sent.
 */
package welnetor;

import com.zennetec.sdk.auth.AuthenticationManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session context header to outgoing requests when one is available.
 */
public class SessionContextInterceptor implements Interceptor {
    private AuthenticationManager authManager;

    SessionContextInterceptor(AuthenticationManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Read for every request and never cached, so a context set or cleared later takes effect
        // on the next call. When it is null, the request goes on unchanged.
        String sessionContext = authManager.getSessionContext();
        // header replaces any existing value of that name instead of adding a second one.
        return chain.proceed(sessionContext != null
                ? request.newBuilder().header("X-SNMobileApp-SessionContext", sessionContext).build()
                : request);
    }
}
