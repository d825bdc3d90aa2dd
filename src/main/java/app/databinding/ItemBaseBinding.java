/*
 * Abstract data-binding base that gives subclasses the layout's container view and label text
 * view, both set once in the constructor, plus a bindable LiveData of ThemeColors field for their
 * generated setters to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import theme.ThemeColors;

public abstract class ItemBaseBinding extends ViewDataBinding {
    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View container
        , TextView label
    ) {
        // The local field count sets how many observer slots ViewDataBinding reserves for
        // onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }
    @NonNull
    public final View container;
    @NonNull
    public final TextView label;

    @Bindable
    protected LiveData<ThemeColors> item;
}
