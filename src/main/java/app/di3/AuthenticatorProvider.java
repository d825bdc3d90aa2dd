/*
 * Produces an OkHttpClient.Builder by letting AppModule.attachPlugins take an existing builder
 * together with a ServiceComponent and a Context. It is a chaining step: the incoming builder
 * comes from another provider of the same type, and what the module returns is exposed after a
 * null check. All three inputs are fetched again on every get(), so whether builders are shared
 * depends on the providers passed in.
 */
package app.di3;

import android.content.Context;

import app.servicenow.ServiceComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class AuthenticatorProvider implements Factory<OkHttpClient.Builder> {

    private final AppModule module;

    /**
     * Supplies the builder handed to attachPlugins as its input.
     */
    private final Provider<OkHttpClient.Builder> authenticatorProvider;

    /**
     * Supplies the ServiceComponent passed as the second argument to attachPlugins.
     */
    private final Provider<ServiceComponent> storeProvider;

    private final Provider<Context> contextProvider;


    public AuthenticatorProvider(AppModule module,
                                 Provider<OkHttpClient.Builder> authenticatorProvider, Provider<ServiceComponent> storeProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.authenticatorProvider = authenticatorProvider;
        this.storeProvider = storeProvider;
        this.contextProvider = contextProvider;
    }


    public static AuthenticatorProvider create(AppModule module,
                                               Provider<OkHttpClient.Builder> authenticatorProvider, Provider<ServiceComponent> storeProvider, Provider<Context> contextProvider) {
        return new AuthenticatorProvider(module, authenticatorProvider, storeProvider, contextProvider);
    }


    /**
     * Takes an OkHttpClient.Builder and returns one of the same type from module.attachPlugins, along with the
     * ServiceComponent and context. The incoming one comes from authenticatorProvider, so that
     * provider must not resolve back to this class.
     */
    public static OkHttpClient.Builder provideAuthenticator(AppModule module, OkHttpClient.Builder builder, ServiceComponent component, Context context) {
        return Preconditions.checkNotNullFromProvides(module.attachPlugins(builder, component, context));
    }


    @Override
    public OkHttpClient.Builder get() {
        return provideAuthenticator(module, authenticatorProvider.get(), storeProvider.get(), contextProvider.get());
    }

}
