/*
 * Abstract binding for the item_parameter_boolean layout. It holds final references to eleven
 * views of that layout and six bindable variables, and leaves every setter to a concrete subclass.
 * A caller gets an instance through one of the inflate methods, then supplies the variables
 * through the setters. Each getter only returns its protected field, so it reads null until a
 * subclass setter has stored a value there. The constructor fixes the views once and never
 * reassigns them, while the variables can change at any time.
 */
package app.databinding;

import app.resources2.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.injection.app.ParameterListener;
import theme.ThemeColors;

/**
 * Base for a toggle input: a checkbox row and a switch row (one shows, by render type), each with
 * its shimmer card, icons, label, description and divider. ParameterInputBinding2 supplies the
 * setters and the bindings.
 */
public abstract class ParameterInputBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout checkboxLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ParameterInputDescriptionView descriptionView;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final SwitchCompat switchView;

    /**
     * primaryCard and secondaryCard share one type, so only the constructor's argument order
     * decides which card is which.
     */
    @NonNull
    public final CardView primaryCard;

    @NonNull
    public final CardView secondaryCard;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final TextView labelView;

    @Bindable
    protected LiveData<ThemeColors> statusData;

    @Bindable
    protected LiveData<Boolean> loadingData;

    @Bindable
    protected Input input;

    /**
     * Boxed Boolean: null means no value was given and is distinct from false. Unboxing the
     * getter's result without a null check throws NullPointerException.
     */
    @Bindable
    protected Boolean mandatory;

    @Bindable
    protected ParameterListener actions;

    @Bindable
    protected ClientScriptAffectedInputViewHolder viewModel;

    /**
     * _localFieldCount tells the base class how many observable local fields to track. Java
     * requires the super call to run before any view field is assigned.
     */
    protected ParameterInputBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, ConstraintLayout checkboxLayout, View divider,
        ParameterInputDescriptionView descriptionView, AppCompatImageView leadingIcon,
        AppCompatImageView trailingIcon, SwitchCompat switchView, CardView primaryCard,
        CardView secondaryCard, ConstraintLayout inputLayout, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.checkboxLayout = checkboxLayout;
        this.divider = divider;
        this.descriptionView = descriptionView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.switchView = switchView;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
    }

    /**
     * Abstract so the concrete binding decides how a new LiveData is observed. The getter returns
     * the LiveData holder itself, not its current value, which may still be null.
     */
    public abstract void setStatusData(@Nullable LiveData<ThemeColors> statusData);

    @Nullable
    public LiveData<ThemeColors> getStatusData() {
        return statusData;
    }

    public abstract void setLoadingData(@Nullable LiveData<Boolean> loadingData);

    @Nullable
    public LiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return input;
    }

    public abstract void setMandatory(@Nullable Boolean mandatory);

    @Nullable
    public Boolean getMandatory() {
        return mandatory;
    }

    public abstract void setActions(@Nullable ParameterListener actions);

    @Nullable
    public ParameterListener getActions() {
        return actions;
    }

    public abstract void setViewModel(@Nullable ClientScriptAffectedInputViewHolder viewModel);

    @Nullable
    public ClientScriptAffectedInputViewHolder getViewModel() {
        return viewModel;
    }

    /**
     * Passes the default binding component from DataBindingUtil. attachToRoot follows
     * LayoutInflater rules: with a null root it has no effect and the view comes back unattached.
     */
    @NonNull
    public static ParameterInputBaseBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ParameterInputBaseBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates item_parameter_boolean and returns the binding that data binding
      // maps to that layout, cast to this type. component may be null.
      return ViewDataBinding.<ParameterInputBaseBinding2>inflateInternal(inflater, R.layout.item_parameter_boolean, root, attachToRoot, component);
    }
}
