/*
 * Declares the accent, layout and text views of the colored label row and its one bindable value,
 * leaving setItem and the bindings to a subclass. Both inflate overloads return the subclass type
 * ColoredLabelBinding, going through inflateInternal with ResourceIdsPrimary.item_more_actions.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Base for the colored label layout (item_more_actions): an accent bar beside a label, coloured by
 * the theme. ColoredLabelBinding supplies setItem and the bindings.
 */
public abstract class ColoredLabelBindingBase extends ViewDataBinding {

    @NonNull
    public final View colorLabelAccent;

    @NonNull
    public final ConstraintLayout colorLabelLayout;

    @NonNull
    public final TextView colorLabelText;

    /**
     * The bound item is itself a ThemeColors, not a data model; getItem returns it as stored.
     */
    @Bindable
    protected ThemeColors mItem;

    protected ColoredLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        View colorLabelAccent, ConstraintLayout colorLabelLayout, TextView colorLabelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorLabelAccent = colorLabelAccent;
        this.colorLabelLayout = colorLabelLayout;
        this.colorLabelText = colorLabelText;
    }

    public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }

    /**
     * Declared to return ColoredLabelBinding, a subtype of this base, rather than the base itself.
     */
    @NonNull
    public static ColoredLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ColoredLabelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to ColoredLabelBinding, so the binding made for item_more_actions
        // must be that type or the call throws ClassCastException.
        return ViewDataBinding.<ColoredLabelBinding>inflateInternal(inflater, ResourceIdsPrimary.item_more_actions, root, attachToRoot, component);
    }
}
