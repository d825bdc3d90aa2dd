/*
 * Declares the wayfinding screen's two plain views, its eight included sections and the bindable
 * themeColors LiveData. Each included section is held as its own binding object. The static
 * inflate goes through DataBindingUtil.inflate, which returns the concrete class mapped to
 * fragment_indoor_map_fentelin. That class binds each include and passes the results to the
 * constructor, where they become final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Abstract binding for fragment_indoor_map_fentelin, the wayfinding screen: the map's container and
 * progress, the bottom and top sheets, the map's buttons, floor selector, banner, error view and
 * toolbar. Its bindable variable is themeColors.
 */
public abstract class IndoorMapFentelinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This and the fields below hold bindings, not views; reach a child through them, for example
   * indoorMapBanner.bannerButton.
   */
  @NonNull
  public final ContentBinding bottomSheetCardView;

  @NonNull
  public final CardRowBinding topSheetView;

  @NonNull
  public final MoreActionsContainerBinding moreActionsContainer;

  @NonNull
  public final MapButtonsBinding containerMapButtons;

  @NonNull
  public final FloorSelectorBinding containerFloorIndicatorSelector;

  @NonNull
  public final ErrorContainerBinding errorContainer;

  @NonNull
  public final IndoorMapBannerBinding indoorMapBanner;

  @NonNull
  public final FentelinToolbarBinding toolbar;

  /**
   * Written by the subclass's setThemeColors; getThemeColors returns null until it is set.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  /**
   * Every include must already be bound before this super call receives it, since each one is
   * stored in a final field. A failed include bind therefore aborts construction of the whole
   * screen binding.
   */
  protected IndoorMapFentelinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mapContainer, ProgressBar progressBar, ContentBinding bottomSheetCardView,
      CardRowBinding topSheetView, MoreActionsContainerBinding moreActionsContainer,
      MapButtonsBinding containerMapButtons, FloorSelectorBinding containerFloorIndicatorSelector,
      ErrorContainerBinding errorContainer, IndoorMapBannerBinding indoorMapBanner,
      FentelinToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
    this.bottomSheetCardView = bottomSheetCardView;
    this.topSheetView = topSheetView;
    this.moreActionsContainer = moreActionsContainer;
    this.containerMapButtons = containerMapButtons;
    this.containerFloorIndicatorSelector = containerFloorIndicatorSelector;
    this.errorContainer = errorContainer;
    this.indoorMapBanner = indoorMapBanner;
    this.toolbar = toolbar;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }

  @NonNull
  public static IndoorMapFentelinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Because this goes through DataBindingUtil, the object returned is the concrete subclass.
    // With attachToRoot false, root only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_indoor_map_fentelin, root, attachToRoot);
  }
}
