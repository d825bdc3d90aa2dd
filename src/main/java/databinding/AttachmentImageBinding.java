/*
 * Declares the views and bindable values of an activity stream image attachment row for a
 * generated subclass, with inflate helpers that build it from the layout id
 * ResourceIdsPrimary.imageLayout.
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
 * Base for an image attachment of the activity stream: the participant header's container and the image that opens the preview (row_activity_stream_activity_attachment_image).
 */
public abstract class AttachmentImageBinding extends ViewDataBinding {

    /**
     * Slot 0, the layout's root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRoot;

    /**
     * Slot 1, found through R.id.participant in the subclass.
     */
    @NonNull
    public final android.widget.FrameLayout participant;

    /**
     * Slot 2, found by id; the subclass loads the activity's URL into it.
     */
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * The attachment whose URL the subclass loads into the image when it rebinds.
     */
    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel mActivity;

    /**
     * Stored by the subclass but neither observed nor bound to any view.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mViewState;

    protected AttachmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout contentRoot,
        android.widget.FrameLayout participant,
        android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRoot = contentRoot;
        this.participant = participant;
        this.imageView = imageView;
    }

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
    public static AttachmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttachmentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.<AttachmentImageBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.imageLayout, root, attachToRoot, component);
    }
}
