/*
 * Abstract base for a thumbnail's data binding that keeps references to the image, divider,
 * container and label views, together with a theme LiveData. Subclasses set the LiveData through
 * setItem, and callers read it back through getItem, which returns null until setItem has assigned
 * it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import theme.ThemeColors;

public abstract class ThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  @Bindable
  protected LiveData<ThemeColors> item;

  protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View divider, ConstraintLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.divider = divider;
    this.container = container;
    this.label = label;
  }

  public abstract void setItem(@Nullable LiveData<ThemeColors> item);

  @Nullable
  public LiveData<ThemeColors> getItem() {
    return item;
  }
}
