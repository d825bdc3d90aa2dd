package app.di3;

import android.content.Context;

public final class ContextServiceProvider implements tt.e<ob.b> {

    private final AppModule2 module;

    private final gv.a<Context> contextProvider;


    public ContextServiceProvider(AppModule2 module, gv.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static ContextServiceProvider create(AppModule2 module, gv.a<Context> contextProvider) {
        return new ContextServiceProvider(module, contextProvider);
    }


    /**
     * The ob.b returned is whatever module.provideDeviceInfo builds from the context fetched on
     * each get().
     */
    public static ob.b provideContextService(AppModule2 module, Context context) {
        return tt.j.f(module.provideDeviceInfo(context));
    }


    @Override
    public ob.b get() {
        return provideContextService(module, contextProvider.get());
    }

}
