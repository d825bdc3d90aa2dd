/*
 * Keeps a text cell's five views as public fields and inflates the cell_text layout through the
 * data binding library. The short inflate passes the default component to the deprecated one,
 * which hands the layout id to inflateInternal and returns the binding created for it.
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
 * Base of the cell_text layout's binding: actionIcon, cellContainer, cellContent, title, value; it has no variables.
 */
public abstract class TextCellBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView actionIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cellContainer;

    @NonNull
    public final android.widget.FrameLayout cellContent;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView value;


    /**
     * _localFieldCount is the number of observed fields. Views come in the subclass's order, and
     * title and value share a type, so swapping them would still compile.
     */
    protected TextCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView actionIcon, androidx.constraintlayout.widget.ConstraintLayout cellContainer,
        android.widget.FrameLayout cellContent, com.zennetec.sdk.mam.ui.views.TextView title,
        com.zennetec.sdk.mam.ui.views.TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.cellContainer = cellContainer;
        this.cellContent = cellContent;
        this.title = title;
        this.value = value;
    }


    @NonNull
    public static TextCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers without a binding component use this variant.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextCellBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate variants end here with the cell_text layout id; the result is the binding
        // registered for that layout, cast to this base type.
        return ViewDataBinding.<TextCellBinding>inflateInternal(inflater, R.layout.cell_text, root, attachToRoot, component);
    }
}
