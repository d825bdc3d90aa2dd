/*
 * Binding for the search suggestion list screen; it only locates its RecyclerView and carries no
 * data. inflate hands the layout to inflateInternal with the default component, and the
 * constructor maps two slots and keeps the list view. The rebind cycle still runs, but
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;

/**
 * Binds R.layout.fragment_global_search_auto_complete: the list of search suggestions. The layout
 * has no variables, so there is nothing to bind beyond the views.
 */
public class GlobalSearchAutoCompleteBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1 holds the list; slot 0 is the root.
        VIEW_IDS.put(R.id.results_list, 1);
    }

    @NonNull
    public final RecyclerView resultsList;

    private long mDirtyFlags = -1L;

    public GlobalSearchAutoCompleteBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private GlobalSearchAutoCompleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: there is no observed slot, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.resultsList = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static GlobalSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<GlobalSearchAutoCompleteBinding>inflateInternal(inflater,
                R.layout.fragment_global_search_auto_complete, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, because it only marks a pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as unset because this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and it is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
