/*
 * Builds the MobileApi used for REST calls. Each get() assembles a new Retrofit instance from the
 * injected Gson and OkHttpClient, with the value of settings.getAppId() as its base URL, then
 * creates the MobileApi proxy. It wraps that proxy in a PerformanceTrackingRestService that also
 * receives the ApiTracker. The RxJava 3 call adapter lets API methods return Rx types such as
 * Single.
 */
package api.mobile;

import api.MobileApi;
import com.google.gson.Gson;

import app.accessibility4.JsonAssetLoader;
import app.servicenow.ApiTracker;
import app.servicenow.ServiceComponent;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceProvider implements Provider<MobileApi> {

    private ServiceComponent settings;
    private Gson gson;
    private OkHttpClient httpClient;
    private JsonAssetLoader authStore;
    private ApiTracker appInfo;

    ApiServiceProvider(ServiceComponent settings, Gson gson, OkHttpClient httpClient, JsonAssetLoader authStore, ApiTracker appInfo) {
        this.settings = settings;
        this.gson = gson;
        this.httpClient = httpClient;
        this.authStore = authStore;
        this.appInfo = appInfo;
    }

    @Override
    public MobileApi get() {
        MobileApi serviceNowApi = new Retrofit.Builder()
                .baseUrl(settings.getAppId())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(httpClient)
                .build()
                .create(MobileApi.class);
        // isWrapEnabled() returns true, so callers receive the PerformanceTrackingRestService
        // wrapper around the Retrofit proxy.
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
