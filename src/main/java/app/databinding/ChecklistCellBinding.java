/*
 * Exposes the itemsContainer view of the cell_checklist layout, and the static inflate overloads
 * create the binding through ViewDataBinding.inflateInternal.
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

import app.resources2.R;

/**
 * Base of the cell_checklist layout's binding: itemsContainer; it has no variables.
 */
public abstract class ChecklistCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout itemsContainer;

    /**
     * The container arrives already located by the subclass and stays the same view for the
     * binding's lifetime.
     */
    protected ChecklistCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout itemsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsContainer = itemsContainer;
    }

    @NonNull
    public static ChecklistCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app has
        // registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChecklistCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates cell_checklist and returns its generated binding typed as this base class.
        return ViewDataBinding.<ChecklistCellBinding>inflateInternal(inflater, R.layout.cell_checklist, root, attachToRoot, component);
    }
}
