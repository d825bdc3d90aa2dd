/*
 * Declares the views of a user header layout and three bindable values. The views are a nested
 * header binding, a container, an actions row, avatar, status icon and badge images, a themed
 * toolbar and a label. The values are a user model, a details view model and LiveData of theme
 * colors. The constructor only stores the references after the base binding is set up, and the
 * three setters are abstract and left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.ui.views.NowImageView;

import adapters.AlpViewModel;
import theme.ThemeColors;

public abstract class UserHeaderBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout rather than a plain view, so that layout's own views
   * and variables are reached through it.
   */
  public final HeaderLayoutBinding header;

  public final ConstraintLayout container;

  public final LinearLayout actions;

  public final AppCompatImageView avatar;

  public final AppCompatImageView statusIcon;

  public final NowImageView badge;

  public final ThemedToolbar toolbar;

  public final TextView label;

  /**
   * Protected so a concrete subclass can read these values when binding. Callers outside the
   * package set them through the abstract setters.
   */
  @Bindable
  protected UserModel user;

  @Bindable
  protected AlpViewModel details;

  @Bindable
  protected LiveData<ThemeColors> data;

  protected UserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderLayoutBinding header, ConstraintLayout container, LinearLayout actions,
      AppCompatImageView avatar, AppCompatImageView statusIcon, NowImageView badge,
      ThemedToolbar toolbar, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.container = container;
    this.actions = actions;
    this.avatar = avatar;
    this.statusIcon = statusIcon;
    this.badge = badge;
    this.toolbar = toolbar;
    this.label = label;
  }

  public abstract void setUser(UserModel user);

  public abstract void setDetails(AlpViewModel details);

  public abstract void setData(LiveData<ThemeColors> data);
}
