/*
 * Binds a radio option row made of a divider, a container, the radio button and its label. It also
 * holds one bindable LiveData of theme colours, set through an abstract setter. The static inflate
 * methods inflate the option layout and return the binding created for it. They use the default
 * binding component unless the caller passes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public abstract class RadioOptionBinding2 extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final TextView label;

    @Bindable
    protected LiveData<ThemeColors> liveData;

    protected RadioOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, ConstraintLayout container, AppCompatRadioButton radioButton,
            TextView label) {
        // The base class must be set up first; the field count sizes its table of observable-field
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.radioButton = radioButton;
        this.label = label;
    }

    public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);

    @NonNull
    public static RadioOptionBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so ordinary callers need only the inflater, parent and
        // attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioOptionBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the radio option layout and returns its binding; attachToRoot true
        // adds the row to root under LayoutInflater rules.
        return ViewDataBinding.<RadioOptionBinding2>inflateInternal(inflater, ResourceIdsPrimary.layoutRadioOption, root, attachToRoot, component);
    }
}
