package api.mobile;

import com.google.gson.Gson;

import app.accessibility4.JsonAssetLoader;
import app.servicenow.ApiTracker;
import app.servicenow.ServiceComponent;

public class ApiServiceProvider implements gv.a<ServiceNowApi> {

    private ServiceComponent settings;
    private Gson gson;
    private hz.a0 httpClient;
    private JsonAssetLoader authStore;
    private ApiTracker appInfo;

    ApiServiceProvider(ServiceComponent settings, Gson gson, hz.a0 httpClient, JsonAssetLoader authStore, ApiTracker appInfo) {
        this.settings = settings;
        this.gson = gson;
        this.httpClient = httpClient;
        this.authStore = authStore;
        this.appInfo = appInfo;
    }

    @Override
    public ServiceNowApi get() {
        // A new API instance is built on every get(); nothing is cached between calls.
        ServiceNowApi serviceNowApi = new k20.t.b()
                .d(settings.getAppId())
                .b(m20.a.g(gson))
                .a(l20.g.d())
                .g(httpClient)
                .e()
                .b(ServiceNowApi.class);
        // isWrapEnabled always returns true, so callers always receive the
        // PerformanceTrackingRestService wrapper around the generated API.
        if (isWrapEnabled()) {
            return new PerformanceTrackingRestService(serviceNowApi, appInfo);
        } else {
            return serviceNowApi;
        }
    }

    private boolean isWrapEnabled() {
        return true;
    }
}
