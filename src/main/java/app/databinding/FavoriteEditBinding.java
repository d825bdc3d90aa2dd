/*
 * Declares the favorite edit layout's views and bindable variables, and the factory that inflates
 * the layout. A generated subclass supplies the setters and applies the variables to the views.
 * Callers inflate through the static methods, then set themeColors and defaultValue. The getters
 * return whatever was last set, or null before that.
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
import theme.ThemeColors;

/**
 * Base for the favorite edit dialog's binding (R.layout.favorite_edit): its title and the input
 * that the default value fills, themed by the theme colors.
 */
public abstract class FavoriteEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;
  @NonNull
  public final EditText etInput;

  /**
   * Held as LiveData so the concrete binding can observe it and repaint when the theme's value
   * changes, not only when a new LiveData is set.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeColors;
  @Bindable
  protected String mDefaultValue;

  protected FavoriteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, EditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.etInput = etInput;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }

  public abstract void setDefaultValue(@Nullable String defaultValue);

  @Nullable
  public String getDefaultValue() {
    return mDefaultValue;
  }

  @NonNull
  public static FavoriteEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The view tree comes back without a parent and not attached; the caller adds it where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any adapters it declares apply to this layout.
    return ViewDataBinding.<FavoriteEditBinding>inflateInternal(inflater, R.layout.favorite_edit,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
