/*
 * Binds a layout with one mapped frame and no variables or observed data. The constructor clears
 * the root's tag and schedules a pass. executeBindings only resets the dirty mask, so every rebind
 * ends with no view changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class FrameContainerBinding extends BaseFrameContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 becomes the frame passed to the base constructor; slot 0 is the root container.
        sViewsWithIds.put(ViewIds.frameContainer, 1);
    }

    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout container;

    public FrameContainerBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent, view,
                mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FrameContainerBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] views) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, view, 0,
                (FrameLayout) views[1]);
        container = (ConstraintLayout) views[0];
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks a pending pass, since executeBindings reads no bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized (this) {
            // Clearing the mask is the whole pass, and afterwards hasPendingBindings returns
            // false.
            dirtyFlags = 0L;
        }
    }
}
