/*
 * Declares the views and bindable values of the choice layout for a subclass to fill in. The
 * constructor takes the layout, label and value views already found. Each abstract setter is left
 * to the subclass, while each getter returns its stored field. Both inflate overloads end in
 * inflateInternal with the choice layout; the shorter one passes the default binding component.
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

import app.injection.app.ParameterListener;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of a ranking input shown inline (layout choice): the input's label and its
 * choices in their order (valueText, set by ChoiceViewHolder); a tap opens the input.
 */
public abstract class ChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout choiceLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueText;

  /**
   * Listener whose showInput is called with the input when the layout is tapped, as
   * ChoiceBindingImpl does in onItemClick.
   */
  @Bindable
  protected ParameterListener formListener;

  @Bindable
  protected Input input;

  /**
   * Held as LiveData rather than a plain value; the subclass observes it so colour changes reach
   * the views.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  protected ChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout choiceLayout, TextView labelView, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceLayout = choiceLayout;
    this.labelView = labelView;
    this.valueText = valueText;
  }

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

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static ChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ChoiceBinding, so if the choice layout yields another binding type,
    // the call throws ClassCastException.
    return ViewDataBinding.<ChoiceBinding>inflateInternal(inflater, R.layout.choice, root, attachToRoot, component);
  }
}
