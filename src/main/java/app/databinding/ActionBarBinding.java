package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding of an action bar included in the action buttons (ActionButtonBinding2.actionBar):
 * a back button and a title.
 */
public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleView;

  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleView = titleView;
  }
}
