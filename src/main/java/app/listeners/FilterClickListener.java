package app.listeners;

/**
 * Told when a filter cell is tapped: the date, list, sorting and fallback cells of the filter
 * list open their values or pickers through it.
 */
public interface FilterClickListener<T> {
    void onFilterClicked(T item);
}
