/*
 * Dagger factory for RequestAuthorizer with six dependencies. get resolves every provider,
 * including the AuthManager, and passes the values to newInstance in constructor order, so each
 * call builds a new RequestAuthorizer. create only stores the providers and resolves none of them.
 */
package welnetor;

import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.auth.RequestAuthorizer;

import core.EventTracker;
import core.InstanceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

import json.JsonParser;

import model.UserProfile;

public final class RequestAuthorizerFactory implements Factory<RequestAuthorizer> {
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<InstanceSettings> instanceSettingsProvider;
    private final Provider<JsonParser> jsonParserProvider;
    private final Provider<UserProfile> userProfileProvider;
    /**
     * A plain String with no qualifier in this class. It reaches RequestAuthorizer only as the
     * fifth constructor argument, so keeping the argument order here, in create and in newInstance
     * is what ties it to the right parameter.
     */
    private final Provider<String> stringProvider;
    private final Provider<EventTracker> eventTrackerProvider;

    public RequestAuthorizerFactory(Provider<AuthManager> authManagerProvider,
            Provider<InstanceSettings> instanceSettingsProvider, Provider<JsonParser> jsonParserProvider,
            Provider<UserProfile> userProfileProvider, Provider<String> stringProvider,
            Provider<EventTracker> eventTrackerProvider) {
        this.authManagerProvider = authManagerProvider;
        this.instanceSettingsProvider = instanceSettingsProvider;
        this.jsonParserProvider = jsonParserProvider;
        this.userProfileProvider = userProfileProvider;
        this.stringProvider = stringProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    public static RequestAuthorizerFactory create(Provider<AuthManager> authManagerProvider,
            Provider<InstanceSettings> instanceSettingsProvider, Provider<JsonParser> jsonParserProvider,
            Provider<UserProfile> userProfileProvider, Provider<String> stringProvider,
            Provider<EventTracker> eventTrackerProvider) {
        return new RequestAuthorizerFactory(authManagerProvider, instanceSettingsProvider, jsonParserProvider,
                userProfileProvider, stringProvider, eventTrackerProvider);
    }

    /**
     * Forwards value unchanged as the fifth argument, so a null String reaches the
     * RequestAuthorizer constructor as null.
     */
    public static RequestAuthorizer newInstance(AuthManager authManager, InstanceSettings instanceSettings,
            JsonParser jsonParser, UserProfile userProfile, String value, EventTracker eventTracker) {
        return new RequestAuthorizer(authManager, instanceSettings, jsonParser, userProfile, value, eventTracker);
    }

    /**
     * The AuthManager is resolved on every call. Whether separate RequestAuthorizers share one
     * AuthManager therefore depends on how that provider is scoped, and not on this factory.
     */
    @Override
    public RequestAuthorizer get() {
        return newInstance(authManagerProvider.get(), instanceSettingsProvider.get(), jsonParserProvider.get(),
                userProfileProvider.get(), stringProvider.get(), eventTrackerProvider.get());
    }
}
