/*
 * Abstract data binding for item_parameter_custom_map_modal_opener that keeps six view references
 * and four bindable variables. The constructor stores the views that a concrete subclass found in
 * the inflated layout. The subclass implements the four setters, which write the protected fields
 * that the getters return. The static inflate methods create the concrete binding through
 * ViewDataBinding.inflateInternal; the shorter one uses the default component from
 * DataBindingUtil.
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

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.injection.app.ParameterListener;
import app.resources2.OfflineModeController;
import theme.ThemeColors;

/**
 * Base for a form field that shows a picked value (a reference list): label, value, mandatory and
 * action icons and the underline, coloured by the theme. FormFieldBinding supplies the setters and
 * the bindings.
 */
public abstract class FormFieldBaseBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once, in the constructor, and is final, so code may cache the
     * reference.
     */
    @NonNull
    public final ConstraintLayout fieldLayout;

    @NonNull
    public final View underline;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatImageView mandatoryIcon;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    /**
     * Holds a LiveData, not a set of colours; whether the binding observes it for changes is up to
     * the subclass.
     */
    @Bindable
    protected LiveData<ThemeColors> item;

    @Bindable
    protected Input input;

    @Bindable
    protected OfflineModeController offlineModeController;

    @Bindable
    protected ParameterListener parameterListener;

    /**
     * _localFieldCount is the number of observable slots the subclass registers with the base
     * class. The views are stored as passed, with no check.
     */
    protected FormFieldBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout fieldLayout, View underline, AppCompatImageView actionIcon,
        AppCompatImageView mandatoryIcon, TextView labelView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fieldLayout = fieldLayout;
        this.underline = underline;
        this.actionIcon = actionIcon;
        this.mandatoryIcon = mandatoryIcon;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    public abstract void setItem(@Nullable LiveData<ThemeColors> item);

    /**
     * Returns whatever the last setItem call stored, or null before any call; the other three
     * getters behave the same way.
     */
    @Nullable
    public LiveData<ThemeColors> getItem() {
        return item;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return input;
    }

    public abstract void setOfflineModeController(@Nullable OfflineModeController offlineModeController);

    @Nullable
    public OfflineModeController getOfflineModeController() {
        return offlineModeController;
    }

    public abstract void setParameterListener(@Nullable ParameterListener parameterListener);

    @Nullable
    public ParameterListener getParameterListener() {
        return parameterListener;
    }

    @NonNull
    public static FormFieldBaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FormFieldBaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The type argument only casts the result; inflateInternal builds whichever binding class
      // the layout item_parameter_custom_map_modal_opener maps to.
      return ViewDataBinding.<FormFieldBaseBinding>inflateInternal(inflater, R.layout.item_parameter_custom_map_modal_opener, root, attachToRoot, component);
    }
}
