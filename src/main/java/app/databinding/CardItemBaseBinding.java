package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Base binding of an indoor map reservation card in the carousel (layout
 * item_indoor_map_carousel_reservation): the card, its content, the background frame and the
 * container the point of interest's mobile view goes in, coloured by themeColors.
 */
public abstract class CardItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout flCardBackground;

  @NonNull
  public final FrameLayout mobileViewContainer;


  @Bindable
  protected LiveData<ThemeColors> themeColors;

  protected CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout content, FrameLayout flCardBackground, FrameLayout mobileViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.content = content;
    this.flCardBackground = flCardBackground;
    this.mobileViewContainer = mobileViewContainer;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static CardItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CardItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardItemBaseBinding>inflateInternal(inflater, ResourceIdsPrimary.item_indoor_map_carousel_reservation, root, attachToRoot, component);
  }
}
