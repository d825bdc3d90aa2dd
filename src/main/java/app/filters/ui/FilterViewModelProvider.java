package app.filters.ui;

import tt.e;

/**
 * Singleton created through the holder class on the first getInstance(). get() still returns a new
 * FilterViewModel on each call.
 */
public final class FilterViewModelProvider implements e<FilterViewModel> {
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
