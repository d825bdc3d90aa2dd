/*
 * Declares the toolbar layout's three views and four bindable values: a LiveData of theme colours,
 * a tint colour, a visibility flag and a background colour. A subclass turns these into view
 * updates. Abstract setters exist for three of the values; visibility has none here, so it can
 * only be set through the subclass or its setVariable.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;

import theme.ThemeColors;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final ThemedToolbar toolbar;

  public final ConstraintLayout root;

  @Bindable
  protected LiveData<ThemeColors> mData;

  @Bindable
  protected int mTintColor;

  @Bindable
  protected boolean mVisible;

  @Bindable
  protected int mBackgroundColor;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ThemedToolbar toolbar, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.toolbar = toolbar;
    this.root = root;
  }

  public abstract void setData(LiveData<ThemeColors> data);

  public abstract void setTintColor(int tintColor);

  public abstract void setBackgroundColor(int backgroundColor);
}
