/*
 * Keeps the views of a row with an icon container on one side and a label and value on the other.
 * It also declares two bindable inputs that a subclass fills in: an enabled flag and a LiveData of
 * theme colors. Views are stored after ViewDataBinding has been given the component, root and
 * observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

public abstract class IconRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @Bindable
  protected Boolean enabled;

  /**
   * A LiveData, so its current colors are read through getValue and can change after the setter
   * has run.
   */
  @Bindable
  protected LiveData<ThemeColors> dataSource;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout leftContainer, IconView iconView,
      LinearLayout rightContainer, TextView labelView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftContainer = leftContainer;
    this.iconView = iconView;
    this.rightContainer = rightContainer;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setDataSource(@Nullable LiveData<ThemeColors> dataSource);
}
