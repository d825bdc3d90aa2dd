package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding for the toolbar with a title (toolbar_title) that the PDF and media preview screens
 * include: the toolbar and its title.
 */
public abstract class ToolbarTitleBinding extends ViewDataBinding {
  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final TextView title;

  protected ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
  }
}
