/*
 * Declares the views and bindable variables of a text input row and the helpers that inflate
 * item_parameter_string. The subclass fills the six view fields through the protected constructor
 * and implements every setter. Each getter returns whatever its setter last stored, or null before
 * any call. Flags and the length limit are boxed Boolean and Integer values, so null is a separate
 * state from false or zero, and the implementation must handle it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.ui.views.IconView;

import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.injection.app.ParameterListener;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of a text input (layout item_parameter_string): its label, the text field with
 * the button that clears it, the GenAI mark with its icon, and the shimmer over the field while a
 * client script changes the input. ParameterInputViewHolder binds it.
 */
public abstract class ItemParameterStringBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvParamLabel;

  @NonNull
  public final EditText valueEditText;

  @NonNull
  public final View deleteAllView;

  @NonNull
  public final View genAiIcon;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final View shimmerView;

  @Bindable
  protected ParameterListener formListener;

  @Bindable
  protected Input input;

  /**
   * This and the offlineMode, inline, maxLength and loading variables are not routed by the
   * subclass's setVariable, so only their typed setters can set them.
   */
  @Bindable
  protected ClientScriptAffectedInputViewHolder shimmerHelper;

  @Bindable
  protected Boolean offlineMode;

  @Bindable
  protected Boolean inline;

  /**
   * The implementation enables the field only for Boolean.TRUE, so null counts as not editable.
   */
  @Bindable
  protected Boolean editable;

  /**
   * The implementation treats null as no limit; a value becomes a single length filter on the
   * field.
   */
  @Bindable
  protected Integer maxLength;

  @Bindable
  protected Boolean loading;

  /**
   * Held as a LiveData rather than a plain value, so the implementation can observe it and
   * recolour the views when a new theme value arrives.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  /**
   * The base only stores the views; the subclass decides which mapped slot goes into each
   * parameter.
   */
  protected ItemParameterStringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvParamLabel, EditText valueEditText, View deleteAllView, View genAiIcon,
      IconView iconView, View shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvParamLabel = tvParamLabel;
    this.valueEditText = valueEditText;
    this.deleteAllView = deleteAllView;
    this.genAiIcon = genAiIcon;
    this.iconView = iconView;
    this.shimmerView = shimmerView;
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

  public abstract void setShimmerHelper(@Nullable ClientScriptAffectedInputViewHolder shimmerHelper);

  @Nullable
  public ClientScriptAffectedInputViewHolder getShimmerHelper() {
    return shimmerHelper;
  }

  public abstract void setOfflineMode(@Nullable Boolean offlineMode);

  @Nullable
  public Boolean getOfflineMode() {
    return offlineMode;
  }

  public abstract void setInline(@Nullable Boolean inline);

  @Nullable
  public Boolean getInline() {
    return inline;
  }

  public abstract void setEditable(@Nullable Boolean editable);

  @Nullable
  public Boolean getEditable() {
    return editable;
  }

  public abstract void setMaxLength(@Nullable Integer maxLength);

  @Nullable
  public Integer getMaxLength() {
    return maxLength;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return loading;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static ItemParameterStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemParameterStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it, cast
    // to this type.
    return ViewDataBinding.<ItemParameterStringBinding>inflateInternal(inflater, R.layout.item_parameter_string, root, attachToRoot, component);
  }
}
