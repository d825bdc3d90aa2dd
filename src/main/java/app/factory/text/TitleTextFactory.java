/*
 * Dagger factory for TitleText that passes its String provider straight through instead of
 * resolving a value.
 */
package app.factory.text;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TitleTextFactory implements Factory<TitleText> {
    private final Provider<String> cornerRadius2Provider;

    public TitleTextFactory(Provider<String> cornerRadius2Provider) {
        this.cornerRadius2Provider = cornerRadius2Provider;
    }

    public static TitleTextFactory create(Provider<String> cornerRadius2Provider) {
        return new TitleTextFactory(cornerRadius2Provider);
    }

    public static TitleText newInstance(Provider<String> cornerRadius2Provider) {
        return new TitleText(cornerRadius2Provider);
    }

    @Override
    public TitleText get() {
        // No String is fetched here, so TitleText reads the value only when it calls the provider,
        // and may do so more than once.
        return newInstance(cornerRadius2Provider);
    }
}
