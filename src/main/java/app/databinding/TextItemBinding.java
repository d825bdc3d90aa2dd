/*
 * Abstract base for a text item layout that pairs an included simple toolbar binding with a label.
 * It declares bindable theme color and deep link view model inputs that concrete bindings set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.deeplink.DeepLinkViewModel2;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public abstract class TextItemBinding extends ViewDataBinding {

  @Bindable
  protected LiveData<ThemeColors> status;

  @Bindable
  protected DeepLinkViewModel2 item;

  protected TextItemBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ToolbarSimpleBinding header,
      TextView label
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.label = label;
  }

  /**
   * header is the toolbar include's own binding, not a view, so its root view is reached through
   * that binding.
   */
  public final ToolbarSimpleBinding header;
  public final TextView label;

  public abstract void setStatus(LiveData<ThemeColors>s);

  public abstract void setItem(DeepLinkViewModel2 s);
}
