package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Base for the binding of R.layout.fragment_server_filter: the backend filter screen's toolbar, the
 * container of its filter list, the message shown instead of the list, and the apply button;
 * the screen's loading and empty states and its theme are variables.
 */
public abstract class BackendFilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FilterToolbarBinding toolbarLayout;

  @NonNull
  public final FrameLayout filterListContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button applyButton;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Boolean mEmpty;

  @Bindable
  protected LiveData<ThemeColors> mConfig;

  protected BackendFilterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterToolbarBinding toolbarLayout, FrameLayout filterListContainer,
      TextView messageText, Button applyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
    this.filterListContainer = filterListContainer;
    this.messageText = messageText;
    this.applyButton = applyButton;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setEmpty(@Nullable Boolean empty);

  @Nullable
  public Boolean getEmpty() {
    return mEmpty;
  }

  public abstract void setConfig(@Nullable LiveData<ThemeColors> config);

  @Nullable
  public LiveData<ThemeColors> getConfig() {
    return mConfig;
  }
}
