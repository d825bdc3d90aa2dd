/*
 * Abstract binding for the item_parameter_number layout. It holds final references to thirteen
 * views, among them two EditText fields, each with its own container and background view. It also
 * holds five bindable variables whose setters a concrete subclass supplies. Callers inflate it,
 * then set the variables; the getters read back the protected fields, which are null until set.
 * firstModel and secondModel share one type but are stored and returned independently, so setting
 * one leaves the other untouched.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.injection.app.ParameterListener;
import theme.ThemeColors;

/**
 * Base for a number input: a box field and a line field (one shows, by render type), each over its
 * background view, with label, mandatory icon and description. ParameterInputBinding8 supplies the
 * setters and the bindings.
 */
public abstract class ParameterInputDataBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier sits at the far edge of whichever views it references. Views
     * constrained to it move when any of those views grows.
     */
    @NonNull
    public final Barrier parameterInputBarrier;

    @NonNull
    public final ConstraintLayout parameterInputContent;

    /**
     * The box and line variants each come as a background view, a container and an EditText. The
     * two sets are separate objects, so text or state set on boxInput does not reach lineInput.
     */
    @NonNull
    public final View boxBackgroundView;

    @NonNull
    public final View lineBackgroundView;

    @NonNull
    public final EditText boxInput;

    @NonNull
    public final ConstraintLayout boxInputContainer;

    @NonNull
    public final EditText lineInput;

    @NonNull
    public final ConstraintLayout lineInputContainer;

    @NonNull
    public final ParameterInputDescriptionView inputDescription;

    @NonNull
    public final AppCompatImageView mandatoryIcon;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View parameterInputSpaceStart;

    @NonNull
    public final View parameterInputSpaceEnd;

    /**
     * liveValue carries LiveData of ThemeColors. getLiveValue returns the LiveData holder, not the
     * colors it currently holds, which may be null.
     */
    @Bindable
    protected LiveData<ThemeColors> liveValue;

    @Bindable
    protected Input input;

    @Bindable
    protected ParameterListener presenter;

    /**
     * firstModel and secondModel are two separate variables of the same type, and each setter and
     * getter touches only its own field. A caller that wants both set must call both setters.
     */
    @Bindable
    protected ClientScriptAffectedInputViewHolder firstModel;

    @Bindable
    protected ClientScriptAffectedInputViewHolder secondModel;

    /**
     * The views arrive in a fixed order and are assigned after super, which Java requires to run
     * first. Several parameters share a type, so a swap compiles without error; for example,
     * passing boxInput where lineInput belongs.
     */
    protected ParameterInputDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier parameterInputBarrier, ConstraintLayout parameterInputContent, View boxBackgroundView,
        View lineBackgroundView, EditText boxInput, ConstraintLayout boxInputContainer,
        EditText lineInput, ConstraintLayout lineInputContainer,
        ParameterInputDescriptionView inputDescription, AppCompatImageView mandatoryIcon,
        TextView labelText, View parameterInputSpaceStart, View parameterInputSpaceEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parameterInputBarrier = parameterInputBarrier;
        this.parameterInputContent = parameterInputContent;
        this.boxBackgroundView = boxBackgroundView;
        this.lineBackgroundView = lineBackgroundView;
        this.boxInput = boxInput;
        this.boxInputContainer = boxInputContainer;
        this.lineInput = lineInput;
        this.lineInputContainer = lineInputContainer;
        this.inputDescription = inputDescription;
        this.mandatoryIcon = mandatoryIcon;
        this.labelText = labelText;
        this.parameterInputSpaceStart = parameterInputSpaceStart;
        this.parameterInputSpaceEnd = parameterInputSpaceEnd;
    }

    public abstract void setLiveValue(@Nullable LiveData<ThemeColors> liveValue);

    @Nullable
    public LiveData<ThemeColors> getLiveValue() {
        return liveValue;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return input;
    }

    public abstract void setPresenter(@Nullable ParameterListener presenter);

    @Nullable
    public ParameterListener getPresenter() {
        return presenter;
    }

    public abstract void setFirstModel(@Nullable ClientScriptAffectedInputViewHolder firstModel);

    @Nullable
    public ClientScriptAffectedInputViewHolder getFirstModel() {
        return firstModel;
    }

    public abstract void setSecondModel(@Nullable ClientScriptAffectedInputViewHolder secondModel);

    @Nullable
    public ClientScriptAffectedInputViewHolder getSecondModel() {
        return secondModel;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the returned view is not added
     * to root, and root only supplies layout parameters.
     */
    @NonNull
    public static ParameterInputDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ParameterInputDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates item_parameter_number and casts the binding that data binding maps to that layout
      // to this type.
      return ViewDataBinding.<ParameterInputDataBinding>inflateInternal(inflater, R.layout.item_parameter_number, root, attachToRoot, component);
    }
}
