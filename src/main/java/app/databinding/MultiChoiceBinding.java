/*
 * Declares the four views of the multi_choice layout and the four variables its bindings read,
 * with every setter left abstract for the implementing class. The getters return protected fields
 * that the subclass is left to fill. Theme colours arrive as LiveData rather than as a plain
 * value. Creation goes through inflate, which hands the layout and the component to
 * ViewDataBinding.inflateInternal.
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
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.injection.app.ParameterListener;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of a choice input shown inline (layout multi_choice): its label, the labels of the
 * picked choices (valueText, set by MultiChoiceViewHolder) and the shimmer shown while a client
 * script changes the input; a tap opens the input.
 */
public abstract class MultiChoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  /**
   * Typed as a plain View, so any view class the layout uses here passes the cast.
   */
  @NonNull
  public final View shimmerView;

  @NonNull
  public final ConstraintLayout valueLayout;

  @NonNull
  public final TextView valueText;

  /**
   * Null until setFormListener runs; getFormListener returns this field as it is.
   */
  @Bindable
  protected ParameterListener formListener;

  @Bindable
  protected Input input;

  @Bindable
  protected ClientScriptAffectedInputViewHolder shimmerController;

  /**
   * Holds the LiveData itself; the current colours come from its getValue, which is null until a
   * first value is set.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  /**
   * Views arrive in the order label, shimmer, value layout, value text; each is stored in its
   * public final field.
   */
  protected MultiChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, View shimmerView, ConstraintLayout valueLayout, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.shimmerView = shimmerView;
    this.valueLayout = valueLayout;
    this.valueText = valueText;
  }

  /**
   * The value reaches the views on the next binding pass, not during this call.
   */
  public abstract void setFormListener(@Nullable ParameterListener formListener);

  @Nullable
  public ParameterListener getFormListener() {
    return formListener;
  }

  public abstract void setInput(@Nullable Input input);

  @Nullable
  public Input getInput() {
    return input;
  }

  public abstract void setShimmerController(@Nullable ClientScriptAffectedInputViewHolder shimmerController);

  @Nullable
  public ClientScriptAffectedInputViewHolder getShimmerController() {
    return shimmerController;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static MultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. The component is passed on as
    // it is.
    return ViewDataBinding.<MultiChoiceBinding>inflateInternal(inflater, R.layout.multi_choice, root, attachToRoot, component);
  }
}
