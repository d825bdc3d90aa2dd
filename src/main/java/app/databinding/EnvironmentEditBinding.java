/*
 * Declares the edit dialog's two views and its two bound values, the theme colours as a LiveData
 * and the environment model. Subclasses implement the setters, and the getters return the stored
 * values. inflate builds the binding from environment_edit with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import theme.ThemeColors;

/**
 * Base for the environment edit dialog's binding (R.layout.environment_edit): the instance's
 * authority and the input for the environment's name, themed by the theme colors.
 */
public abstract class EnvironmentEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorityText;
  @NonNull
  public final EditText editEnvironment;

  /**
   * Held as a LiveData rather than a plain value, so a subclass can observe it and recolour the
   * views when the theme value changes after binding.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeColors;
  @Bindable
  protected EnvironmentModel mEnvironmentModel;

  protected EnvironmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorityText, EditText editEnvironment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorityText = authorityText;
    this.editEnvironment = editEnvironment;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }

  public abstract void setEnvironmentModel(@Nullable EnvironmentModel environmentModel);

  @Nullable
  public EnvironmentModel getEnvironmentModel() {
    return mEnvironmentModel;
  }

  /**
   * Shorthand for inflating with no parent and attachToRoot false; the caller places the returned
   * root itself.
   */
  @NonNull
  public static EnvironmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EnvironmentEditBinding>inflateInternal(inflater,
        R.layout.environment_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
