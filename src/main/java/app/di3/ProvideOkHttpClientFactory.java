package app.di3;

import api.mobile.AcceptLanguageInterceptor;
import api.mobile.ClientTypeInterceptor;
import api.mobile.DateFormatInterceptor;
import api.mobile.HttpClientBuilder;
import app.core.InstanceManager;
import java.util.List;
import javax.net.SocketFactory;
import metrics.EventListenerFactory;

/**
 * Yields the hz.a0.a returned by AppComponent.createGraphBuilder. It takes eight inputs: the
 * HttpClientBuilder, three interceptors, a SocketFactory, a List<hz.l_2>, an EventListenerFactory
 * and the InstanceManager.
 */
public final class ProvideOkHttpClientFactory implements tt.e<hz.a0.a> {
    private final AppComponent module;

    private final gv.a<HttpClientBuilder> builderProvider;

    private final gv.a<ClientTypeInterceptor> clientTypeProvider;

    private final gv.a<DateFormatInterceptor> dateFormatProvider;

    private final gv.a<SocketFactory> socketFactoryProvider;

    private final gv.a<List<hz.l_2>> interceptorsProvider;

    private final gv.a<EventListenerFactory> eventListenerFactoryProvider;

    private final gv.a<AcceptLanguageInterceptor> acceptLanguageProvider;

    private final gv.a<InstanceManager> managerProvider;

    public ProvideOkHttpClientFactory(AppComponent module,
                                      gv.a<HttpClientBuilder> builderProvider, gv.a<ClientTypeInterceptor> clientTypeProvider,
                                      gv.a<DateFormatInterceptor> dateFormatProvider,
                                      gv.a<SocketFactory> socketFactoryProvider,
                                      gv.a<List<hz.l_2>> interceptorsProvider,
                                      gv.a<EventListenerFactory> eventListenerFactoryProvider,
                                      gv.a<AcceptLanguageInterceptor> acceptLanguageProvider,
                                      gv.a<InstanceManager> managerProvider) {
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

    public static ProvideOkHttpClientFactory create(AppComponent module,
                                                    gv.a<HttpClientBuilder> builderProvider, gv.a<ClientTypeInterceptor> clientTypeProvider,
                                                    gv.a<DateFormatInterceptor> dateFormatProvider,
                                                    gv.a<SocketFactory> socketFactoryProvider,
                                                    gv.a<List<hz.l_2>> interceptorsProvider,
                                                    gv.a<EventListenerFactory> eventListenerFactoryProvider,
                                                    gv.a<AcceptLanguageInterceptor> acceptLanguageProvider,
                                                    gv.a<InstanceManager> managerProvider) {
        return new ProvideOkHttpClientFactory(module, builderProvider, clientTypeProvider, dateFormatProvider, socketFactoryProvider,
                interceptorsProvider, eventListenerFactoryProvider, acceptLanguageProvider, managerProvider);
    }

    /**
     * Every parameter has a distinct type, so a reordered argument fails to compile. Adding a
     * second input of an existing type would lose that protection.
     */
    public static hz.a0.a proxyProvideOkHttpClient(
            AppComponent instance, HttpClientBuilder builder, ClientTypeInterceptor clientType,
            DateFormatInterceptor dateFormat, SocketFactory socketFactory, List<hz.l_2> interceptors,
            EventListenerFactory eventListenerFactory, AcceptLanguageInterceptor acceptLanguage, InstanceManager manager) {

        return tt.j.f(instance.createGraphBuilder(builder, clientType, dateFormat, socketFactory, interceptors,
                eventListenerFactory, acceptLanguage, manager));
    }

    @Override
    public hz.a0.a get() {

        // Providers run left to right, builderProvider first and managerProvider last. All eight
        // are queried on every call, and an exception from any one stops the call before
        // createGraphBuilder is reached.
        return proxyProvideOkHttpClient(module, builderProvider.get(), clientTypeProvider.get(),
                dateFormatProvider.get(), socketFactoryProvider.get(), interceptorsProvider.get(),
                eventListenerFactoryProvider.get(), acceptLanguageProvider.get(), managerProvider.get());
    }
}
