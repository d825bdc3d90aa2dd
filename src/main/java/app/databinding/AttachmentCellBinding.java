/*
 * Gives typed access to the attachment cell's views and its two bindable variables, with getters
 * that return whatever the subclass last stored and inflate methods that build the cell from
 * R.layout.cell_attachment. A subclass finds the views, passes them to the constructor and
 * implements the setters.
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
import theme.ThemeColors;

/**
 * Base of the cell_attachment layout's binding: header, progress, attachmentList, space, title;
 * its variables are themeModel and attachmentCell.
 */
public abstract class AttachmentCellBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;

    @NonNull
    public final com.zennetec.nowviews.ProgressView progress;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView attachmentList;

    @NonNull
    public final android.widget.Space space;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;

    @Bindable
    protected ThemeColors mThemeModel;

    @Bindable
    protected com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell mAttachmentCell;

    /**
     * All five views must be passed non-null, as their annotations say; _localFieldCount reserves
     * the subclass's observer slots.
     */
    protected AttachmentCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout header, com.zennetec.nowviews.ProgressView progress,
        androidx.recyclerview.widget.RecyclerView attachmentList, android.widget.Space space,
        com.zennetec.sdk.mam.ui.views.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.progress = progress;
        this.attachmentList = attachmentList;
        this.space = space;
        this.title = title;
    }

    public abstract void setThemeModel(@Nullable ThemeColors themeModel);

    /**
     * Null until setThemeModel has run.
     */
    @Nullable
    public ThemeColors getThemeModel() {
        return mThemeModel;
    }

    public abstract void setAttachmentCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell);

    @Nullable
    public com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell getAttachmentCell() {
        // Returns the last stored cell, or null before any was set.
        return mAttachmentCell;
    }

    @NonNull
    public static AttachmentCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, which stays null unless the app installs
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AttachmentCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates cell_attachment and returns its binding cast to this type; root
        // supplies layout parameters even when attachToRoot is false.
        return ViewDataBinding.<AttachmentCellBinding>inflateInternal(inflater, R.layout.cell_attachment, root, attachToRoot, component);
    }
}
