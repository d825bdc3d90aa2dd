/*
 * Supplies the list of integers returned by the module's retryIntervals, calling it again on every
 * get().
 */
package app.di3;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Intervals
 */

public final class ProvideIntegerListFactory implements Factory<List<Integer>> {
    private final AppModule module;

    public ProvideIntegerListFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideIntegerListFactory create(AppModule module) {
        return new ProvideIntegerListFactory(module);
    }

    public static List<Integer> proxyProvideIntegerList(AppModule instance) {
        // An empty list passes this check; only null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.retryIntervals());
    }

    @Override
    public List<Integer> get() {
        return proxyProvideIntegerList(module);
    }
}
