/*
 * Dagger factory that builds a new FilterViewModel on each get() or create(). The factory itself
 * is a single instance, made by the holder class the first time getInstance() runs.
 */
package app.filters.ui;

import dagger.internal.Factory;

public final class FilterViewModelProvider implements Factory<FilterViewModel> {
    @Override
    public FilterViewModel get() {
        return create();
    }

    public static FilterViewModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static FilterViewModel create() {
        return new FilterViewModel();
    }

    private static final class InstanceHolder {
        private static final FilterViewModelProvider INSTANCE = new FilterViewModelProvider();
    }
}
