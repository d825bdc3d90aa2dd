/*
 * Holds the bottom sheet's root LinearLayout and its RecyclerView of buttons, and inflates the
 * sheet through the data binding library. The three-argument inflate passes the default binding
 * component to the four-argument one. That one hands the layout id to inflateInternal and returns
 * the binding made for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a bottom sheet that lists buttons (the sort choices, the action buttons, a screen's menu items) (sort_dialog).
 */
public abstract class SortDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView buttonList;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The two views come
     * from the subclass's mapped slots in this order.
     */
    protected SortDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout rootLayout,
        androidx.recyclerview.widget.RecyclerView buttonList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.buttonList = buttonList;
    }

    @NonNull
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The layout id is read from ResourceIdsPrimary.actionButtonSheet, and inflateInternal
        // returns the binding registered for that layout, cast to this type.
        return ViewDataBinding.<SortDialogBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.actionButtonSheet, root, attachToRoot, component);
    }
}
