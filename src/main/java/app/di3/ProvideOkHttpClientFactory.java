/*
 * Produces a configured OkHttpClient.Builder by resolving eight providers and passing their values
 * to the NetworkModule's createGraphBuilder. The inputs are a base builder, client-type,
 * date-format and accept-language interceptors, a SocketFactory, a list of ConnectionSpec entries,
 * an EventListener.Factory and the ServiceNowManager. Each get() reads every provider once and
 * calls the module once. Nothing is cached, and a null result is rejected.
 */
package app.di3;

import api.mobile.AcceptLanguageInterceptor;
import api.mobile.ClientTypeInterceptor;
import api.mobile.DateFormatInterceptor;
import app.servicenow.ServiceNowManager;
import java.util.List;
import javax.net.SocketFactory;
import network.NetworkModule;
import okhttp3.EventListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * Yields the OkHttpClient.Builder returned by AppComponent.createGraphBuilder. It takes eight inputs: the
 * OkHttpClient.Builder, three interceptors, a SocketFactory, a List<ConnectionSpec>, an EventListener.Factory
 * and the ServiceNowManager.
 */
public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
    /**
     * Held as an instance because createGraphBuilder is called on it rather than statically.
     */
    private final NetworkModule module;

    /**
     * Supplies the base builder, passed as the first argument.
     */
    private final Provider<OkHttpClient.Builder> builderProvider;

    private final Provider<ClientTypeInterceptor> clientTypeProvider;

    private final Provider<DateFormatInterceptor> dateFormatProvider;

    private final Provider<SocketFactory> socketFactoryProvider;

    /**
     * interceptorsProvider yields the List<ConnectionSpec>, passed as the fifth argument, not an
     * interceptor.
     */
    private final Provider<List<ConnectionSpec>> interceptorsProvider;

    private final Provider<EventListener.Factory> eventListenerFactoryProvider;

    /**
     * Supplies the accept-language interceptor, passed seventh, after the EventListener.Factory
     * rather than beside the other two interceptors.
     */
    private final Provider<AcceptLanguageInterceptor> acceptLanguageProvider;

    /**
     * The ServiceNowManager is always the last argument.
     */
    private final Provider<ServiceNowManager> managerProvider;

    /**
     * Every provider has a distinct type, so a misordered argument here, in create or in get()
     * fails to compile rather than binding the wrong value.
     */
    public ProvideOkHttpClientFactory(NetworkModule module,
                                      Provider<OkHttpClient.Builder> builderProvider, Provider<ClientTypeInterceptor> clientTypeProvider,
                                      Provider<DateFormatInterceptor> dateFormatProvider,
                                      Provider<SocketFactory> socketFactoryProvider,
                                      Provider<List<ConnectionSpec>> interceptorsProvider,
                                      Provider<EventListener.Factory> eventListenerFactoryProvider,
                                      Provider<AcceptLanguageInterceptor> acceptLanguageProvider,
                                      Provider<ServiceNowManager> managerProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientTypeProvider = clientTypeProvider;
        this.dateFormatProvider = dateFormatProvider;
        this.socketFactoryProvider = socketFactoryProvider;
        this.interceptorsProvider = interceptorsProvider;
        this.eventListenerFactoryProvider = eventListenerFactoryProvider;
        this.acceptLanguageProvider = acceptLanguageProvider;
        this.managerProvider = managerProvider;
    }

    public static ProvideOkHttpClientFactory create(NetworkModule module,
                                                    Provider<OkHttpClient.Builder> builderProvider, Provider<ClientTypeInterceptor> clientTypeProvider,
                                                    Provider<DateFormatInterceptor> dateFormatProvider,
                                                    Provider<SocketFactory> socketFactoryProvider,
                                                    Provider<List<ConnectionSpec>> interceptorsProvider,
                                                    Provider<EventListener.Factory> eventListenerFactoryProvider,
                                                    Provider<AcceptLanguageInterceptor> acceptLanguageProvider,
                                                    Provider<ServiceNowManager> managerProvider) {
        return new ProvideOkHttpClientFactory(module, builderProvider, clientTypeProvider, dateFormatProvider, socketFactoryProvider,
                interceptorsProvider, eventListenerFactoryProvider, acceptLanguageProvider, managerProvider);
    }

    public static OkHttpClient.Builder proxyProvideOkHttpClient(
            NetworkModule instance, OkHttpClient.Builder builder, ClientTypeInterceptor clientType,
            DateFormatInterceptor dateFormat, SocketFactory socketFactory, List<ConnectionSpec> interceptors,
            EventListener.Factory eventListenerFactory, AcceptLanguageInterceptor acceptLanguage, ServiceNowManager manager) {

        // A null builder from createGraphBuilder throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.createGraphBuilder(builder, clientType, dateFormat, socketFactory, interceptors,
                eventListenerFactory, acceptLanguage, manager));
    }

    @Override
    public OkHttpClient.Builder get() {

        // Arguments are evaluated left to right, so the base builder is resolved first and the
        // ServiceNowManager last.
        return proxyProvideOkHttpClient(module, builderProvider.get(), clientTypeProvider.get(),
                dateFormatProvider.get(), socketFactoryProvider.get(), interceptorsProvider.get(),
                eventListenerFactoryProvider.get(), acceptLanguageProvider.get(), managerProvider.get());
    }
}
