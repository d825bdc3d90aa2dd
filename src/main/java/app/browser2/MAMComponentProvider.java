/*
 * Assembles the component by hand. The builder collects the application and three optional
 * handlers, and build checks that the application was given. The component then wraps each part in
 * a DoubleCheck provider, so each getter makes its part on the first call and returns that same
 * instance afterwards. Separate build calls give components with separate instances. Only the
 * settings part depends on the application.
 */
package app.browser2;

import android.app.Application;

import app.auth2.AuthEventListener;
import app.auth2.AuthLifecycle;
import app.auth2.AuthSessionListener;
import app.auth2.DefaultAuthLifecycle;
import app.auth2.DefaultIntentReceiver;
import app.auth2.IntentReceiver;
import app.auth2.MamDataWipeHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The MAM component (AppComponent) as its builder assembles it: with no device management SDK on
 * board, the settings are the app's managed configuration and every other part is the unmanaged
 * default (no feature flag, no collection restrictions, the plain HTTP client, the device's
 * browser and mail apps, the cookie manager, an authorized lifecycle). Each part is made once per
 * component. The handlers are held for the management SDK; nothing here calls them.
 */
public final class MAMComponentProvider {

    /**
     * Not instantiable; builder() is the only entry point.
     */
    private MAMComponentProvider() {
    }

    /**
     * Each call returns a new builder, so builders share no state.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements AppComponent.Builder {
        private Application application;

        private AuthEventListener mamPolicyUpdateHandler;

        private MamDataWipeHandler mamDataWipeHandler;

        private AuthSessionListener firebasePropertyHandler;

        @Override
        public Builder application(Application application) {
            // A null application fails here with a NullPointerException, not later in build.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public Builder setMamPolicyUpdateHandler(AuthEventListener mamPolicyUpdateHandler) {
            // No null check, so a null handler is stored as given; calling the setter again
            // replaces the earlier value.
            this.mamPolicyUpdateHandler = mamPolicyUpdateHandler;
            return this;
        }

        @Override
        public Builder setMamDataWipeHandler(MamDataWipeHandler mamDataWipeHandler) {
            this.mamDataWipeHandler = mamDataWipeHandler;
            return this;
        }

        @Override
        public Builder setFirebasePropertyHandler(AuthSessionListener firebasePropertyHandler) {
            this.firebasePropertyHandler = firebasePropertyHandler;
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if application was never set, so every component has
            // one.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // The builder stays usable, and another build call yields a second, independent
            // component.
            return new AppComponentImpl(application, mamPolicyUpdateHandler, mamDataWipeHandler,
                    firebasePropertyHandler);
        }
    }

    private static final class AppComponentImpl implements AppComponent {
        private final AuthEventListener mamPolicyUpdateHandler;

        private final MamDataWipeHandler mamDataWipeHandler;

        private final AuthSessionListener firebasePropertyHandler;

        /**
         * Each provider is assigned once in initialize and only read afterwards.
         */
        private Provider<SettingsProvider> settingsProvider;

        private Provider<FeatureFlag> featureFlagProvider;

        private Provider<CollectionPolicy> collectionPolicyProvider;

        private Provider<HttpClientConfigurer> httpClientConfigurerProvider;

        private Provider<ExternalBrowserOpener> browserOpenerProvider;

        private Provider<EmailSender> emailSenderProvider;

        private Provider<CookieStore2> cookieStoreProvider;

        private Provider<IntentReceiver> intentReceiverProvider;

        private Provider<AuthLifecycle> authLifecycleProvider;

        private AppComponentImpl(Application application, AuthEventListener mamPolicyUpdateHandler,
                MamDataWipeHandler mamDataWipeHandler, AuthSessionListener firebasePropertyHandler) {
            this.mamPolicyUpdateHandler = mamPolicyUpdateHandler;
            this.mamDataWipeHandler = mamDataWipeHandler;
            this.firebasePropertyHandler = firebasePropertyHandler;
            // initialize runs last in the constructor, so every provider exists before any getter
            // can run.
            initialize(application);
        }

        private void initialize(final Application application) {
            // The lambda captures the application; the settings object is created on the first
            // getAppSettings call, not here.
            this.settingsProvider = DoubleCheck.provider(() -> new ManagedSettingsProvider(application));
            // DoubleCheck caches the first instance behind a double-checked lock, so concurrent
            // first calls still share one object.
            this.featureFlagProvider = DoubleCheck.provider(NoFeatureFlag::new);
            this.collectionPolicyProvider = DoubleCheck.provider(NoRestrictionsPolicy::new);
            this.httpClientConfigurerProvider = DoubleCheck.provider(DefaultHttpClientConfigurer::new);
            this.browserOpenerProvider = DoubleCheck.provider(UrlOpener::new);
            this.emailSenderProvider = DoubleCheck.provider(EmailIntentSender::new);
            this.cookieStoreProvider = DoubleCheck.provider(CookieManagerStore::new);
            this.intentReceiverProvider = DoubleCheck.provider(DefaultIntentReceiver::new);
            this.authLifecycleProvider = DoubleCheck.provider(DefaultAuthLifecycle::new);
        }

        @Override
        public SettingsProvider getAppSettings() {
            // The same instance on every call within this component.
            return settingsProvider.get();
        }

        @Override
        public FeatureFlag getFeatureFlag() {
            return featureFlagProvider.get();
        }

        @Override
        public CollectionPolicy getCollectionPolicy() {
            return collectionPolicyProvider.get();
        }

        @Override
        public HttpClientConfigurer getClientConfigurer() {
            // Made lazily on the first call and cached for later calls, like every other part.
            return httpClientConfigurerProvider.get();
        }

        @Override
        public ExternalBrowserOpener getBrowserOpener() {
            return browserOpenerProvider.get();
        }

        @Override
        public EmailSender getEmailSender() {
            return emailSenderProvider.get();
        }

        @Override
        public CookieStore2 getCookieStore() {
            return cookieStoreProvider.get();
        }

        @Override
        public IntentReceiver getPolicyHandler() {
            // Returns this component's single DefaultIntentReceiver.
            return intentReceiverProvider.get();
        }

        @Override
        public AuthLifecycle getStorage() {
            // Returns this component's single DefaultAuthLifecycle.
            return authLifecycleProvider.get();
        }
    }
}
