/*
 * Holds typed references to the selected point-of-interest card's views and one bindable input, a
 * LiveData of theme colours. inflate builds it from that card's layout through ViewDataBinding. A
 * concrete binding supplies setThemeColors and applies the colours, while getThemeColors reads
 * back the last LiveData stored.
 */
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
 * Base binding of the selected point of interest's card (layout
 * item_indoor_map_reservation_selected_poi): the card, its content, a divider, the background
 * frame and the container the mobile view goes in, coloured by themeColors.
 */
public abstract class CardGroupBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flCardBackground;

  @NonNull
  public final FrameLayout flMobileViewContainer;


  /**
   * Protected, so only a subclass assigns it; it is null until then.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  /**
   * The concrete binding passes the views it located, in this order; _localFieldCount is the
   * number of observable inputs it tracks.
   */
  protected CardGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout content, View divider, FrameLayout flCardBackground, FrameLayout flMobileViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.content = content;
    this.divider = divider;
    this.flCardBackground = flCardBackground;
    this.flMobileViewContainer = flMobileViewContainer;
  }

  /**
   * Takes the LiveData itself rather than a value, so the concrete binding can observe it and
   * recolour when it emits.
   */
  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static CardGroupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CardGroupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the selected point-of-interest layout and returns the binding the data-binding
    // runtime created for it.
    return ViewDataBinding.<CardGroupBaseBinding>inflateInternal(inflater, ResourceIdsPrimary.item_indoor_map_reservation_selected_poi, root, attachToRoot, component);
  }
}
