/*
 * Declares the views and bindable values of a card layout: a frame holding a card, a constraint
 * container, an image and two text views, plus a title, subtitle, enabled flag and theme colors.
 * The constructor only stores the view references after the base binding is set up. The four
 * setters are abstract and left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import theme.ThemeColors;

public abstract class CardItemBinding3 extends ViewDataBinding {
  public final FrameLayout frame;

  public final CardView card;

  public final ConstraintLayout container;

  public final NowImageView image;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Protected so a concrete subclass can read these values when it binds. Callers outside the
   * package change them only through the abstract setters.
   */
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected Boolean enabled;

  @Bindable
  protected ThemeColors item;

  protected CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, CardView card, ConstraintLayout container, NowImageView image, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.card = card;
    this.container = container;
    this.image = image;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(String title);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setItem(ThemeColors item);

  public abstract void setSubtitle(String subtitle);
}
