/*
 * Declares the binding of the swipe-from-edge screen. It holds the included toolbar row as a child
 * binding, the switch container, and two bindable LiveData fields, for the theme colours and the
 * flag, that only the subclass setters write. inflate builds it from the layout id held in
 * LayoutIdsPrimary, through ViewDataBinding.inflateInternal.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.ButtonRowBinding2;
import resources.LayoutIdsPrimary;
import theme.ThemeColors;

/**
 * The swipe-from-edge setting (swipe_from_edge_fragment): its toolbar and the container of the
 * switch.
 */
public abstract class SwipeFromEdgeBinding extends ViewDataBinding {
  @NonNull
  public final ButtonRowBinding2 toolbarLayout;

  @NonNull
  public final LinearLayout switchContainer;

  @Bindable
  protected LiveData<ThemeColors> themeColors;

  @Bindable
  protected LiveData<Boolean> flag;

  protected SwipeFromEdgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonRowBinding2 toolbarLayout, LinearLayout switchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    // Registers the toolbar as a child of this binding, so a rebind the toolbar requests is routed
    // through this one.
    setContainedBinding(this.toolbarLayout);
    this.switchContainer = switchContainer;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  public abstract void setFlag(@Nullable LiveData<Boolean> flag);

  @NonNull
  public static SwipeFromEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeFromEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwipeFromEdgeBinding>inflateInternal(inflater, LayoutIdsPrimary.swipe_from_edge_fragment, root, attachToRoot, component);
  }
}
