/*
 * Gives the cell_image layout a typed binding with its image and title views as public fields. Its
 * static inflate helpers go through the data binding library, so the object returned is the
 * generated implementation for that layout.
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
 * Base of the cell_image layout's binding: image, title; its variables are .
 */
public abstract class ImageCellBinding extends ViewDataBinding {

    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView image;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;


    protected ImageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.zennetec.sdk.ui.views.NowImageView image, com.zennetec.sdk.mam.ui.views.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }


    @NonNull
    public static ImageCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<ImageCellBinding>inflateInternal(inflater, R.layout.cell_image, root, attachToRoot, component);
    }
}
