package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Base binding of the reference list screen's empty state (empty_search_result, ListScreenBinding's
 * emptyState): the message shown when a list has no rows, in the theme's colors.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {
  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  @Bindable
  protected String mText;

  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  public abstract void setText(@Nullable String text);
}
