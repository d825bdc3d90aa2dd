package app.di2;

import app.storage.EnvironmentPreferencesProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * This class is a singleton factory of EnvironmentPreferencesProvider.
 */

public final class ServiceClientFactory implements Factory<EnvironmentPreferencesProvider> {
    /**
     * This method returns the Singleton instance of ServiceClientFactory.
     *
     * @return ServiceClientFactory.
     */
    public static ServiceClientFactory getInstance() {
        // getInstance always returns the one holder instance.
        return ServiceClientFactory.SingletonHolder.instance;
    }

    /**
     * This method get an instance of EnvironmentPreferencesProvider.
     *
     * @return EnvironmentPreferencesProvider.
     */
    public static EnvironmentPreferencesProvider provide() {
        // Static, so storage can be obtained without a factory instance. Each call goes back to
        // ProvidersHelper.provideStorage.
        return Preconditions.checkNotNullFromProvides(ProvidersHelper.provideStorage());
    }

    /**
     * This method get an instance of EnvironmentPreferencesProvider.
     *
     * @return EnvironmentPreferencesProvider.
     */
    @Override
    public EnvironmentPreferencesProvider get() {
        return provide();
    }

    /**
     * This class contains the instance of ServiceClientFactory.
     */
    private static final class SingletonHolder {
        /**
         * The JVM creates this instance when the holder class is first used, exactly once and
         * without locking.
         */
        private static final ServiceClientFactory instance = new ServiceClientFactory();
    }

}
