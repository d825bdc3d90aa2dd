/*
 * Holds the parts of the point-of-interest list sheet: the bindings of three included layouts
 * (header, search bar, action bar) and three plain views. All are set once by the constructor and
 * exposed as public final fields. It declares no bindable variables, so code using it reads or
 * changes the views directly.
 */
package databinding;

import android.view.View;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The point-of-interest list sheet as its accessibility binder reads it.
 * Base binding of layout poi_list; no file inflates it, so it has no Impl.
 */
public abstract class PoiListBinding extends ViewDataBinding {
    @NonNull
    public final PoiListHeaderBinding listHeader;

    @NonNull
    public final View listTopBar;

    @NonNull
    public final View listFooter;

    @NonNull
    public final PoiSearchBarBinding searchBar;

    @NonNull
    public final SheetActionBarBinding listActions;

    @NonNull
    public final FrameLayout listContainer;

    /**
     * Includes arrive as their binding objects, so their views are reached through them rather
     * than by lookup.
     */
    protected PoiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PoiListHeaderBinding listHeader,
            View listTopBar,
            View listFooter,
            PoiSearchBarBinding searchBar,
            SheetActionBarBinding listActions,
            FrameLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listHeader = listHeader;
        this.listTopBar = listTopBar;
        this.listFooter = listFooter;
        this.searchBar = searchBar;
        this.listActions = listActions;
        this.listContainer = listContainer;
    }
}
