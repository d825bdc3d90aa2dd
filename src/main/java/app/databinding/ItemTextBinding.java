/*
 * Abstract holder for an item layout with one text view and two bindable variables: a section
 * header item and a LiveData of theme colors. A concrete subclass implements both setters. Both
 * static inflate methods go through the library's inflateInternal with this layout's resource id,
 * and the three-argument form uses the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.globalsearch.SectionHeaderItem;
import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ItemTextBinding extends ViewDataBinding {

    public final TextView titleText;

    /**
     * Protected and without a getter, so only subclasses can read these values.
     */
    @Bindable
    protected SectionHeaderItem viewModel;

    @Bindable
    protected LiveData<ThemeColors> result;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, and the mapped text view is only stored.
     */
    protected ItemTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setViewModel(SectionHeaderItem ViewModel);

    public abstract void setResult(LiveData<ThemeColors> Result);

    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ItemTextBinding>inflateInternal(inflater, ResourceIdsPrimary.itemText, root, attachToRoot, bindingComponent);
    }
}
