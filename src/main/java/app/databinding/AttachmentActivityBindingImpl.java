/*
 * Keeps two views of an attachment row in step with its two variables: the divider colour follows
 * the theme colours LiveData and the offline mark follows the activity model. Each setter stores
 * its value, raises its own dirty flag and schedules a rebind; executeBindings then updates only
 * the views whose flags are set. The theme LiveData is also observed in slot 0, so a new colour
 * value raises the same flag as setting a new LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Binds an attachment of the activity stream that is neither an image nor a video
 * (row_activity_stream_activity_attachment): the offline mark shows when the activity was changed offline and the
 * divider takes the theme's divider colour; the adapter binds the download view and the participant header.
 */
public class AttachmentActivityBindingImpl extends AttachmentActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.participant, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.downloadView, 3);
        sViewsWithIds.put(R.id.offlineCloudView, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public AttachmentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root layout and the five ids fill slots 1 to 5, which is why mapBindings
        // gets 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttachmentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 the view state LiveData.
        super(bindingComponent, root, 1
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[4]
            , (com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate flag; it sits in both masks in executeBindings, so the
                // first bind sets the divider and the offline mark.
                mDirtyFlags = 0x4L;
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
    public void setViewState(@Nullable LiveData<ThemeColors> ViewState) {
        // Registering before storing moves the slot 0 observer from the old LiveData to the new
        // one; LiveData values reach the binding only while a lifecycle owner is set on it.
        updateLiveDataRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable AttachmentActivityModel Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole object changed, which is how a LiveData update is reported.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> viewState = mViewState;
        AttachmentActivityModel activity = mActivity;
        // A null LiveData or value leaves the layout's own colour.
        if ((dirtyFlags & 0x5L) != 0) {
            ThemeColors colors = viewState != null ? viewState.getValue() : null;
            if (colors != null) {
                this.divider.setBackgroundColor(colors.getDividerColor());
            }
        }
        // 0x6 = activity (0x2) | invalidate (0x4). Example: setActivity alone leaves 0x2; 0x2 &
        // 0x5 is 0, so the divider is skipped, while 0x2 & 0x6 is 0x2, so the mark is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            // GONE rather than INVISIBLE frees the mark's space; a null activity also hides it.
            this.offlineCloudView.setVisibility(activity != null && activity.isModifiedOffline() ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
