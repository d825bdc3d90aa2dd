/*
 * Binds a layout whose only mapped view is its root, passed to the base class as the stream
 * layout, with no variables and no observed fields. The only state is the dirty-flag word. The
 * constructor marks everything dirty and requests a rebind, and executeBindings then only clears
 * the flags because there is nothing to write to any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityStreamBinding extends ActivityStreamBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;


    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first bind.
     */
    private long mDirtyFlags = -1;

    public ActivityStreamBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot is mapped, the root, and there are no included layouts or views listed
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityStreamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout) bindings[0]
        );
        // Clears the tag that was used while mapping bindings, so the view's tag no longer refers
        // to the layout.
        this.streamLayout.setTag(null);
        this.setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here, so a rebind only resets the flags, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
