/*
 * Maps the layout into three slots, keeps the header's binding as a contained binding, and passes
 * invalidation, lifecycle and execution on to it. The 0x2 bit marks a full invalidation, and a
 * change reported on observed field 0 sets 0x1. executeBindings clears both bits and then runs
 * only the header's bindings.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Binding for the full-screen video layout. It has no variables of its own; the included header
 * binds its colours.
 */
public class ActivityFullScreenVideoBindingImpl extends ActivityFullScreenVideoBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 the included header, 2 the player.
        sIncludes = new IncludedLayouts(3);
        // The include table for slot 0 says the view in slot 1 is the video_header layout.
        // mapBindings therefore stores that include's binding, not its view, in bindings[1].
        sIncludes.setIncludes(0,
            new String[] {"video_header"},
            new int[] {1},
            new int[] {LayoutIds.video_header});
        sViewsWithIds = new SparseIntArray();
        // The player carries no binding tag, so it is located by its id and stored in slot 2.
        sViewsWithIds.put(ViewIds.videoView, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityFullScreenVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the header binding and the player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFullScreenVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single field id 0 that onFieldChange handles.
        super(bindingComponent, root, 1
            , (app.bindings.VideoHeaderBinding) bindings[1]
            , (com.zennetec.sdk.ui.videoplayer.SuperVideoView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Links the header to this binding, so rebinds the header asks for are scheduled through
        // this one.
        setContainedBinding(this.header);
        setRootTag(root);
        // Sets the invalidateAll bit so the first pass runs the header's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so its colours are reapplied on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here as well.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are only cleared, never tested, so each pass runs whatever the header has
            // pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
