/*
 * Declares the views of the inline custom map input and two bindable variables, a view model and a
 * LiveData of theme colours, whose setters are left to a subclass. Every inflate overload funnels
 * into the four-argument form, which inflates item_parameter_custom_map through the data binding
 * runtime. The runtime returns the concrete subclass mapped to that layout, and that subclass
 * hands the already-found views to the constructor as final fields. The getters only read back the
 * protected fields, so they return null until a setter has run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mappedin.sdk.MPIMapView;

import app.resources2.R;
import oj.CustomMapViewModel;
import theme.ThemeColors;

/**
 * Base binding of the custom map input shown inline in the form (layout item_parameter_custom_map):
 * the map, the carousel of spaces, the floor switcher, the bottom sheet's list of picked spaces
 * with its two buttons, and the overlay image with its anchor. CustomMapBinder takes its views.
 */
public abstract class IndoorMapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MPIMapView mapView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View footerView;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns the last stored value, or
   * null before any set.
   */
  @Bindable
  protected CustomMapViewModel viewModel;

  /**
   * A LiveData rather than a plain value, so the colours it carries can change after binding; the
   * base class does not observe it itself.
   */
  @Bindable
  protected LiveData<ThemeColors> themeColors;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields. Each
   * view argument becomes a public final field, so the subclass must pass views already found in
   * the inflated layout, in this parameter order. Three RecyclerViews and two buttons share a
   * type, so swapped arguments still compile.
   */
  protected IndoorMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, MPIMapView mapView, RecyclerView listView, ImageView imageView,
      View anchorView, RecyclerView secondaryList, RecyclerView thirdList,
      AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView titleView,
      View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.mapView = mapView;
    this.listView = listView;
    this.imageView = imageView;
    this.anchorView = anchorView;
    this.secondaryList = secondaryList;
    this.thirdList = thirdList;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.footerView = footerView;
  }

  public abstract void setViewModel(@Nullable CustomMapViewModel viewModel);

  @Nullable
  public CustomMapViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @NonNull
  public static IndoorMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, no attaching and the default component; the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndoorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root at once. With a null root,
    // LayoutInflater does not apply the layout params from the XML root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IndoorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it with the given component. The result is
    // typed as IndoorMapBinding, so the layout's binding class must extend this one.
    return ViewDataBinding.<IndoorMapBinding>inflateInternal(inflater, R.layout.item_parameter_custom_map, root, attachToRoot, component);
  }
}
