package api.mobile;

import java.io.IOException;

import app.servicenow.ServiceComponent;

public class OfflineInterceptor implements hz.w {

    private ServiceComponent settings;

    OfflineInterceptor(ServiceComponent settings) {
        this.settings = settings;
    }

    @Override
    public hz.e0 intercept(hz.w.a chain) throws IOException {
        // When the settings report initialized, the request never reaches the chain; the caller
        // gets a synthetic "Offline" response with an empty body.
        if (settings.isInitialized()) {
            return new hz.e0.a()
                    //TODO this is a non-standard code
                    .g(499)
                    .p(hz.b0.HTTP_1_0)
                    .r(chain.t())
                    .b(hz.f0.r(null, new byte[0]))
                    .m("Offline")
                    .c();
        } else {
            return chain.a(chain.t());
        }
    }

}
