/*
 * Declares the typed binding of the parameter_barcode_item row. The label and the input field are
 * set once by the subclass. The barcode item and theme colors are written through the abstract
 * setters and read back here. Four inflate overloads exist: two take a parent and an attach flag,
 * and two inflate without a parent. In each pair, the plain overload forwards the default
 * component to the deprecated one.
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

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import barcode.input.BarcodeItem;
import theme.ThemeColors;

/**
 * Base for a barcode input row (parameter_barcode_item): its label and the field a scanned or typed
 * barcode goes in, bound to a BarcodeItem and themed by the theme colors. The single-scan screens
 * include it; the multi-scan lists inflate one per input.
 */
public abstract class BarcodeItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;

    @NonNull
    public final EditText inputField;

    @Bindable
    protected BarcodeItem barcodeItem;

    @Bindable
    protected ThemeColors themeColors;

    /**
     * _localFieldCount is how many observable values the subclass watches; the two views are
     * stored as given.
     */
    protected BarcodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelText, EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.inputField = inputField;
    }

    public abstract void setBarcodeItem(@Nullable BarcodeItem barcodeItem);

    @Nullable
    public BarcodeItem getBarcodeItem() {
        return barcodeItem;
    }

    public abstract void setThemeColors(@Nullable ThemeColors themeColors);

    @Nullable
    public ThemeColors getThemeColors() {
        return themeColors;
    }

    @NonNull
    public static BarcodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards to the four-argument overload with the process-wide default component kept by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarcodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal casts to BarcodeItemBinding, so this resource id must name a layout
        // whose generated binding extends this class.
        return ViewDataBinding.<BarcodeItemBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.parameter_barcode_item, root, attachToRoot, component);
    }

    @NonNull
    public static BarcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the row without a parent, for callers that add it to a container themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarcodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the row unattached, and the root's layout_
        // attributes give it no LayoutParams until a parent adds it.
        return ViewDataBinding.<BarcodeItemBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.parameter_barcode_item, null, false, component);
    }
}
