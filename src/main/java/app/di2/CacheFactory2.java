package app.di2;

import android.content.Context;

/**
 * Needs no module instance because the cache builder is static. The context is resolved again on
 * every get().
 */
public final class CacheFactory2 implements tt.e<i0.a>
{
    private final gv.a<Context> contextProvider;

    public CacheFactory2(gv.a<Context> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    public static CacheFactory2 create(gv.a<Context> contextProvider)
    {
        return new CacheFactory2(contextProvider);
    }

    public static i0.a provideCache(Context context)
    {
        i0.a cache = AppModule.createCache(context);

        return tt.j.f(cache);
    }

    @Override
    public i0.a get()
    {
        return provideCache(contextProvider.get());
    }
}
