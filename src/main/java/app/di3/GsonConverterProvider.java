package app.di3;

public final class GsonConverterProvider implements tt.e<k20.t.b> {

    private final AppModule2 module;

    private final gv.a<com.google.gson.f> gsonProvider;


    public GsonConverterProvider(AppModule2 module, gv.a<com.google.gson.f> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }


    public static GsonConverterProvider create(AppModule2 module, gv.a<com.google.gson.f> gsonProvider) {
        return new GsonConverterProvider(module, gsonProvider);
    }


    /**
     * The k20.t.b returned is module.provideRetrofitBuilder's result for the com.google.gson.f
     * fetched on each call.
     */
    public static k20.t.b provideGsonConverter(AppModule2 module, com.google.gson.f gson) {
        return tt.j.f(module.provideRetrofitBuilder(gson));
    }


    @Override
    public k20.t.b get() {
        return provideGsonConverter(module, gsonProvider.get());
    }

}
