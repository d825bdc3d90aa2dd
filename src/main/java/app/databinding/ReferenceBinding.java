/*
 * Abstract binding for a reference input row. The constructor stores ten views. Five bindable
 * variables (result, expanded, input, presenter and callback) get getters here, while their
 * setters are abstract and left to a subclass. Both inflate methods load
 * R.layout.item_parameter_reference_list_modal_opener, and the three-argument one fills in
 * DataBindingUtil's default component.
 */
package app.databinding;

import app.resources2.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
 * Base for a reference input: label, picked value, mandatory, expand and leading icons,
 * description and the card that shimmers while a client script runs. ParameterInputItemBinding
 * supplies the setters and the bindings.
 */
public abstract class ReferenceBinding extends ViewDataBinding {

    @NonNull
    public final View container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ParameterInputDescriptionView descriptionView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView mandatoryIcon;

    @NonNull
    public final AppCompatImageView expandIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView rootView;

    @NonNull
    public final ConstraintLayout inputLayout;

    /**
     * Each bindable field stays null until the subclass's setter stores a value. The getters below
     * only read these fields and never compute anything.
     */
    @Bindable
    protected LiveData<ThemeColors> result;

    /**
     * A boxed Boolean, so null is a third state besides true and false.
     */
    @Bindable
    protected Boolean expanded;

    @Bindable
    protected Input input;

    @Bindable
    protected ClientScriptAffectedInputViewHolder presenter;

    @Bindable
    protected ParameterListener callback;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass registers.
     */
    protected ReferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View container, ImageView icon, ParameterInputDescriptionView descriptionView,
        TextView labelText, ImageView mandatoryIcon, AppCompatImageView expandIcon,
        ConstraintLayout rootLayout, CardView cardView, TextView rootView,
        ConstraintLayout inputLayout) {
        // The base class must be built before the view fields are assigned, and all ten of them
        // are final, so each is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.descriptionView = descriptionView;
        this.labelText = labelText;
        this.mandatoryIcon = mandatoryIcon;
        this.expandIcon = expandIcon;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.rootView = rootView;
        this.inputLayout = inputLayout;
    }

    /**
     * Abstract: the subclass stores the value and decides which views to refresh from it.
     */
    public abstract void setResult(@Nullable LiveData<ThemeColors> result);

    @Nullable
    public LiveData<ThemeColors> getResult() {
        return result;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    @Nullable
    public Boolean getExpanded() {
        return expanded;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return input;
    }

    /**
     * The presenter is a ClientScriptAffectedInputViewHolder, and getPresenter returns whatever
     * the subclass stored.
     */
    public abstract void setPresenter(@Nullable ClientScriptAffectedInputViewHolder presenter);

    @Nullable
    public ClientScriptAffectedInputViewHolder getPresenter() {
        return presenter;
    }

    public abstract void setCallback(@Nullable ParameterListener callback);

    @Nullable
    public ParameterListener getCallback() {
        return callback;
    }

    @NonNull
    public static ReferenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      // Same as the four-argument form, using DataBindingUtil's default component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ReferenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates the layout and returns the binding typed as ReferenceBinding. When attachToRoot
      // is false, root is not given the view.
      return ViewDataBinding.<ReferenceBinding>inflateInternal(inflater, R.layout.item_parameter_reference_list_modal_opener, root, attachToRoot, component);
    }
}
