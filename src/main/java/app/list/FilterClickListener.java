package app.list;

/**
 * Hears the taps on a BindingListAdapter's rows: the tapped item, or the clearing of the selection.
 */
public interface FilterClickListener<T> {

    void onRedirectionClicked(T item);

    void onSelectionCleared();
}
