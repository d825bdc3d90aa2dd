/*
 * Declares the typed face of the attachment_item_video binding. inflate hands the layout to the
 * data binding runtime, which builds the subclass that finds the views and passes them up to the
 * constructor here. The attachment, cell and theme fields are written only through the abstract
 * setters and read back by the getters, while the row's holder fills the views from them.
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

import app.resources2.R;

/**
 * Base of the attachment_item_video layout's binding (a video of an attachment cell): actions, iconContainer, videoView; its variables are attachment, cell, theme.
 */
public abstract class AttachmentVideoCellViewBinding extends ViewDataBinding {

    /**
     * Nested binding of the included edit and delete row. The subclass registers it as a contained
     * binding and passes invalidation, pending checks and rebinds through to it.
     */
    @NonNull
    public final AttachmentItemActionsBinding actions;

    @NonNull
    public final android.widget.FrameLayout iconContainer;

    @NonNull
    public final com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView videoView;

    @Bindable
    protected com.zennetec.sdk.rest.models.general.Attachment mAttachment;

    @Bindable
    protected com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell mCell;

    @Bindable
    protected theme.ThemeColors mTheme;

    /**
     * _localFieldCount is the number of observable values the subclass watches; the video subclass
     * passes 0, so only its setters and invalidateAll trigger rebinds.
     */
    protected AttachmentVideoCellViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AttachmentItemActionsBinding actions,
        android.widget.FrameLayout iconContainer,
        com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.iconContainer = iconContainer;
        this.videoView = videoView;
    }

    public abstract void setAttachment(@Nullable com.zennetec.sdk.rest.models.general.Attachment attachment);

    @Nullable
    public com.zennetec.sdk.rest.models.general.Attachment getAttachment() {
        return mAttachment;
    }

    public abstract void setCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell cell);

    @Nullable
    public com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell getCell() {
        return mCell;
    }

    public abstract void setTheme(@Nullable theme.ThemeColors theme);

    @Nullable
    public theme.ThemeColors getTheme() {
        return mTheme;
    }

    @NonNull
    public static AttachmentVideoCellViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the process-wide default component kept by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttachmentVideoCellViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates attachment_item_video and casts the binding the runtime creates
        // for it, so that layout must map to a subclass of this type or the cast fails.
        return ViewDataBinding.<AttachmentVideoCellViewBinding>inflateInternal(inflater, R.layout.attachment_item_video, root, attachToRoot, component);
    }
}
