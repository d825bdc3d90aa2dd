/*
 * Factory for i0.a: get() takes a Context from its provider on every call and passes it to
 * AppModule's static createCache, and Preconditions.checkNotNullFromProvides throws
 * NullPointerException if that returns null.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory2 implements Factory<i0.a>
{
    private final Provider<Context> contextProvider;

    public CacheFactory2(Provider<Context> contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    public static CacheFactory2 create(Provider<Context> contextProvider)
    {
        return new CacheFactory2(contextProvider);
    }

    public static i0.a provideCache(Context context)
    {
        i0.a cache = AppModule.createCache(context);

        return Preconditions.checkNotNullFromProvides(cache);
    }

    @Override
    public i0.a get()
    {
        return provideCache(contextProvider.get());
    }
}
