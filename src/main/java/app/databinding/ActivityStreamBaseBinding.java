package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout;

/**
 * Base binding of an activity stream row whose root is the stream's layout (row_activity_stream_end).
 */
public abstract class ActivityStreamBaseBinding extends ViewDataBinding {
  @NonNull
  public final ActivityStreamLayout streamLayout;

  protected ActivityStreamBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityStreamLayout streamLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.streamLayout = streamLayout;
  }
}
