/*
 * Drives the media preview's visibility from its media type and keeps an observer on the
 * networkState LiveData. setMediaType marks bit 0x2. setNetworkState marks 0x1 and registers the
 * LiveData in slot 0, so each later value change marks 0x1 again through onFieldChange.
 * invalidateAll writes 0x4. executeBindings recomputes and applies both visibilities only for 0x2
 * or 0x4, so a networkState change alone just reruns the included toolbar's pending bindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import theme.ThemeColors;

/**
 * Binding of the media preview (activity_preview_media): the image shows for an IMAGE and the video
 * for a VIDEO. The theme colours LiveData (local slot 0) is only held and observed; the included
 * toolbar takes the lifecycle owner.
 */
public class ActivityPreviewMediaBindingImpl extends ActivityPreviewMediaBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 the root, 1 the image, 2 the video, 3 the included toolbar.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_title"},
            new int[] {3},
            new int[] {R.layout.toolbar_title});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPreviewMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the networkState LiveData; the views are passed in the order image,
        // toolbar, video, which differs from their slot numbers 1, 3, 2.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.ui.views.ZoomableNowImageView) bindings[1]
            , (app.databinding.ToolbarTitleBinding) bindings[3]
            , (android.widget.VideoView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarLayout);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the flags; 0x4 matches the 0x6 mask, so the next
                // pass sets both visibilities.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 94 is mediaType and 162 networkState; a value of the wrong type fails the cast with a
        // ClassCastException.
        if (94 == variableId) {
            setMediaType((PreviewMediaActivity.MediaType) variable);
        }
        else if (162 == variableId) {
            setNetworkState((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaType(@Nullable PreviewMediaActivity.MediaType MediaType) {
        this.mMediaType = MediaType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setNetworkState(@Nullable LiveData<ThemeColors> NetworkState) {
        // Moves the slot 0 observer to the new LiveData before storing it, so later value changes
        // reach onFieldChange.
        updateLiveDataRegistration(0, NetworkState);
        this.mNetworkState = NetworkState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreviewMediaActivity.MediaType mediaType = mMediaType;
        int imageViewVisibility = 0;
        int videoViewVisibility = 0;

        // Example: VIDEO gives the image GONE and the video VISIBLE; a null type matches neither
        // and hides both.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean mediaTypeImage = mediaType == PreviewMediaActivity.MediaType.IMAGE;
            boolean mediaTypeVideo = mediaType == PreviewMediaActivity.MediaType.VIDEO;
            imageViewVisibility = mediaTypeImage ? View.VISIBLE : View.GONE;
            videoViewVisibility = mediaTypeVideo ? View.VISIBLE : View.GONE;
        }
        // The 0 defaults are never applied, because this test is the same one that computed the
        // values.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
            this.videoView.setVisibility(videoViewVisibility);
        }
        // Always runs, so a pass with only 0x1 set still flushes the toolbar's own changes.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): networkState
        flag 1 (0x2L): mediaType
        flag 2 (0x4L): null
    flag mapping end*/
}
