/*
 * Declares the handles and variables of a form input row that shows its value as text (layout
 * item_parameter_barcode_modal_opener). Its three variables are a listener, the Input and the
 * theme LiveData, each with an abstract setter and a getter that returns the protected field.
 * inflate creates the concrete binding through the data binding library and returns it typed as
 * this base.
 */
package app.databinding;

import app.resources2.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.injection.app.ParameterListener;
import theme.ThemeColors;

/**
 * Base for a form input that shows its value as text: label, value, mandatory and action icons,
 * description and divider, coloured by the theme. ParameterInputBinding7 supplies the setters and
 * the bindings.
 */
public abstract class ParameterInputBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final ParameterInputDescriptionView descriptionView;

    @NonNull
    public final AppCompatImageView mandatoryIcon;

    /**
     * Both text views use the imported custom TextView, not android.widget.TextView.
     */
    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    /**
     * Unlike the sibling bases, these fields have no m prefix, and getListener, getInput and
     * getData return them as stored.
     */
    @Bindable
    protected ParameterListener listener;

    @Bindable
    protected Input input;

    /**
     * The theme colours arrive as LiveData, which the binding follows only after
     * setLifecycleOwner.
     */
    @Bindable
    protected LiveData<ThemeColors> data;

    /**
     * The views must be passed in this order. They are stored without null checks.
     */
    protected ParameterInputBase(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, AppCompatImageView actionIcon, View divider,
        ParameterInputDescriptionView descriptionView, AppCompatImageView mandatoryIcon,
        TextView labelView, TextView valueView) {
        // _localFieldCount is the number of observable fields the subclass registers with the base
        // class.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionIcon = actionIcon;
        this.divider = divider;
        this.descriptionView = descriptionView;
        this.mandatoryIcon = mandatoryIcon;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public abstract void setListener(@Nullable ParameterListener listener);

    @Nullable
    public ParameterListener getListener() {
        return listener;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return input;
    }

    public abstract void setData(@Nullable LiveData<ThemeColors> data);

    @Nullable
    public LiveData<ThemeColors> getData() {
        return data;
    }

    @NonNull
    public static ParameterInputBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component from DataBindingUtil, which is null unless one was set.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ParameterInputBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast holds because the binding created for this layout extends this class.
      return ViewDataBinding.<ParameterInputBase>inflateInternal(inflater, R.layout.item_parameter_barcode_modal_opener, root, attachToRoot, component);
    }
}
