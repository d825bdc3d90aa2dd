/*
 * Abstract binding for a picked reference item. The check box, container and label are stored in
 * the constructor. offline and themeColors have getters here, while their setters are abstract and
 * written in a subclass. inflate loads R.layout.reference_list_value_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of a picked item of a reference list (layout reference_list_value_item): its check
 * box and its display value (both set by SelectedReferenceListAdapter), tinted by themeColors and
 * dimmed while offline.
 */
public abstract class ReferenceListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  /**
   * A boxed Boolean that stays null until setOffline runs.
   */
  @Bindable
  protected Boolean offline;

  /**
   * Null until setThemeColors runs. getThemeColors returns it unchanged.
   */
  @Bindable
  protected ThemeColors themeColors;

  /**
   * The views arrive already mapped by the subclass, and this constructor only stores them.
   */
  protected ReferenceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ConstraintLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.container = container;
    this.label = label;
  }

  public abstract void setOffline(@Nullable Boolean offline);

  @Nullable
  public Boolean getOffline() {
    return offline;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static ReferenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ReferenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates reference_list_value_item. When attachToRoot is false, the view is not added to
    // root.
    return ViewDataBinding.<ReferenceListItemBinding>inflateInternal(inflater, R.layout.reference_list_value_item, root, attachToRoot, component);
  }
}
