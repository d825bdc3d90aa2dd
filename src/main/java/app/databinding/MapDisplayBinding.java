package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

import resources.LayoutIds;

/**
 * Base binding of the map template screen (BaseMapViewModel, layout map_display): the map and the
 * carousel of its items, and isOffline, which MapDisplayOfflineBinder sets.
 */
public abstract class MapDisplayBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected Boolean mIsOffline;

  protected MapDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.recyclerView = recyclerView;
  }

  public abstract void setIsOffline(@Nullable Boolean isOffline);

  @Nullable
  public Boolean getIsOffline() {
    return mIsOffline;
  }

  @NonNull
  public static MapDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MapDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapDisplayBinding>inflateInternal(inflater, LayoutIds.map_display, root, attachToRoot, component);
  }
}
