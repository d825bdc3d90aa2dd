package api.mobile;

import java.io.IOException;

import app.servicenow.ServiceComponent;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OfflineInterceptor implements Interceptor {

    private ServiceComponent settings;

    OfflineInterceptor(ServiceComponent settings) {
        this.settings = settings;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // When the settings report initialized, the request never reaches the chain; the caller
        // gets a synthetic "Offline" response with an empty body.
        if (settings.isInitialized()) {
            return new Response.a()
                    //TODO this is a non-standard code
                    .g(499)
                    .p(hz.b0.HTTP_1_0)
                    .r(chain.t())
                    .b(ResponseBody.r(null, new byte[0]))
                    .m("Offline")
                    .c();
        } else {
            return chain.a(chain.t());
        }
    }

}
