package api.mobile;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.responces.ForbiddenResponse;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ForbiddenResponseInterceptor implements hz.w {

    private final Gson gson;

    ForbiddenResponseInterceptor(Gson gson) {
        this.gson = gson;
    }

    private String extractAlertMessage(String json, String defaultValue) {
        // The raw text is wrapped in braces before parsing, e.g. "a":1 becomes {"a":1}.
        json = "{" + json + "}";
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
            p20.a.f(e);
        }
        // Reached on parse failure, a null response or a missing alert.
        return defaultValue;
    }

    @Override
    public hz.e0 intercept(hz.w.a chain) throws IOException {
        hz.e0 response = chain.a(chain.t());
        int code = response.n();
        // Only 403 responses that carry a body are rewritten; all others pass through untouched.
        if (code == 403) {
            if (response.j() != null) {
                vz.g source = response.j().s();
                // Pull the whole body into the buffer first, or the copy would hold only the bytes
                // read so far.
                source.request(Long.MAX_VALUE);
                // Read a copy so the original body stays consumable
                String jsonResponse = source.getBuffer().clone().G0(StandardCharsets.UTF_8);
                // Only the message changes; the original body object is reattached and still
                // unread.
                return response.D()
                        .m(extractAlertMessage(jsonResponse, response.A()))
                        .b(response.j())
                        .c();
            }
        }
        return response;
    }

}
