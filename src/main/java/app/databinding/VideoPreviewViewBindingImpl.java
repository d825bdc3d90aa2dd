/*
 * Concrete binding for the video preview. Setting the view state raises dirty bit 0x4. On the next
 * pass, executeBindings registers the state's statusText and isDownloaded as observed slots 0 and
 * 1. Later changes to those fields arrive through onFieldChange as bits 0x1 and 0x2, which rerun
 * only the matching branch: the status text or the download button's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.resources2.R;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;

/**
 * Binds the preview of a video attachment (view_video_preview): the text shows the view state's status (tap to
 * download, loading) and the download button hides once the video is downloaded, followed as VideoPreviewView sets them.
 */
public class VideoPreviewViewBindingImpl extends VideoPreviewViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is not listed; the constructor reads it from slot 0 and clears its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.colorView, 1);
        sViewsWithIds.put(R.id.previewImageView, 2);
        sViewsWithIds.put(R.id.filenameTextView, 3);
        sViewsWithIds.put(R.id.downloadButton, 4);
    }

    public VideoPreviewViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoPreviewViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 the view state's statusText, 1 its isDownloaded.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.mobilesky.ui.core.views.DownloadProgressButton) bindings[4]
            );
        // Clears the binding tag left on the root by inflation.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit (0x8) is set; both branches in executeBindings accept
                // it.
                mDirtyFlags = 0x8L;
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
        // No variable ids are handled, so generic setVariable callers get false and must use
        // setViewState.
        return false;
    }

    @Override
    public void setViewState(@Nullable VideoPreviewView.VideoPreviewViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n becomes dirty bit 1 << n: slot 0 gives 0x1 (statusText) and slot 1 gives 0x2
        // (isDownloaded).
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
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
        VideoPreviewView.VideoPreviewViewState viewState = mViewState;

        // 0xd is statusText (0x1), viewState (0x4) or invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                ObservableInt viewStateStatusText = viewState != null ? viewState.statusText : null;
                // Pointing slot 0 at this state's field makes its later changes reach
                // onFieldChange.
                updateRegistration(0, viewStateStatusText);
                int statusText = viewStateStatusText != null ? viewStateStatusText.get() : 0;
                // 0 is no status yet: the text stays as it is.
                if (statusText != 0) {
                    // setText with an int treats it as a string resource id, so a nonzero status
                    // must name a valid string.
                    this.filenameTextView.setText(statusText);
                }
        }
        // 0xe is isDownloaded (0x2), viewState (0x4) or invalidateAll (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewStateIsDownloaded = viewState != null ? viewState.isDownloaded : null;
                updateRegistration(1, viewStateIsDownloaded);
                // A null state or a missing field counts as not downloaded, so the button shows.
                boolean isDownloaded = viewStateIsDownloaded != null && viewStateIsDownloaded.get();
                // Example: isDownloaded turning true fires slot 1, giving dirty bits 0x2; 0x2 &
                // 0xe is nonzero, so the button becomes GONE.
                this.downloadButton.setVisibility(isDownloaded ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState.statusText
        flag 1 (0x2L): viewState.isDownloaded
        flag 2 (0x4L): viewState
        flag 3 (0x8L): null
    flag mapping end*/
}
