/*
 * Holds eight views of a choice input and four bindable variables. The variables are the status
 * colours as a LiveData, the Input model, the view holder carrying client-script state and the
 * parameter listener. Each variable has a getter over a protected field and an abstract setter, so
 * storing a value and refreshing the views is the subclass's job. Each getter returns null until
 * its setter runs, and no inflate method is declared here.
 */
package app.databinding;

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
 * Base for a choice input: label, picked value, mandatory and action icons, description, the
 * background and the card that shimmers while a client script runs. ParameterInputBinding3
 * supplies the setters and the bindings.
 */
public abstract class InputDescriptionBindingBase extends ViewDataBinding {

    @NonNull
    public final View backgroundView;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final ParameterInputDescriptionView descriptionView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView mandatoryIcon;

    @NonNull
    public final CardView inputCard;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout inputContainer;

    /**
     * Unlike the other three variables this is a LiveData, so its colours can change after the
     * binding runs; the base class itself never observes it.
     */
    @Bindable
    protected LiveData<ThemeColors> status;

    @Bindable
    protected Input input;

    @Bindable
    protected ClientScriptAffectedInputViewHolder viewModel;

    @Bindable
    protected ParameterListener actions;

    /**
     * Views arrive already found by the subclass and are kept as final fields. labelText and
     * valueText share a type, so swapping those arguments compiles but binds the label and value
     * to each other's views.
     */
    protected InputDescriptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        View backgroundView, AppCompatImageView actionIcon,
        ParameterInputDescriptionView descriptionView, TextView labelText, ImageView mandatoryIcon,
        CardView inputCard, TextView valueText, ConstraintLayout inputContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.actionIcon = actionIcon;
        this.descriptionView = descriptionView;
        this.labelText = labelText;
        this.mandatoryIcon = mandatoryIcon;
        this.inputCard = inputCard;
        this.valueText = valueText;
        this.inputContainer = inputContainer;
    }

    /**
     * Each abstract setter pairs with the getter below it; the base class only keeps the field
     * those getters read.
     */
    public abstract void setStatus(@Nullable LiveData<ThemeColors> status);

    @Nullable
    public LiveData<ThemeColors> getStatus() {
        return status;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return input;
    }

    public abstract void setViewModel(@Nullable ClientScriptAffectedInputViewHolder viewModel);

    @Nullable
    public ClientScriptAffectedInputViewHolder getViewModel() {
        return viewModel;
    }

    public abstract void setActions(@Nullable ParameterListener actions);

    @Nullable
    public ParameterListener getActions() {
        return actions;
    }
}
