/*
 * Factory for AppDispatchers that calls createAppDispatchers() on the held AppModule at every
 * get(), with no caching, and throws NullPointerException through checkNotNullFromProvides if that
 * returns null.
 */
package app.di2;

import app.resources2.AppDispatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory2 implements Factory<AppDispatchers>
{
    private final AppModule module;

    public ConfigFactory2(AppModule module)
    {
        this.module = module;
    }

    public static ConfigFactory2 create(AppModule module)
    {
        return new ConfigFactory2(module);
    }

    public static AppDispatchers provideConfig(AppModule instance)
    {
        AppDispatchers config = instance.createAppDispatchers();
        return Preconditions.checkNotNullFromProvides(config);
    }

    @Override
    public AppDispatchers get()
    {
        return provideConfig(module);
    }
}
