/*
 * Applies the current theme colours from an observed LiveData to the row's video preview.
 * setViewState registers the LiveData in slot 0, marks 0x1 and requests a rebind. Later value
 * changes mark 0x1 through onFieldChange, and invalidateAll writes 0x2. executeBindings reads the
 * LiveData's value at that moment and hands it to VideoPreviewView.setThemeColors. setActivity and
 * setVariable change nothing that is bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds a video attachment of the activity stream (row_activity_stream_activity_attachment_video): the video
 * preview takes the theme's colours; the adapter binds the preview to the video and sets the participant header.
 */
public class AttachmentVideoBindingImpl extends AttachmentVideoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are found by these ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participant, 1);
        sViewsWithIds.put(R.id.downloadView, 2);
    }

    public AttachmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AttachmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 the view state LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (VideoPreviewView) bindings[2]
            );
        this.contentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags; 0x2 passes the 0x3 mask, so the colours are reapplied.
                mDirtyFlags = 0x2L;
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
        // There are no included bindings to ask.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setActivity(@Nullable AttachmentActivityModel Activity) {
        // Only stored: no bit is marked and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        // Moves the slot 0 observer to the new LiveData; its value updates reach this binding once
        // a lifecycle owner is set.
        updateLiveDataRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 is how a LiveData value update is reported.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps any bit set during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = mViewState;
        // A null LiveData or value leaves the layout's own colours.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after a value change only 0x1 is set; 0x1 & 0x3 is nonzero, so the
            // LiveData's latest value is applied.
            ThemeColors colors = viewState != null ? viewState.getValue() : null;
            if (colors != null) {
                VideoPreviewView.setThemeColors(this.downloadView, colors);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
