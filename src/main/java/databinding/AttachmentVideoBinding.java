/*
 * Declares the views and bindable values of an activity stream video attachment row for a
 * generated subclass, with inflate helpers that build it from ResourceIdsPrimary.videoLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a video attachment of the activity stream: the participant header's container and the video preview that downloads and plays it (row_activity_stream_activity_attachment_video).
 */
public abstract class AttachmentVideoBinding extends ViewDataBinding {

    /**
     * Slot 0, the root view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;

    /**
     * Slot 1, found by R.id.participant.
     */
    @NonNull
    public final android.widget.FrameLayout participant;

    /**
     * Slot 2; the subclass gives it the theme colours from mViewState.
     */
    @NonNull
    public final com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView downloadView;

    /**
     * Stored by the subclass's setter without a rebind, so no binding here reads it.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel mActivity;

    /**
     * Observed by the subclass in local slot 0; each new value is applied to downloadView.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mViewState;

    protected AttachmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout contentRoot,
        android.widget.FrameLayout participant,
        com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView downloadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRoot = contentRoot;
        this.participant = participant;
        this.downloadView = downloadView;
    }

    /**
     * In the subclass this stores the value without triggering a rebind.
     */
    public abstract void setActivity(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel activity);

    @Nullable
    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel getActivity() {
        return mActivity;
    }

    public abstract void setViewState(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> viewState);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getViewState() {
        return mViewState;
    }

    @NonNull
    public static AttachmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttachmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout parameters for the inflated view.
        return ViewDataBinding.<AttachmentVideoBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.videoLayout, root, attachToRoot, component);
    }
}
