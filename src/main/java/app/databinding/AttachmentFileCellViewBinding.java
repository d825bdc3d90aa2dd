/*
 * A subclass locates the views, passes them up and implements the three setters; the getters hand
 * back whatever was last stored, and the static inflate methods build attachment_item_file into
 * this binding type. The actions field is itself a binding, for an included layout, so its views
 * are reached through it.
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
 * Base of the attachment_item_file layout's binding (a file of an attachment cell): actions, fileView, iconContainer; its variables are attachment, cell, theme.
 */
public abstract class AttachmentFileCellViewBinding extends ViewDataBinding {

    /**
     * A nested binding for the included actions layout, not a view; actions.getRoot() gives its
     * view.
     */
    @NonNull
    public final AttachmentItemActionsBinding actions;

    @NonNull
    public final com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView fileView;

    @NonNull
    public final android.widget.FrameLayout iconContainer;

    @Bindable
    protected com.zennetec.sdk.rest.models.general.Attachment mAttachment;

    @Bindable
    protected com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell mCell;

    @Bindable
    protected theme.ThemeColors mTheme;

    /**
     * Takes the views, and the included binding, already found by the subclass.
     */
    protected AttachmentFileCellViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AttachmentItemActionsBinding actions,
        com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView fileView,
        android.widget.FrameLayout iconContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.fileView = fileView;
        this.iconContainer = iconContainer;
    }

    public abstract void setAttachment(@Nullable com.zennetec.sdk.rest.models.general.Attachment attachment);

    /**
     * Null until setAttachment has run; getCell and getTheme behave the same.
     */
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
    public static AttachmentFileCellViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttachmentFileCellViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates attachment_item_file and returns the binding created for it, attached to root
        // only if attachToRoot is true.
        return ViewDataBinding.<AttachmentFileCellViewBinding>inflateInternal(inflater, R.layout.attachment_item_file, root, attachToRoot, component);
    }
}
