/*
 * Factory for a Single<String> built from a KeyValueSource: each get() takes the source from its
 * provider and passes it to ProvidersHelper.mapKeys.
 */
package app.di2;

import settings.KeyValueSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.core.Single;
import javax.inject.Provider;

public final class StringFactory2 implements Factory<Single<String>>
{
    private final Provider<KeyValueSource> keyValueSourceProvider;

    public StringFactory2(Provider<KeyValueSource> keyValueSourceProvider)
    {
        this.keyValueSourceProvider = keyValueSourceProvider;
    }

    public static StringFactory2 create(Provider<KeyValueSource> keyValueSourceProvider)
    {
        return new StringFactory2(keyValueSourceProvider);
    }

    public static Single<String> provideKeyString(KeyValueSource keyValueSource)
    {
        // The Single is returned without being subscribed to here; checkNotNullFromProvides throws
        // NullPointerException if mapKeys returns null.
        Single<String> single = ProvidersHelper.mapKeys(keyValueSource);
        return Preconditions.checkNotNullFromProvides(single);
    }

    @Override
    public Single<String> get()
    {
        return provideKeyString(keyValueSourceProvider.get());
    }
}
