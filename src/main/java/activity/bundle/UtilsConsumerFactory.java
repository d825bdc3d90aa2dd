/*
 * Dagger factory that wraps the AppPreferences from its provider in a new UtilsConsumer each time
 * get() is called.
 */
package activity.bundle;

import com.zennetec.mobilesky.utils.AppPreferences;

public final class UtilsConsumerFactory implements dagger.internal.Factory<UtilsConsumer> {
    private final javax.inject.Provider<AppPreferences> utilsProvider;

    public UtilsConsumerFactory(javax.inject.Provider<AppPreferences> utilsProvider) {
        this.utilsProvider = utilsProvider;
    }

    public static UtilsConsumerFactory create(javax.inject.Provider<AppPreferences> utilsProvider) {
        return new UtilsConsumerFactory(utilsProvider);
    }

    public static UtilsConsumer newInstance(AppPreferences utils) {
        return new UtilsConsumer(utils);
    }

    @Override
    public UtilsConsumer get() {
        // The provider is queried on each call, so the consumer holds whatever preferences object
        // the provider returns at that moment.
        return newInstance(utilsProvider.get());
    }
}
