package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Base binding of a custom map carousel card (layout carousel_item): the card, the container the
 * item's view goes in, its selection check box and the frame that takes clicks.
 */
public abstract class CarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final FrameLayout container;

  @Bindable
  protected ThemeColors themeColors;

  protected CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout cardContainer, AppCompatCheckBox checkBox,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cardContainer = cardContainer;
    this.checkBox = checkBox;
    this.container = container;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarouselItemBinding>inflateInternal(inflater, ResourceIdsPrimary.carousel_item, root, attachToRoot, component);
  }
}
