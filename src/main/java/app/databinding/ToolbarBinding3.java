package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding of the parameter form's toolbar (ParameterTemplateBinding.toolbar): the themed
 * toolbar the fragment sets as its action bar, and its title.
 */
public abstract class ToolbarBinding3 extends ViewDataBinding {
  @NonNull
  public final ThemedToolbar themedToolbar;

  @NonNull
  public final TextView title;

  protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ThemedToolbar themedToolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themedToolbar = themedToolbar;
    this.title = title;
  }
}
