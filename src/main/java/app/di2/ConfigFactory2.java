package app.di2;

import app.resources2.AppDispatchers;

/**
 * Depends only on the module. Each get() asks it again for the dispatchers.
 */
public final class ConfigFactory2 implements tt.e<AppDispatchers>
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
        return tt.j.f(config);
    }

    @Override
    public AppDispatchers get()
    {
        return provideConfig(module);
    }
}
