package app.di2;

import settings.KeyValueSource;

/**
 * Builds its value from the key-value source afresh on each get(). The source itself comes from
 * the provider every time.
 */
public final class StringFactory2 implements tt.e<fu.v<String>>
{
    private final gv.a<KeyValueSource> keyValueSourceProvider;

    public StringFactory2(gv.a<KeyValueSource> keyValueSourceProvider)
    {
        this.keyValueSourceProvider = keyValueSourceProvider;
    }

    public static StringFactory2 create(gv.a<KeyValueSource> keyValueSourceProvider)
    {
        return new StringFactory2(keyValueSourceProvider);
    }

    public static fu.v<String> provideKeyString(KeyValueSource keyValueSource)
    {
        fu.v<String> single = ProvidersHelper.mapKeys(keyValueSource);
        return tt.j.f(single);
    }

    @Override
    public fu.v<String> get()
    {
        return provideKeyString(keyValueSourceProvider.get());
    }
}
