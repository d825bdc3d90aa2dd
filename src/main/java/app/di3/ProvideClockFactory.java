package app.di3;

/**
 * Supplies ny.h0 from AppModule2.provideClock; every get() call invokes the module again, and
 * nothing is cached here.
 */
public final class ProvideClockFactory implements tt.e<ny.h0> {
    private final AppModule2 module;

    public ProvideClockFactory(AppModule2 module) {
        this.module = module;
    }

    public static ProvideClockFactory create(AppModule2 module) {
        return new ProvideClockFactory(module);
    }

    public static ny.h0 proxyProvideClock(AppModule2 module) {
        return tt.j.f(module.provideClock());
    }

    @Override
    public ny.h0 get() {
        return proxyProvideClock(module);
    }
}
