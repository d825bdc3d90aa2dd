/*
 * Binding for the global search suggestions layout that fills the base class's two view fields:
 * the root SwipeRefreshLayout and the suggestions RecyclerView. It has no variables, so
 * executeBindings only clears the dirty state and writes nothing to the views. One dirty bit (0x1)
 * is set by invalidateAll and cleared by executeBindings, so hasPendingBindings is true only
 * between those two calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources2.R;

/**
 * Binds R.layout.fragment_global_search_suggestions. The layout has no variables, so there is
 * nothing to bind beyond the views.
 */
public class GlobalSearchSuggestionsBinding extends GlobalSearchBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1 of the bindings array holds the RecyclerView; slot 0 is always the root.
        VIEW_IDS.put(R.id.search_suggestions_rv, 1);
    }

    private long mDirtyFlags = -1L;

    public GlobalSearchSuggestionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, index 0 for the root and index 1 for the RecyclerView, matching
        // the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private GlobalSearchSuggestionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
        );
        // Clears the tag the layout put on the root for mapping, so setRootTag can mark the root
        // as owned by this binding.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass. It replaces the field's initial -1 with the single 0x1 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable ids exist here, so every set attempt reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no views depend on data.
            mDirtyFlags = 0;
        }
    }
}
