package app.di2;

import tt.j;

/**
 * This class creates instance of the provider of class fu.u_2.
 */
public final class ClientFactory2 implements tt.e<fu.u_2> {
    /**
     * Variable of class AppComponent.
     */
    private final AppComponent module;

    /**
     * ClientFactory2 Constructor.
     *
     * @param module (AppComponent)
     */
    public ClientFactory2(AppComponent module) {
        // Keeps only the module. There are no providers to resolve.
        this.module = module;
    }

    /**
     * This method creates the instance of ClientFactory2.
     *
     * @param module (AppComponent)
     * @return ClientFactory2.
     */
    public static ClientFactory2 create(AppComponent module) {
        return new ClientFactory2(module);
    }

    /**
     * This method gets an instance of fu.u_2.
     *
     * @param module (AppComponent)
     * @return fu.u_2.
     */
    public static fu.u_2 provide(AppComponent module) {
        // Each call asks module.createScheduler again. The result passes through j.f before it is
        // returned.
        return j.f(module.createScheduler());
    }

    /**
     * This method gets an instance of fu.u_2.
     *
     * @return fu.u_2.
     */
    @Override
    public fu.u_2 get() {
        // Delegates to the static form. Nothing is cached, so sharing one scheduler is up to the
        // module.
        return provide(module);
    }
}
