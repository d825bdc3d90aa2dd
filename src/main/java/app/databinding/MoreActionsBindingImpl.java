/*
 * Implements the more-actions binding for a layout with no variables, so its single dirty bit only
 * records that a first pass is due. The constructor fills two view slots, clears the container's
 * binding tag, tags the root and invalidates. setVariable and onFieldChange reject every input, so
 * nothing can set the bit again except invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;

/**
 * The indoor map's more-actions sheet. No bindable variables, so executeBindings only clears the
 * pending flag.
 */
public class MoreActionsBindingImpl extends MoreActionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x1; any nonzero value makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public MoreActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the container (found by its tag) at 0 and the list (by id) at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MoreActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        // Clears the binding tag that was used to find the container, leaving the view's tag free.
        this.moreActionsContainer.setTag(null);
        setRootTag(root);
        // Marks a pass as due; the pass does nothing but clear the flag.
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
        // No variable id is known here, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
