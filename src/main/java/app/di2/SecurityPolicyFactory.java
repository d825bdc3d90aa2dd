package app.di2;

import android.content.Context;

import app.accessibility4.ClipboardHelper;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This class creates a security Policy.
 */

public final class SecurityPolicyFactory implements Factory<SecurityPolicy> {
    /**
     * Instance of AppModule.
     */
    private final AppModule module;
    /**
     * Instance of ServerPropertiesPreferences.
     */
    private final Provider<ServerPropertiesPreferences> settingsProvider;
    /**
     * Instance of Context.
     */
    private final Provider<Context> contextProvider;
    /**
     * Instance of ClipboardHelper.
     */
    private final Provider<ClipboardHelper> clientProvider;

    /**
     * Parameterized Constructor.
     *
     * @param module (AppModule) .
     * @param settingsProvider (Provider<ServerPropertiesPreferences>) .
     * @param contextProvider (Provider<Context>) .
     * @param clientProvider (Provider<ClipboardHelper>) .
     */
    public SecurityPolicyFactory(final AppModule module, final Provider<ServerPropertiesPreferences> settingsProvider, final Provider<Context> contextProvider, final Provider<ClipboardHelper> clientProvider) {
        // Only the providers are stored. No settings, context or clipboard helper is fetched until
        // get() runs.
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * This method creates a new instance of SecurityPolicyFactory.
     *
     * @param module (AppModule) .
     * @param settingsProvider (Provider<ServerPropertiesPreferences>) .
     * @param contextProvider (Provider<Context>) .
     * @param clientProvider (Provider<ClipboardHelper>) .
     * @return SecurityPolicyFactory.
     */
    public static SecurityPolicyFactory create(final AppModule module, final Provider<ServerPropertiesPreferences> settingsProvider,
                                               final Provider<Context> contextProvider, final Provider<ClipboardHelper> clientProvider) {
        return new SecurityPolicyFactory(module, settingsProvider, contextProvider, clientProvider);
    }

    /**
     * This method get the object-- SecurityPolicy.
     *
     * @param module (AppModule) .
     * @param settingsProvider (Provider<ServerPropertiesPreferences>) .
     * @param context (Context) .
     * @param clipboardHelper (ClipboardHelper) .
     * @return SecurityPolicy.
     */
    public static SecurityPolicy provide(final AppModule module, final Provider<ServerPropertiesPreferences> settingsProvider, final Context context, final ClipboardHelper clipboardHelper) {
        // The preferences provider itself goes to the module, not a value read from it, so
        // createSecurityPolicy decides when settings are read. The module's result passes through
        // j.f before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createSecurityPolicy(settingsProvider, context, clipboardHelper));
    }

    /**
     * This method gets an instance of SecurityPolicy.
     *
     * @return SecurityPolicy.
     */
    @Override
    public SecurityPolicy get() {
        // Context and ClipboardHelper are fetched on every call, while settingsProvider is handed
        // over unfetched. Nothing is cached here, so each call reaches the module again.
        return provide(module, settingsProvider, contextProvider.get(), clientProvider.get());
    }

}
