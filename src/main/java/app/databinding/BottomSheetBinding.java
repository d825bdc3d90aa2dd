/*
 * Holds the views of the bottom_sheet layout and one bindable variable, the CustomMapTemplateItem.
 * The views split into a peek area, with the title and four action buttons, and a content area,
 * with a frame container and a RecyclerView. The subclass fills these final fields in its
 * constructor from the mapped slots. The static inflate methods create that subclass through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem;

import app.resources2.R;

/**
 * Base binding of the custom map's bottom sheet (layout bottom_sheet, included by custom_map): its card, peek
 * (title and buttons) and content (the item's card container and the steps list); variable item.
 */
public abstract class BottomSheetBinding extends ViewDataBinding {
  /**
   * This is the layout's root view; the subclass passes slot 0 here.
   */
  @NonNull
  public final androidx.cardview.widget.CardView bottomSheetCardView;

  @NonNull
  public final android.widget.LinearLayout parentView;

  @NonNull
  public final android.widget.LinearLayout peekView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.Button startLocationButton;

  @NonNull
  public final android.widget.Button editLocationButton;

  @NonNull
  public final android.widget.Button viewStepsButton;

  @NonNull
  public final android.widget.Button startDirectionsButton;

  @NonNull
  public final android.widget.LinearLayout contentView;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Stored by setItem; getItem returns null until an item is set.
   */
  @Bindable
  protected CustomMapTemplateItem mItem;

  /**
   * Every view argument comes from the subclass's cast of a mapped slot, in the order the
   * parameters are declared here.
   */
  protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView bottomSheetCardView,
      android.widget.LinearLayout parentView,
      android.widget.LinearLayout peekView,
      android.widget.TextView titleView,
      android.widget.Button startLocationButton,
      android.widget.Button editLocationButton,
      android.widget.Button viewStepsButton,
      android.widget.Button startDirectionsButton,
      android.widget.LinearLayout contentView,
      android.widget.FrameLayout container,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetCardView = bottomSheetCardView;
    this.parentView = parentView;
    this.peekView = peekView;
    this.titleView = titleView;
    this.startLocationButton = startLocationButton;
    this.editLocationButton = editLocationButton;
    this.viewStepsButton = viewStepsButton;
    this.startDirectionsButton = startDirectionsButton;
    this.contentView = contentView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the item and request a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable CustomMapTemplateItem item);

  @Nullable
  public CustomMapTemplateItem getItem() {
    return mItem;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottom_sheet, attaching it to root only when attachToRoot
    // is true, and returns the binding made for it.
    return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, root, attachToRoot, component);
  }
}
