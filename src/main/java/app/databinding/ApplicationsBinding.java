/*
 * Exposes the toolbar, refresh layout and list of the applications screen as fields, and declares
 * the two variables a subclass binds: the view model and the themed header colours.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.applications.ApplicationsViewModel;
import theme.ThemeColors;

/**
 * Base for the applications list (applications): its toolbar and the pull-to-refresh list.
 */
public abstract class ApplicationsBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Read by the subclass when bindings run; its isLoading drives the refresh spinner.
     */
    @Bindable
    protected ApplicationsViewModel mViewModel;

    @Bindable
    protected LiveData<ThemeColors> mScreenHeader;

    protected ApplicationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    /**
     * The subclass stores it, flags it dirty and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable ApplicationsViewModel viewModel);

    /**
     * In the subclass its value drives no view, though setting it still schedules a rebind.
     */
    public abstract void setScreenHeader(@Nullable LiveData<ThemeColors> screenHeader);
}
