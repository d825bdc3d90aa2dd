/*
 * OkHttp interceptor that rewrites the status message of 403 responses. It peeks at the full body,
 * parses it with the injected Gson into a ForbiddenResponse, and uses the alert body as the new
 * message when one is present. Other status codes, and 403 responses without a body, pass through
 * unchanged. The body object is forwarded as it is, so downstream code can still read it.
 */
package api.mobile;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.responces.ForbiddenResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import okhttp3.Interceptor;
import okhttp3.Response;
import okio.BufferedSource;
import timber.log.Timber;

public class ForbiddenResponseInterceptor implements Interceptor {

    private final Gson gson;

    ForbiddenResponseInterceptor(Gson gson) {
        this.gson = gson;
    }

    /**
     * Returns the alert body, or defaultValue when parsing throws, when the result or its alert is
     * null, or when the alert body is empty. An empty input is wrapped into {} and so also yields
     * defaultValue.
     */
    private String extractAlertMessage(String json, String defaultValue) {
        // Raw text that is not already an object is wrapped in braces before parsing, e.g. "a":1 becomes {"a":1}.
        if (!json.trim().startsWith("{")) {
            json = "{" + json + "}";
        }
        try {
            ForbiddenResponse forbiddenResponse = gson.fromJson(json, ForbiddenResponse.class);
            if (forbiddenResponse != null) {
                AlertModel alert = forbiddenResponse.getAlert();
                if (alert != null) {
                    String body = alert.getBody();
                    return TextUtils.isEmpty(body) ? defaultValue : body;
                }
            }
        } catch (JsonParseException e) {
            Timber.e(e);
        }
        return defaultValue;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        int code = response.code();
        if (code == 403) {
            if (response.body() != null) {
                BufferedSource source = response.body().source();
                // Forces the whole body into the source buffer; without this the buffer may hold
                // only the part read so far, and the copied string would be cut short.
                source.request(Long.MAX_VALUE);
                // Read a copy so the original body stays consumable
                String jsonResponse = source.getBuffer().clone().readString(StandardCharsets.UTF_8);
                return response.newBuilder()
                        .message(extractAlertMessage(jsonResponse, response.message()))
                        .body(response.body())
                        .build();
            }
        }
        return response;
    }

}
