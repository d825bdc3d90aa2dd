package app.di2;

import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import dagger.internal.Factory;

/**
 * This class holds an instance of PropertiesSingletonFactory.
 */
public final class PropertiesSingletonFactory implements Factory<ServerPropertiesPreferences> {
    /**
     * This method gets an instance of PropertiesSingletonFactory.
     * @return PropertiesSingletonFactory.
     */
    public static PropertiesSingletonFactory getInstance() {
        // Always returns the one holder instance.
        return PropertiesSingletonFactory.SingletonHolder.instance;
    }

    /**
     * This method gets an instance of ServerPropertiesPreferences.
     *
     * @return ServerPropertiesPreferences.
     */
    public static ServerPropertiesPreferences provide() {
        // Returns ProvidersHelper.provideSettings directly, without the j.f step used by the
        // sibling singleton factories.
        return ProvidersHelper.provideSettings();
    }

    /**
     * This method gets an instance of ServerPropertiesPreferences.
     * @return ServerPropertiesPreferences.
     */
    @Override
    public ServerPropertiesPreferences get() {
        return provide();
    }

    /**
     * This class holds an instance of PropertiesSingletonFactory singleton.
     */
    private static final class SingletonHolder {
        /**
         * Created once, when the holder class is first loaded. The JVM makes this thread-safe
         * without locking.
         */
        private static final PropertiesSingletonFactory instance = new PropertiesSingletonFactory();
    }

}
