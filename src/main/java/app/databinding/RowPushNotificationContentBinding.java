package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.document.model.CachedNotification;

/**
 * Base binding for a notification row's content (row_push_notification_content): the card, the
 * divider above it, the push's message and when it was sent.
 */
public abstract class RowPushNotificationContentBinding extends ViewDataBinding {
  @NonNull
  public final View card;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView timestamp;

  @Bindable
  protected CachedNotification mNotification;

  protected RowPushNotificationContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View card, View divider, TextView message, TextView timestamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.divider = divider;
    this.message = message;
    this.timestamp = timestamp;
  }

  public abstract void setNotification(@Nullable CachedNotification notification);
}
