/*
 * Concrete player controls binding. The constructor maps the inflated tree to thirteen slots,
 * hands twelve to the parent's fields, keeps the FrameLayout root and schedules a first pass. No
 * variables or observed fields exist, so the bind cycle only toggles dirtyFlags under the instance
 * lock and never updates a view.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.resources2.ViewIds;

public class PlayerControlsBindingImpl extends PlayerControlsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 are filled by id. Slot 0 is the root FrameLayout, found by its tag and
        // separate from controlsRoot, which is the ConstraintLayout in slot 2.
        sViewsWithIds = new SparseIntArray();
        // The actionButton view ends up in the volumeButton field, through slot 1 in the
        // constructor below.
        sViewsWithIds.put(ViewIds.actionButton, 1);
        sViewsWithIds.put(ViewIds.controlsRoot, 2);
        sViewsWithIds.put(ViewIds.divider, 3);
        sViewsWithIds.put(ViewIds.forwardButton, 4);
        sViewsWithIds.put(ViewIds.rewindButton, 5);
        sViewsWithIds.put(ViewIds.fullscreenButton, 6);
        sViewsWithIds.put(ViewIds.timeText, 7);
        sViewsWithIds.put(ViewIds.seekBar, 8);
        sViewsWithIds.put(ViewIds.playButton, 9);
        sViewsWithIds.put(ViewIds.bottomBar, 10);
        sViewsWithIds.put(ViewIds.thumbnail, 11);
        sViewsWithIds.put(ViewIds.titleText, 12);
    }
    private final FrameLayout mboundView0;

    public PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the root plus twelve id-mapped views. A slot index of 13 or more in sViewsWithIds
        // would fall outside this array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PlayerControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots out of order to match the parent's parameter order, for example
        // slot 12 for titleText and slot 9 for playButton.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.SeekBar) bindings[8]
            , (android.view.View) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to locate the root during mapping, after which setRootTag attaches
        // this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial dirtyFlags with 0x1 and requests the first rebind.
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
            // Returns true for any id, though no variable exists to receive the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the pass just resets the flag that hasPendingBindings checks.
            dirtyFlags = 0;
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
}
