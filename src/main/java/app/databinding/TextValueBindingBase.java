/*
 * Declares valueView and two bindable values for a subclass to bind. Both setters are abstract and
 * there are no getters, so only subclasses read dataSource and label.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.document.model.DocumentSnapshot;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base binding of a one-text value view (TextValueBinding): the snapshot's text in valueView,
 * coloured from the theme colours LiveData.
 */
public abstract class TextValueBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView valueView;

  @Bindable
  protected LiveData<ThemeColors> dataSource;

  @Bindable
  protected DocumentSnapshot label;

  /**
   * valueView is set once from the subclass's view lookup and never changes.
   */
  protected TextValueBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueView = valueView;
  }

  public abstract void setDataSource(@Nullable LiveData<ThemeColors> dataSource);

  public abstract void setLabel(@Nullable DocumentSnapshot label);
}
