/*
 * Stand-in for lapism SearchView (com.lapism:searchview), which Maven Central does not serve: only
 * the members that this tree's callers use, written from those callers and the library's API.
 * The listeners of the search view.
 */
package com.lapism.searchview;

public final class Search {

    private Search() {
    }

    public interface OnQueryTextListener {
        /** Returns true when the listener handled the submitted query. */
        boolean onQueryTextSubmit(CharSequence query);

        void onQueryTextChange(CharSequence newText);
    }

    public interface OnOpenCloseListener {
        void onOpen();

        void onClose();
    }
}
