/*
 * Concrete video player binding. The constructor maps the inflated tree into seven slots, passes
 * them to the VideoPlayerBinding constructor, attaches itself to the root and schedules a first
 * pass. The layout has no variables or observed fields, so the bind cycle only sets and clears
 * dirtyFlags under the instance lock and no view is ever updated from here.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from view ids. Slot 0, the ConstraintLayout root, is found by its tag
        // during mapping.
        sViewsWithIds.put(ViewIds.infoContainer, 1);
        sViewsWithIds.put(ViewIds.playerFrame, 2);
        sViewsWithIds.put(ViewIds.videoView, 3);
        sViewsWithIds.put(ViewIds.bottomBar, 4);
        sViewsWithIds.put(ViewIds.thumbnail, 5);
        sViewsWithIds.put(ViewIds.titleText, 6);
    }

    public VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to match the parent's parameter order. For
        // example, titleText comes from slot 6 and the video view from slot 3.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.zennetec.sdk.ui.videoplayer.SuperVideoView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tag on playerContainer that was used during mapping. setRootTag then stores
        // this binding on root so it can be retrieved from the view.
        this.playerContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of dirtyFlags with 0x1 and requests the first, empty,
        // pass.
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
            // Accepts every variable id without storing anything, since none is declared.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, the pass only clears the flag, after which
            // hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
