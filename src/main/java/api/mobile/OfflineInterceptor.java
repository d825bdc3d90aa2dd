package api.mobile;

import java.io.IOException;

import app.servicenow.ServiceComponent;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OfflineInterceptor implements Interceptor {

    private ServiceComponent settings;

    OfflineInterceptor(ServiceComponent settings) {
        this.settings = settings;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // When the settings report offline, the request never reaches the chain; the caller
        // gets a synthetic "Offline" response with an empty body.
        if (settings.isOffline()) {
            return new Response.Builder()
                    //TODO this is a non-standard code
                    .code(499)
                    .protocol(Protocol.HTTP_1_0)
                    .request(chain.request())
                    .body(ResponseBody.create(null, new byte[0]))
                    .message("Offline")
                    .build();
        } else {
            return chain.proceed(chain.request());
        }
    }

}
