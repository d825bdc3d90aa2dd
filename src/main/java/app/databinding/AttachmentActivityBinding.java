/*
 * Abstract binding for an attachment activity row: it keeps final references to six views and two
 * bindable values, the attachment activity model and a LiveData of theme colors. Subclasses
 * implement the two setters, and the getters return the stored fields, which are null if never
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import theme.ThemeColors;

public abstract class AttachmentActivityBinding extends ViewDataBinding {

    public final CornerOfflineCloudView offlineCloudView;
    public final DownloadFileView downloadView;
    public final ConstraintLayout contentLayout;
    public final FrameLayout participant;
    public final View divider;
    public final ConstraintLayout rootLayout;

    @Bindable
    protected AttachmentActivityModel mActivity;
    @Bindable
    protected LiveData<ThemeColors> mViewState;

    protected AttachmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CornerOfflineCloudView offlineCloudView
        , DownloadFileView downloadView
        , ConstraintLayout contentLayout
        , FrameLayout participant
        , View divider
        , ConstraintLayout rootLayout
    ) {
        // The parent constructor takes the root view and the number of observed local fields
        // before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineCloudView = offlineCloudView;
        this.downloadView = downloadView;
        this.contentLayout = contentLayout;
        this.participant = participant;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }

    public abstract void setActivity(AttachmentActivityModel activity);

    public AttachmentActivityModel getActivity() {
        return mActivity;
    }

    public abstract void setViewState(LiveData<ThemeColors> viewState);

    public LiveData<ThemeColors> getViewState() {
        return mViewState;
    }
}
