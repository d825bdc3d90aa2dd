package search;

import com.lapism.searchview.Search;

/**
 * A search view's query listener under this app's names: a submitted query goes to
 * onQuerySubmitted, each change of the text to onQueryChanged.
 */
public interface QueryTextListener extends Search.OnQueryTextListener {
    /** Returns true when the listener handled the submitted query. */
    boolean onQuerySubmitted(CharSequence query);

    void onQueryChanged(CharSequence query);

    @Override
    default boolean onQueryTextSubmit(CharSequence query) {
        return onQuerySubmitted(query);
    }

    @Override
    default void onQueryTextChange(CharSequence newText) {
        onQueryChanged(newText);
    }
}
