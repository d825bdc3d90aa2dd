package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base binding for the simple toolbar (toolbar_simple) that screens include: the toolbar and its
 * title. The including binding passes its theme colours on through setStatus.
 */
public abstract class ToolbarSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected LiveData<ThemeColors> status;

  protected ToolbarSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setStatus(@Nullable LiveData<ThemeColors> status);
}
