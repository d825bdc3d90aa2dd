/*
 * Holds final references to the custom map screen's views, each set once by the constructor from
 * views a subclass has already found, plus the three bound variables. A subclass implements the
 * three setters, storing into the protected fields that the getters return. Both inflate overloads
 * go through inflateInternal with the custom_map layout, so DataBinding builds the concrete
 * binding for that layout.
 */
package app.custommap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.BottomSheetBinding;
import theme.ThemeColors;

import app.resources2.R;

/**
 * Base binding of the custom map template screen (CustomMapTemplateFragment, layout custom_map): the map,
 * its buttons and texts, and the included bottom sheet; variables parentViewModel, viewModel, themeColors.
 */
public abstract class CustomMapBinding extends ViewDataBinding {
  /**
   * The SDK map view that draws the indoor map.
   */
  @NonNull
  public final com.mappedin.sdk.MPIMapView mapView;

  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.TextView nextStep;

  @NonNull
  public final android.widget.TextView navigationHint;

  @NonNull
  public final android.widget.ImageButton incrementFloorButton;

  @NonNull
  public final android.widget.ImageButton decrementFloorButton;

  @NonNull
  public final android.widget.ImageButton recenterButton;

  @NonNull
  public final android.widget.ImageButton currentLocation;

  @NonNull
  public final android.widget.ImageButton directionsButton;

  @NonNull
  public final android.widget.FrameLayout snackbarAnchor;

  @NonNull
  public final android.widget.ProgressBar loadingView;

  /**
   * The included layout's own binding, not a view; the subclass passes invalidation,
   * pending-binding checks and the lifecycle owner on to it.
   */
  @NonNull
  public final BottomSheetBinding bottomSheet;

  /**
   * Written by the subclass setter, so a value set through setVariable is also what
   * getParentViewModel returns.
   */
  @Bindable
  protected CustomMapViewModel3 mParentViewModel;

  @Bindable
  protected CustomMapViewModel2 mViewModel;

  @Bindable
  protected ThemeColors mThemeColors;

  /**
   * Arguments come in the order the subclass pulls them from its bindings array; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected CustomMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.mappedin.sdk.MPIMapView mapView,
      android.widget.ImageButton backButton,
      android.widget.TextView titleText,
      android.widget.TextView subtitleText,
      android.widget.TextView nextStep,
      android.widget.TextView navigationHint,
      android.widget.ImageButton incrementFloorButton,
      android.widget.ImageButton decrementFloorButton,
      android.widget.ImageButton recenterButton,
      android.widget.ImageButton currentLocation,
      android.widget.ImageButton directionsButton,
      android.widget.FrameLayout snackbarAnchor,
      android.widget.ProgressBar loadingView,
      BottomSheetBinding bottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nextStep = nextStep;
    this.navigationHint = navigationHint;
    this.incrementFloorButton = incrementFloorButton;
    this.decrementFloorButton = decrementFloorButton;
    this.recenterButton = recenterButton;
    this.currentLocation = currentLocation;
    this.directionsButton = directionsButton;
    this.snackbarAnchor = snackbarAnchor;
    this.loadingView = loadingView;
    this.bottomSheet = bottomSheet;
  }

  /**
   * The subclass stores the value, sets its dirty bit under the binding's lock and requests a
   * rebind.
   */
  public abstract void setParentViewModel(@Nullable CustomMapViewModel3 parentViewModel);

  /**
   * Null until a view model is set.
   */
  @Nullable
  public CustomMapViewModel3 getParentViewModel() {
    return mParentViewModel;
  }

  public abstract void setViewModel(@Nullable CustomMapViewModel2 viewModel);

  @Nullable
  public CustomMapViewModel2 getViewModel() {
    return mViewModel;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return mThemeColors;
  }

  /**
   * Uses whatever default DataBindingComponent DataBindingUtil holds, which may be null.
   */
  @NonNull
  public static CustomMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has LayoutInflater's meaning: when true, the inflated view is added to root.
    return ViewDataBinding.<CustomMapBinding>inflateInternal(inflater, R.layout.custom_map, root, attachToRoot, component);
  }
}
