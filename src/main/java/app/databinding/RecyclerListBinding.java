/*
 * Declares the abstract binding for the recycler list layout. It holds the container, the list and
 * an included binding, and leaves the setter for the ThemeColors LiveData to a subclass. The
 * inflate methods pass the layout's resource id to inflateInternal, using the default component
 * unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final LinearLayout listContainer;

    public final RecyclerView recyclerView;

    public final ToolbarBinding2 emptyState;

    /**
     * The field is protected and has no getter here, so only subclasses read it.
     */
    @Bindable
    protected LiveData<ThemeColors> items;

    protected RecyclerListBinding(Object bindingComponent, View root_, int localFieldCount, LinearLayout listContainer_, RecyclerView recyclerView_, ToolbarBinding2 emptyState_) {
        super(bindingComponent, root_, localFieldCount);
        this.listContainer = listContainer_;
        this.recyclerView = recyclerView_;
        this.emptyState = emptyState_;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the default DataBindingComponent, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if this layout resource binds to a subclass of this type. Otherwise
        // it fails at runtime.
        return (RecyclerListBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.recyclerList, root, attachToRoot, component);
    }

    public abstract void setItems(LiveData<ThemeColors> items);

}
