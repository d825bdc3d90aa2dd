package api.mobile;

import java.io.IOException;

import app.servicenow.ServiceNowManager;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An Interceptor which adds the client type as a Header for every API request.
 */
public class ClientTypeInterceptor implements Interceptor {

    private String clientType;

    public ClientTypeInterceptor(ServiceNowManager settings) {
        // The client type is read once here, so requests sent later keep this value even if the
        // locator's value changes.
        clientType = settings.getServiceLocator().getClientTypeRequestHeader();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request()
                .newBuilder()
                .header("SN-Client-Type", clientType)
                .build());
    }

}
