package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * This class creates instance of the provider of class gu.b.
 */
public final class ConfigFactory3 implements Factory<gu.b> {
    /**
     * This method gets an instance of gu.b.
     *
     * @return gu.b.
     */
    public static gu.b create() {
        // No instance is kept here. Every call goes to ProvidersHelper.createEventBus, and the
        // result passes through j.f.
        return Preconditions.checkNotNullFromProvides(ProvidersHelper.createEventBus());
    }
    /**
     * This method gets an instance of gu.b.
     *
     * @return gu.b.
     */
    @Override
    public gu.b get() {
        return create();
    }
}
