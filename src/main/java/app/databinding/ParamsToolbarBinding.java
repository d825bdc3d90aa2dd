/*
 * Holds the toolbar layout's two views, the ThemedToolbar and the title TextView, as final fields
 * that a subclass fills once through the constructor. It declares no bindable variables to set.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base for the binding of R.layout.params_toolbar: the multi-entry screen's toolbar and title.
 */
public abstract class ParamsToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final TextView titleText;

  protected ParamsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ThemedToolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

}
