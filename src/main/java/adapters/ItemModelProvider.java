package adapters;

import androidx.annotation.NonNull;

/**
 * Factory for DataVisualizationViewModel.
 */
public final class ItemModelProvider implements dagger.internal.Factory<DataVisualizationViewModel> {

    /**
     * The holder class is loaded on first use of getInstance(), so the shared factory is created
     * lazily and once.
     */
    private static final class InstanceHolder {
        private static final ItemModelProvider INSTANCE = new ItemModelProvider();
    }

    /** Returns the instance of this factory class. */
    public static ItemModelProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @NonNull
    @Override
    public DataVisualizationViewModel get() {
        return newItemModel();
    }

    /**
     * Returns a new instance.
     *
     * @return A new {@link DataVisualizationViewModel} instance.
     */
    public static DataVisualizationViewModel newItemModel() {
        return new DataVisualizationViewModel();
    }
}
