/*
 * Authorizes each outgoing OkHttp request through the AuthInterceptor, passing false as the second
 * argument, unless the request's encoded path exactly matches an entry in EXCLUDED_PATHS. Excluded
 * requests go out unchanged.
 */
package welnetor;

import com.zennetec.sdk.auth.AuthInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Authorizes outgoing requests, except for paths that must go out unchanged.
 */
public class TokenInterceptor implements Interceptor {
    private static final String[] EXCLUDED_PATHS = {"/logout.do"};
    private final AuthInterceptor requestAuthorizer;

    public TokenInterceptor(AuthInterceptor requestAuthorizer) {
        this.requestAuthorizer = requestAuthorizer;
    }

    private boolean isExcluded(Request request) {
        // Matched by exact equality on the encoded path, which excludes the query string. A
        // trailing slash, a longer path or a different case does not match.
        String path = request.url().encodedPath();
        String[] excludedPaths = TokenInterceptor.EXCLUDED_PATHS;
        for (String excludedPath : excludedPaths) {
            if (excludedPath.equals(path)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!isExcluded(request)) {
            request = requestAuthorizer.authenticateRequest(request, false);
        }
        // The authorizer may return null. Throwing an IOException fails the call through OkHttp's
        // normal error path instead of passing null to proceed.
        if (request == null) {
            throw new IOException("Error fetching new token");
        }
        return chain.proceed(request);
    }
}
