package app.di3;

import android.content.Context;
import app.servicenow.Toggle;

/**
 * Toggle comes from AppModule2.provideListener, given the current Context.
 */
public final class ProvideToggleFactory implements tt.e<Toggle> {
    private final AppModule2 module;

    /**
     * The Context is taken from this provider on every call rather than stored by the factory.
     */
    private final gv.a<Context> contextProvider;

    public ProvideToggleFactory(AppModule2 module, gv.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ProvideToggleFactory create(AppModule2 module,
                                            gv.a<Context> contextProvider) {
        return new ProvideToggleFactory(module, contextProvider);
    }

    public static Toggle proxyProvideToggle(AppModule2 instance,
                                                          Context context) {
        return tt.j.f(instance.provideListener(context));
    }

    @Override
    public Toggle get() {
        return proxyProvideToggle(module, contextProvider.get());
    }
}
