/*
 * Dagger factory that builds a new ValueViewModel on each get() or create(). A single factory
 * instance is made by the holder class on the first getInstance().
 */
package app.filters.ui;

import dagger.internal.Factory;

public final class ValueViewModelProvider implements Factory<ValueViewModel> {
    @Override
    public ValueViewModel get() {
        return create();
    }

    public static ValueViewModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ValueViewModel create() {
        return new ValueViewModel();
    }

    private static final class InstanceHolder {
        private static final ValueViewModelProvider INSTANCE = new ValueViewModelProvider();
    }
}
