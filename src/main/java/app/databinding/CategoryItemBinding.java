package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.row_category_item. A category of the filter screen: its title, selected while the category is picked; a tap picks or drops it.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryTitle;

  @Bindable
  protected ThemeColors mThemeColors;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTitle = categoryTitle;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }
}
