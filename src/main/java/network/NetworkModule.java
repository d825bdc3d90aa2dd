/*
 * Each method returns one part of an OkHttp client set-up, and the caller assembles them.
 * createGraphBuilder wires the interceptors, socket factory, connection specs and event-listener
 * factory into the builder it is given. applyTransactionSource adds one more interceptor to a
 * builder that is already set up. No client is built here, and both methods hand back the same
 * builder they receive, changed in place.
 */
package network;

import java.util.Arrays;
import java.util.List;

import javax.net.SocketFactory;

import api.mobile.AcceptLanguageInterceptor;
import api.mobile.ClientTypeInterceptor;
import api.mobile.DateFormatInterceptor;
import api.mobile.TransactionSourceInterceptor;
import app.servicenow.ServiceNowManager;
import okhttp3.ConnectionSpec;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

/**
 * The SDK's HTTP client set-up: the TLS specs it accepts, the headers every request carries and
 * the socket factory requests go through.
 */
public class NetworkModule {

    public OkHttpClient.Builder provideHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    public EventListener.Factory provideEventListenerFactory() {
        // Every call gets OkHttp's no-op listener, so no per-call events are observed.
        return call -> EventListener.NONE;
    }

    /**
     * Modern TLS for instances; clear text only for http:// instance urls.
     */
    public List<ConnectionSpec> getConnectionSpecs() {
        return Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT);
    }

    public OkHttpClient.Builder createGraphBuilder(OkHttpClient.Builder builder, ClientTypeInterceptor clientType,
            DateFormatInterceptor dateFormat, SocketFactory socketFactory, List<ConnectionSpec> connectionSpecs,
            EventListener.Factory eventListenerFactory, AcceptLanguageInterceptor acceptLanguage,
            ServiceNowManager manager) {
        // Application interceptors run in the order they are added: client type, then date format,
        // then accept-language.
        return builder.addInterceptor(clientType)
                .addInterceptor(dateFormat)
                .addInterceptor(acceptLanguage)
                .socketFactory(socketFactory)
                .connectionSpecs(connectionSpecs)
                .eventListenerFactory(eventListenerFactory);
    }

    /**
     * Added after any interceptors base already holds, so this interceptor runs after them on each
     * request.
     */
    public OkHttpClient.Builder applyTransactionSource(OkHttpClient.Builder base, TransactionSourceInterceptor interceptor) {
        return base.addInterceptor(interceptor);
    }
}
