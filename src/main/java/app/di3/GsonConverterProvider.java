/*
 * Turns a Gson instance into a Retrofit.Builder through AppModule2.provideRetrofitBuilder, so the
 * builder depends on whatever Gson its provider supplies. The Gson fetch and the module call both
 * repeat on each get(), and a null builder fails at once with a NullPointerException.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class GsonConverterProvider implements Factory<Retrofit.Builder> {

    private final AppModule2 module;

    private final Provider<com.google.gson.Gson> gsonProvider;


    public GsonConverterProvider(AppModule2 module, Provider<com.google.gson.Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }


    public static GsonConverterProvider create(AppModule2 module, Provider<com.google.gson.Gson> gsonProvider) {
        return new GsonConverterProvider(module, gsonProvider);
    }


    /**
     * The Retrofit.Builder returned is module.provideRetrofitBuilder's result for the com.google.gson.Gson
     * fetched on each call.
     */
    public static Retrofit.Builder provideGsonConverter(AppModule2 module, com.google.gson.Gson gson) {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofitBuilder(gson));
    }


    @Override
    public Retrofit.Builder get() {
        return provideGsonConverter(module, gsonProvider.get());
    }

}
