/*
 * Concrete media card binding. The constructor walks the inflated tree once to collect the views,
 * hands them to the parent's fields and marks everything dirty. The layout has no variables or
 * observed fields, so a rebind cycle (invalidateAll, requestRebind, then executeBindings) only
 * sets and clears a flag and never touches a view. dirtyFlags is the only mutable state, and it is
 * read and written under the instance lock.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;

public class MediaCardBindingImpl extends MediaCardBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 stays free for the root,
        // which mapBindings places by its tag. The actionButton id fills menuButton and bottomBar
        // fills footerContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.infoContainer, 1);
        sViewsWithIds.put(ViewIds.videoFrame, 2);
        sViewsWithIds.put(ViewIds.previewImage, 3);
        sViewsWithIds.put(ViewIds.actionButton, 4);
        sViewsWithIds.put(ViewIds.bottomBar, 5);
        sViewsWithIds.put(ViewIds.thumbnail, 6);
        sViewsWithIds.put(ViewIds.titleText, 7);
    }
    private final ConstraintLayout mboundView0;

    public MediaCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: the root in slot 0 plus the seven id-mapped views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MediaCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is tracked, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping. setRootTag then stores this binding
        // on root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run here, so this replaces the all-ones start value of
        // dirtyFlags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Reports every variable id as set, though nothing is stored, because the layout
            // declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the pending state, so
            // hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
