/*
 * Abstract holder for the search suggestions screen's two views: a pull-to-refresh container and
 * the list inside it, both found by the subclass and passed to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base for the binding of R.layout.fragment_global_search_suggestions: the suggestions list inside
 * its pull-to-refresh layout.
 */
public abstract class GlobalSearchBinding2 extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView searchSuggestionsRv;

    protected GlobalSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            SwipeRefreshLayout refreshLayout, RecyclerView searchSuggestionsRv) {
        // The subclass chooses the local field count; this base declares no bindable variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.searchSuggestionsRv = searchSuggestionsRv;
    }
}
