/*
 * Gives typed access to an image attachment's views and its three bindable variables for a
 * subclass to drive. Besides the image view it holds two layouts, encryptedView and loadErrorView,
 * an icon frame and an included actions binding; the subclass passes all five up in the
 * constructor and implements the setters, while the getters return whatever was last stored. The
 * static inflate methods build attachment_item_image and return this binding type.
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
 * Base of the attachment_item_image layout's binding (an image of an attachment cell): actions, encryptedView, iconContainer, imageView, loadErrorView; its variables are attachment, cell, theme.
 */
public abstract class AttachmentImageCellViewBinding extends ViewDataBinding {

    /**
     * A binding of the included actions layout; its own views and root are reached through it.
     */
    @NonNull
    public final AttachmentItemActionsBinding actions;

    @NonNull
    public final android.widget.LinearLayout encryptedView;

    @NonNull
    public final android.widget.FrameLayout iconContainer;

    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView imageView;

    @NonNull
    public final android.widget.LinearLayout loadErrorView;

    @Bindable
    protected com.zennetec.sdk.rest.models.general.Attachment mAttachment;

    @Bindable
    protected com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell mCell;

    @Bindable
    protected theme.ThemeColors mTheme;

    /**
     * The subclass passes the located views in this order; none may be null.
     */
    protected AttachmentImageCellViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AttachmentItemActionsBinding actions,
        android.widget.LinearLayout encryptedView,
        android.widget.FrameLayout iconContainer,
        com.zennetec.sdk.ui.views.NowImageView imageView,
        android.widget.LinearLayout loadErrorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.encryptedView = encryptedView;
        this.iconContainer = iconContainer;
        this.imageView = imageView;
        this.loadErrorView = loadErrorView;
    }

    public abstract void setAttachment(@Nullable com.zennetec.sdk.rest.models.general.Attachment attachment);

    /**
     * Returns null until setAttachment has run.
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
    public static AttachmentImageCellViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default binding component, which is null unless the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttachmentImageCellViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates attachment_item_image and returns its binding; with attachToRoot false, root
        // still supplies layout parameters.
        return ViewDataBinding.<AttachmentImageCellViewBinding>inflateInternal(inflater, R.layout.attachment_item_image, root, attachToRoot, component);
    }
}
