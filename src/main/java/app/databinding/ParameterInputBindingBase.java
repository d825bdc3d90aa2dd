/*
 * Abstract binding for the item_parameter_date layout. It keeps final references to eight views of
 * that layout and four bindable variables, and leaves every setter to a concrete subclass. Callers
 * obtain it from an inflate method and then set the variables. Each getter returns the matching
 * m-prefixed field, which stays null until a subclass setter assigns it.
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
 * Base for a form input that opens a picker (a date): its click target, label, value, icons,
 * description and the card that shimmers while a client script runs. ParameterInputBinding4
 * supplies the setters and the bindings.
 */
public abstract class ParameterInputBindingBase extends ViewDataBinding {

    /**
     * The eight view references are set once by the constructor from the inflated layout and never
     * change, so they can be used before any variable is set.
     */
    @NonNull
    public final ConstraintLayout barViewClickTarget;

    @NonNull
    public final View barViewForeground;

    @NonNull
    public final AppCompatImageView barViewIcon;

    @NonNull
    public final ParameterInputDescriptionView description;

    @NonNull
    public final AppCompatImageView imageFavorite;

    @NonNull
    public final TextView source;

    @NonNull
    public final CardView parameterCard;

    @NonNull
    public final TextView sourceLabel;

    /**
     * Fields carry an m prefix while their accessors drop it, so mViewModel is read through
     * getViewModel and written through setViewModel. The other three follow the same pattern.
     */
    @Bindable
    protected ClientScriptAffectedInputViewHolder mViewModel;

    @Bindable
    protected ParameterListener mHandler;

    /**
     * Holds the LiveData itself. getItemLiveData returns that holder, whose value may be null
     * until something is posted to it.
     */
    @Bindable
    protected LiveData<ThemeColors> mItemLiveData;

    @Bindable
    protected Input mInput;

    /**
     * super must run first. It records the binding component, the root view and the number of
     * observable local fields to track.
     */
    protected ParameterInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout barViewClickTarget, View barViewForeground, AppCompatImageView barViewIcon,
        ParameterInputDescriptionView description, AppCompatImageView imageFavorite, TextView source,
        CardView parameterCard, TextView sourceLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barViewClickTarget = barViewClickTarget;
        this.barViewForeground = barViewForeground;
        this.barViewIcon = barViewIcon;
        this.description = description;
        this.imageFavorite = imageFavorite;
        this.source = source;
        this.parameterCard = parameterCard;
        this.sourceLabel = sourceLabel;
    }

    /**
     * Each abstract setter is left to the concrete binding. The getters below only read back the
     * field.
     */
    public abstract void setViewModel(@Nullable ClientScriptAffectedInputViewHolder viewModel);

    @Nullable
    public ClientScriptAffectedInputViewHolder getViewModel() {
        return mViewModel;
    }

    public abstract void setHandler(@Nullable ParameterListener handler);

    @Nullable
    public ParameterListener getHandler() {
        return mHandler;
    }

    public abstract void setItemLiveData(@Nullable LiveData<ThemeColors> itemLiveData);

    @Nullable
    public LiveData<ThemeColors> getItemLiveData() {
        return mItemLiveData;
    }

    public abstract void setInput(@Nullable Input input);

    @Nullable
    public Input getInput() {
        return mInput;
    }

    /**
     * Short form that supplies DataBindingUtil's default binding component, which is null unless
     * one was registered with setDefaultComponent.
     */
    @NonNull
    public static ParameterInputBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ParameterInputBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Inflates item_parameter_date through ViewDataBinding and casts the result to this type.
      // root may be null, in which case the view is returned unattached.
      return ViewDataBinding.<ParameterInputBindingBase>inflateInternal(inflater, R.layout.item_parameter_date, root, attachToRoot, component);
    }
}
