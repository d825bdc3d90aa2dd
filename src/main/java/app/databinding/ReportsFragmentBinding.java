/*
 * Declares the reports screen's views and bindable variables but leaves the setters abstract, so
 * the fragment holds this type while a subclass turns each setter into a scheduled rebind.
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

import app.reports.AppReportsViewModel;
import theme.ThemeColors;

/**
 * Base for an application's reports (reports_fragment): the titled toolbar, the grid of folders and
 * reports, and the label shown when the application has none.
 */
public abstract class ReportsFragmentBinding extends ViewDataBinding {
    /**
     * Binding of the included toolbar layout; the subclass runs its pending bindings in the same
     * pass as its own.
     */
    @NonNull
    public final ToolbarTitleBinding appBar;

    @NonNull
    public final TextView emptyLabel;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written only through setViewModel; while it is null the subclass keeps the empty label GONE.
     */
    @Bindable
    protected AppReportsViewModel mViewModel;

    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * The views arrive already found by the subclass from the inflated root, so the base only
     * stores them.
     */
    protected ReportsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarTitleBinding appBar, TextView emptyLabel, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.emptyLabel = emptyLabel;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable AppReportsViewModel viewModel);

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);
}
