/*
 * Holds the suggestion row's container, start icon, text and arrow icon as public fields. Its
 * single bindable value is a LiveData of theme colors, set through the abstract setThemeColors
 * that the implementing class supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base binding of a global search suggestion row (layout row_global_search_suggestion): a start
 * icon, the suggestion's text and the arrow that puts the suggestion into the query.
 */
public abstract class SuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final TextView suggestionText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  /**
   * No getter is declared, so only subclasses and classes in this package can read this value.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  /**
   * Views are passed in the subclass's slot order; the base only stores them.
   */
  protected SuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView startIcon, TextView suggestionText,
      AppCompatImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.startIcon = startIcon;
    this.suggestionText = suggestionText;
    this.arrowIcon = arrowIcon;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);
}
