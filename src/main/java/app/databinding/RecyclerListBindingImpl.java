/*
 * Passes a LiveData of theme colours to an included toolbar binding, emptyState, and keeps that
 * child in step. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach the child, so the two bindings rebind, report pending work and follow the lifecycle
 * together. setItems sets bit 0x1 and requests a rebind. executeBindings then hands items to the
 * child when that bit or the full bit is set, and runs the child's own bindings on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds the recycler_list layout: the theme colours (items) go to the included toolbar's item.
 * items has no BR id in this app, so setVariable sets nothing. Bits in mDirtyFlags: 0x1 items,
 * 0x2 full rebind.
 */
public class RecyclerListBindingImpl extends RecyclerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root; its recycler_list_toolbar include lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"recycler_list_toolbar"},
            new int[] {2},
            new int[] {R.layout.recycler_list_toolbar});
        sViewsWithIds = new SparseIntArray();
        // recyclerView takes slot 1, and the include takes slot 2, so mapBindings needs 3 slots.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    private long mDirtyFlags = -1L;

    public RecyclerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: items is stored but not observed by this binding.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (ToolbarBinding2) bindings[2]
            );
        this.listContainer.setTag(null);
        // Makes this binding the child's container, so a rebind that the child requests is routed
        // through this binding.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the first pass redraws the toolbar too.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts here even when this binding's own bits are clear.
        return emptyState.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setItems(@Nullable LiveData<ThemeColors> Items) {
        this.items = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps a setItems call made after this block
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> items = this.items;

        // 0x3 is the items bit plus the full bit. The child receives the current items, which may
        // be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyState.setItem(items);
        }
        // This runs after setItem and outside the mask, so on every pass the child binds whatever
        // it has pending, including the new items.
        executeBindingsOn(emptyState);
    }
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
