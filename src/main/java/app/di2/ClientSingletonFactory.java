package app.di2;

import tt.j;

/**
 * This class holds an instance of ClientSingletonFactory.
 */
public final class ClientSingletonFactory implements tt.e<fu.u_2> {
    /**
     * This method gets an instance of ClientSingletonFactory.
     *
     * @return ClientSingletonFactory.
     */
    public static ClientSingletonFactory getInstance() {
        // Always returns the one holder instance.
        return ClientSingletonFactory.SingletonHolder.instance;
    }

    /**
     * This method gets an instance of fu.u_2.
     *
     * @return fu.u_2.
     */
    public static fu.u_2 provide() {
        // Static, so no factory instance is required. Each call asks
        // ProvidersHelper.provideScheduler, and the result passes through j.f.
        return j.f(ProvidersHelper.provideScheduler());
    }

    /**
     * This method gets an instance of fu.u_2.
     *
     * @return fu.u_2.
     */
    @Override
    public fu.u_2 get() {
        return provide();
    }

    /**
     * This class holds an instance of ClientSingletonFactory singleton.
     */
    private static final class SingletonHolder {
        /**
         * Created once, when the holder class is first loaded. The JVM's class initialization
         * makes this thread-safe.
         */
        private static final ClientSingletonFactory instance = new ClientSingletonFactory();
    }

}
