/*
 * Declares the views of an image media cell and two plain, non-LiveData variables, the cell model
 * and the theme colors. A generated subclass implements their setters. Instances come from the
 * static inflate methods, which inflate the cell layout. Callers then set cell and theme, and the
 * getters return the values last set, or null before that.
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
 * Base of the cell_media_image layout's binding (an image media cell): contentView, imageView, placeholderIcon, placeholderView; its variables are cell, theme.
 */
public abstract class FileMediaBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout contentView;

    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView imageView;

    @NonNull
    public final android.widget.ImageView placeholderIcon;

    @NonNull
    public final android.widget.FrameLayout placeholderView;

    @Bindable
    protected com.zennetec.sdk.rest.models.sgv.cells.MediaCell mCell;

    @Bindable
    protected theme.ThemeColors mTheme;

    /**
     * The subclass finds the four views and passes them in; the local field count tells the base
     * class how many observed slots to track.
     */
    protected FileMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout contentView,
        com.zennetec.sdk.ui.views.NowImageView imageView,
        android.widget.ImageView placeholderIcon,
        android.widget.FrameLayout placeholderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.imageView = imageView;
        this.placeholderIcon = placeholderIcon;
        this.placeholderView = placeholderView;
    }

    public abstract void setCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.MediaCell cell);

    @Nullable
    public com.zennetec.sdk.rest.models.sgv.cells.MediaCell getCell() {
        return mCell;
    }

    public abstract void setTheme(@Nullable theme.ThemeColors theme);

    @Nullable
    public theme.ThemeColors getTheme() {
        return mTheme;
    }

    @NonNull
    public static FileMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so adapters registered there apply to this
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FileMediaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component goes straight to inflateInternal, and this signature accepts a null
        // component.
        return ViewDataBinding.<FileMediaBinding>inflateInternal(inflater, R.layout.cell_media_image, root, attachToRoot, component);
    }
}
