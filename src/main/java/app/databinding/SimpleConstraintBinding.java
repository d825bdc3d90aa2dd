/*
 * Binds a layout whose only bound view is its root ConstraintLayout and which has no variables or
 * observed fields, so its binding pass does no view work. invalidateAll raises the single dirty
 * bit and requests a rebind. executeBindings just clears that bit, and the bit is what
 * hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleConstraintBinding extends RootLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES = null;

    private static final SparseIntArray EMPTY_VIEW_IDS = null;

    private long mDirtyFlags = -1;

    public SimpleConstraintBinding(DataBindingComponent bindings, @NonNull View root) {
        // One slot in the mapped array: slot 0, the root ConstraintLayout handed to the parent
        // constructor.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1, EMPTY_INCLUDES, EMPTY_VIEW_IDS));
    }

    private SimpleConstraintBinding(DataBindingComponent bindings, @NonNull View root, Object[] bindingComponents) {
        // Zero observed fields, since nothing here is watched for change.
        super(bindings, root, 0
                , (ConstraintLayout) bindingComponents[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Stores nothing and returns true for every id, whatever the variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
