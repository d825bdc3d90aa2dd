/*
 * Dagger factory that assembles an AuthManager from nineteen dependencies, and not all of them are
 * resolved up front. In get, seven are passed on as Providers: the event bus, the g provider, the
 * first four h providers and the session refresher. The PropertyStore is wrapped as a Lazy, and
 * the other eleven are resolved at once. newInstance forwards these to the AuthManager constructor
 * in the same order, so the AuthManager decides when and how often the deferred ones are fetched.
 * create only stores the providers.
 */
package welnetor;

import com.zennetec.nowchat.helpers.RandomUUIDProvider;
import com.zennetec.sdk.auth.AuthCallback;
import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.properties.PropertyStore;

import core.EventTracker;
import core.InstanceSettings;
import core.NetworkStatus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import events.EventBus;

import javax.inject.Provider;

import model.ServerInstance;
import model.UserProfile;

import network.HttpClientFactory;

import session.SessionRefresher;
import session.SessionStore;

public final class AuthManagerFactory implements Factory<AuthManager> {
    private final Provider<InstanceSettings> instanceSettingsProvider;
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<net.openid.appauth.g> authConfigProvider;
    /**
     * get wraps this provider with DoubleCheck.lazy. The PropertyStore is therefore fetched only
     * when the AuthManager first uses it, and the same instance is returned on later uses.
     */
    private final Provider<PropertyStore> propertyStoreProvider;
    /**
     * The five h providers share one type, so only their position in the constructor, create and
     * newInstance argument lists tells them apart. Swapping two of those arguments would compile
     * and silently exchange the values.
     */
    private final Provider<net.openid.appauth.h> firstAuthServiceProvider;
    private final Provider<net.openid.appauth.h> secondAuthServiceProvider;
    private final Provider<net.openid.appauth.h> thirdAuthServiceProvider;
    private final Provider<net.openid.appauth.h> fourthAuthServiceProvider;
    /**
     * Unlike the other four h providers, this one is resolved inside get, so AuthManager receives
     * a single h instance for this slot rather than a Provider.
     */
    private final Provider<net.openid.appauth.h> fifthAuthServiceProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<ServerInstance> serverInstanceProvider;
    private final Provider<HttpClientFactory> httpClientFactoryProvider;
    private final Provider<NetworkStatus> networkStatusProvider;
    private final Provider<UserProfile> userProfileProvider;
    /**
     * Passed to AuthManager unresolved, so a SessionRefresher is only obtained when the
     * AuthManager calls get on it.
     */
    private final Provider<SessionRefresher> sessionRefresherProvider;
    private final Provider<AuthCallback> authCallbackProvider;
    private final Provider<RandomUUIDProvider> randomUUIDProvider;
    private final Provider<BaseUrlProvider> baseUrlProvider;

    public AuthManagerFactory(Provider<InstanceSettings> instanceSettingsProvider,
            Provider<EventTracker> eventTrackerProvider, Provider<EventBus> eventBusProvider,
            Provider<net.openid.appauth.g> authConfigProvider, Provider<PropertyStore> propertyStoreProvider,
            Provider<net.openid.appauth.h> firstAuthServiceProvider,
            Provider<net.openid.appauth.h> secondAuthServiceProvider,
            Provider<net.openid.appauth.h> thirdAuthServiceProvider,
            Provider<net.openid.appauth.h> fourthAuthServiceProvider,
            Provider<net.openid.appauth.h> fifthAuthServiceProvider, Provider<SessionStore> sessionStoreProvider,
            Provider<ServerInstance> serverInstanceProvider, Provider<HttpClientFactory> httpClientFactoryProvider,
            Provider<NetworkStatus> networkStatusProvider, Provider<UserProfile> userProfileProvider,
            Provider<SessionRefresher> sessionRefresherProvider, Provider<AuthCallback> authCallbackProvider,
            Provider<RandomUUIDProvider> randomUUIDProvider, Provider<BaseUrlProvider> baseUrlProvider) {
        this.instanceSettingsProvider = instanceSettingsProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.eventBusProvider = eventBusProvider;
        this.authConfigProvider = authConfigProvider;
        this.propertyStoreProvider = propertyStoreProvider;
        this.firstAuthServiceProvider = firstAuthServiceProvider;
        this.secondAuthServiceProvider = secondAuthServiceProvider;
        this.thirdAuthServiceProvider = thirdAuthServiceProvider;
        this.fourthAuthServiceProvider = fourthAuthServiceProvider;
        this.fifthAuthServiceProvider = fifthAuthServiceProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.serverInstanceProvider = serverInstanceProvider;
        this.httpClientFactoryProvider = httpClientFactoryProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.userProfileProvider = userProfileProvider;
        this.sessionRefresherProvider = sessionRefresherProvider;
        this.authCallbackProvider = authCallbackProvider;
        this.randomUUIDProvider = randomUUIDProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and only stores them. None is
     * resolved here.
     */
    public static AuthManagerFactory create(Provider<InstanceSettings> instanceSettingsProvider,
            Provider<EventTracker> eventTrackerProvider, Provider<EventBus> eventBusProvider,
            Provider<net.openid.appauth.g> authConfigProvider, Provider<PropertyStore> propertyStoreProvider,
            Provider<net.openid.appauth.h> firstAuthServiceProvider,
            Provider<net.openid.appauth.h> secondAuthServiceProvider,
            Provider<net.openid.appauth.h> thirdAuthServiceProvider,
            Provider<net.openid.appauth.h> fourthAuthServiceProvider,
            Provider<net.openid.appauth.h> fifthAuthServiceProvider, Provider<SessionStore> sessionStoreProvider,
            Provider<ServerInstance> serverInstanceProvider, Provider<HttpClientFactory> httpClientFactoryProvider,
            Provider<NetworkStatus> networkStatusProvider, Provider<UserProfile> userProfileProvider,
            Provider<SessionRefresher> sessionRefresherProvider, Provider<AuthCallback> authCallbackProvider,
            Provider<RandomUUIDProvider> randomUUIDProvider, Provider<BaseUrlProvider> baseUrlProvider) {
        return new AuthManagerFactory(instanceSettingsProvider, eventTrackerProvider, eventBusProvider,
                authConfigProvider, propertyStoreProvider, firstAuthServiceProvider, secondAuthServiceProvider,
                thirdAuthServiceProvider, fourthAuthServiceProvider, fifthAuthServiceProvider, sessionStoreProvider,
                serverInstanceProvider, httpClientFactoryProvider, networkStatusProvider, userProfileProvider,
                sessionRefresherProvider, authCallbackProvider, randomUUIDProvider, baseUrlProvider);
    }

    /**
     * Takes the same mix of deferred and resolved dependencies that get produces. A caller
     * building an AuthManager by hand must therefore supply Providers in seven slots and a Lazy
     * for the PropertyStore, and plain values in the rest. Every argument goes to the constructor
     * in unchanged order.
     */
    public static AuthManager newInstance(InstanceSettings instanceSettings, EventTracker eventTracker,
            Provider<EventBus> eventBusProvider, Provider<net.openid.appauth.g> authConfigProvider,
            Lazy<PropertyStore> propertyStore, Provider<net.openid.appauth.h> firstAuthServiceProvider,
            Provider<net.openid.appauth.h> secondAuthServiceProvider,
            Provider<net.openid.appauth.h> thirdAuthServiceProvider,
            Provider<net.openid.appauth.h> fourthAuthServiceProvider, net.openid.appauth.h fifthAuthService,
            SessionStore sessionStore, ServerInstance serverInstance, HttpClientFactory httpClientFactory,
            NetworkStatus networkStatus, UserProfile userProfile, Provider<SessionRefresher> sessionRefresherProvider,
            AuthCallback authCallback, RandomUUIDProvider provider, BaseUrlProvider baseUrlProvider) {
        return new AuthManager(instanceSettings, eventTracker, eventBusProvider, authConfigProvider, propertyStore,
                firstAuthServiceProvider, secondAuthServiceProvider, thirdAuthServiceProvider,
                fourthAuthServiceProvider, fifthAuthService, sessionStore, serverInstance, httpClientFactory,
                networkStatus, userProfile, sessionRefresherProvider, authCallback, provider, baseUrlProvider);
    }

    /**
     * Each call builds a new AuthManager and resolves the eleven direct dependencies right away. A
     * fresh DoubleCheck wrapper is made per call, so the PropertyStore's cached value belongs to
     * that AuthManager alone. The seven Provider arguments are shared as they are.
     */
    @Override
    public AuthManager get() {
        return newInstance(instanceSettingsProvider.get(), eventTrackerProvider.get(), eventBusProvider,
                authConfigProvider, DoubleCheck.lazy(propertyStoreProvider), firstAuthServiceProvider,
                secondAuthServiceProvider, thirdAuthServiceProvider, fourthAuthServiceProvider,
                fifthAuthServiceProvider.get(), sessionStoreProvider.get(), serverInstanceProvider.get(),
                httpClientFactoryProvider.get(), networkStatusProvider.get(), userProfileProvider.get(),
                sessionRefresherProvider, authCallbackProvider.get(), randomUUIDProvider.get(),
                baseUrlProvider.get());
    }
}
