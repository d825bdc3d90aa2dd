/*
 * Base of the binding for a video attachment preview. It exposes the root, the colour view, the
 * preview image, the file-name text and the download button, plus one view-state input. The static
 * helpers inflate view_video_preview; the subclass turns changes in the view state into text and
 * visibility updates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the preview of a video attachment (VideoPreviewView): the background, the first frame, the file name and the download button (view_video_preview).
 */
public abstract class VideoPreviewViewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.view.View colorView;

    @NonNull
    public final android.widget.ImageView previewImageView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView filenameTextView;

    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.DownloadProgressButton downloadButton;

    /**
     * The state carries observable fields; the subclass observes its statusText and isDownloaded,
     * not only this reference.
     */
    @Bindable
    protected com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.VideoPreviewViewState mViewState;

    protected VideoPreviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.view.View colorView,
        android.widget.ImageView previewImageView,
        com.zennetec.sdk.mam.ui.views.TextView filenameTextView,
        com.zennetec.mobilesky.ui.core.views.DownloadProgressButton downloadButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.colorView = colorView;
        this.previewImageView = previewImageView;
        this.filenameTextView = filenameTextView;
        this.downloadButton = downloadButton;
    }

    /**
     * Implementations only mark the state dirty; its observable fields are registered on the next
     * binding pass.
     */
    public abstract void setViewState(@Nullable com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.VideoPreviewViewState viewState);

    @Nullable
    public com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.VideoPreviewViewState getViewState() {
        return mViewState;
    }

    @NonNull
    public static VideoPreviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoPreviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id comes from ResourceIdsPrimary, not from R; the cast holds only if that
        // layout's binding is this type.
        return ViewDataBinding.<VideoPreviewViewBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.view_video_preview, root, attachToRoot, component);
    }
}
