/*
 * Produces a Toggle from AppModule2.provideListener, which receives the Context read from its
 * provider.
 */
package app.di3;

import android.content.Context;
import app.servicenow.Toggle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideToggleFactory implements Factory<Toggle> {
    private final AppModule2 module;

    private final Provider<Context> contextProvider;

    public ProvideToggleFactory(AppModule2 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideToggleFactory create(AppModule2 module,
                                            Provider<Context> contextProvider) {
        return new ProvideToggleFactory(module, contextProvider);
    }

    public static Toggle proxyProvideToggle(AppModule2 instance,
                                                          Context context) {
        // A null Toggle throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideListener(context));
    }

    @Override
    public Toggle get() {
        // Each get() reads the Context and calls the module again; nothing is kept between calls.
        return proxyProvideToggle(module, contextProvider.get());
    }
}
