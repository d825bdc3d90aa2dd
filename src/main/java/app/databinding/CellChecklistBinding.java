/*
 * Holds the view references of a checklist cell layout whose only bound view is the items
 * container, and keeps dirty flags that record whether a rebind is pending. The public constructor
 * maps the inflated tree into a two-slot array. The private constructor then passes the container
 * to the parent and marks the binding dirty. executeBindings later clears those flags without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * Binds the cell_checklist layout: it has no variables.
 */
public class CellChecklistBinding extends ChecklistCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout carries no binding tags, so every view is found by its id; the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemsContainer, 1);
    }

    public CellChecklistBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and fills an array of two slots: slot 0 holds the
        // root and slot 1 the view whose id is itemsContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellChecklistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view with that id is not a LinearLayout, the cast throws and the binding cannot
        // be built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The holder sets the texts, colours and contents itself.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
