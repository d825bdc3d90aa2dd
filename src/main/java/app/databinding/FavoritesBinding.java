/*
 * Declares the favorites screen's views, among them the included toolbar's own binding, and two
 * bindable variables: themeColors as LiveData and the view model as a plain reference. A generated
 * subclass implements the setters and applies them. Code holding the binding reaches the list, the
 * refresh layout, the sort label and the empty state through the public fields. The getters return
 * the last values set, or null before that.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import favorites.FavoritesViewModel;
import theme.ThemeColors;

/**
 * Base for the favorites screen (fragment_favorites): its toolbar, the sort label, the pull-to-refresh
 * list of favorites and the empty state.
 */
public abstract class FavoritesBinding extends ViewDataBinding {
    /**
     * A nested binding, so the toolbar's variables are set through it rather than through this
     * class.
     */
    @NonNull
    public final ToolbarSimpleBinding toolbarContainer;

    @NonNull
    public final TextView sortTypeText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as a plain View, so callers get no more of it than View offers.
     */
    @NonNull
    public final View emptyState;

    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    @Bindable
    protected FavoritesViewModel mViewModel;

    protected FavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarSimpleBinding toolbarContainer, TextView sortTypeText, SwipeRefreshLayout swipeRefresh,
        RecyclerView recyclerView, View emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.sortTypeText = sortTypeText;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    public abstract void setViewModel(@Nullable FavoritesViewModel viewModel);

    @Nullable
    public FavoritesViewModel getViewModel() {
        return mViewModel;
    }
}
