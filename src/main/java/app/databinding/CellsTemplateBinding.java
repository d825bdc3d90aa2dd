/*
 * Declares the binding base for the cells_template layout. The root ConstraintLayout, the
 * RecyclerView, the no-data TextView and the footer FrameLayout are final fields that the
 * constructor sets once. Two bindable variables sit beside them: a TemplateViewModel and a
 * ThemeColorsLiveData. Subclasses implement the two setters, which store the variable and schedule
 * a rebind. The getters return the stored field, or null before any setter has run. The static
 * inflate methods build the concrete binding through ViewDataBinding.inflateInternal, using the
 * layout id from LayoutIds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a document's cells screen (CellsTemplateFragment): the cells' list, the text shown when there are none and the footer's container (cells_template).
 */
public abstract class CellsTemplateBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView noDataText;

    @NonNull
    public final android.widget.FrameLayout footerContainer;

    /**
     * Null until setViewModel runs. The implementation treats a null view model, or a template
     * without visible cells, as having no cells, so the no-data text stays visible.
     */
    @Bindable
    protected app.cells.TemplateViewModel mViewModel;

    @Bindable
    protected theme.ThemeColorsLiveData mScreenStyleData;

    protected CellsTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.zennetec.sdk.mam.ui.views.TextView noDataText,
        android.widget.FrameLayout footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.noDataText = noDataText;
        this.footerContainer = footerContainer;
    }

    public abstract void setViewModel(@Nullable app.cells.TemplateViewModel viewModel);

    @Nullable
    public app.cells.TemplateViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setScreenStyleData(@Nullable theme.ThemeColorsLiveData screenStyleData);

    @Nullable
    public theme.ThemeColorsLiveData getScreenStyleData() {
        return mScreenStyleData;
    }

    @NonNull
    public static CellsTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app has
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellsTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root, so root must then be
        // non-null. The returned object is the concrete subclass that inflateInternal creates for
        // this layout.
        return ViewDataBinding.<CellsTemplateBinding>inflateInternal(inflater, app.resources2.LayoutIds.cellsTemplate, root, attachToRoot, component);
    }
}
