/*
 * Declares the views of a labeled icon layout and one bindable value: two text views, an image and
 * a guideline, plus LiveData of theme colors. The constructor only stores the view references
 * after the base binding is set up. setData is abstract and left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import theme.ThemeColors;

public abstract class LabeledIconBinding extends ViewDataBinding {
  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  public final Guideline guide;

  @Bindable
  protected LiveData<ThemeColors> data;

  protected LabeledIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView icon, TextView subtitle, Guideline guide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.guide = guide;
  }

  public abstract void setData(LiveData<ThemeColors> data);
}
