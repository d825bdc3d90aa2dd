package app.di3;

import java.util.List;

/**
 * Intervals
 */

public final class ProvideIntegerListFactory implements tt.e<List<Integer>> {
    /**
     * Supplies the list from AppModule.retryIntervals; this class adds no ordering, range or
     * emptiness checks of its own.
     */
    private final AppModule module;

    public ProvideIntegerListFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideIntegerListFactory create(AppModule module) {
        return new ProvideIntegerListFactory(module);
    }

    public static List<Integer> proxyProvideIntegerList(AppModule instance) {
        return tt.j.f(instance.retryIntervals());
    }

    @Override
    public List<Integer> get() {
        return proxyProvideIntegerList(module);
    }
}
