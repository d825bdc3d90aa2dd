/*
 * Abstract binding for one notification row: the swipe frame, the mark read and delete buttons,
 * and the included content binding, all set once in the constructor. The notification and theme
 * values are stored by the subclass setters and returned by the getters here, null until they are
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.document.model.CachedNotification;
import com.daimajia.swipe.SwipeLayout;
import theme.ThemeColors;

/**
 * Base binding for a row of the push notification list (notification_item, NotificationViewHolder):
 * the swipe frame, the mark read and delete buttons under it and the notification's content.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final View markReadButton;

  @NonNull
  public final View deleteButton;

  /**
   * The binding of the included content layout; the row's data is displayed through it rather than
   * through views of this layout.
   */
  @NonNull
  public final RowPushNotificationContentBinding content;

  @Bindable
  protected CachedNotification mNotification;

  /**
   * Holds whatever the last setThemeColors call stored, or null before any call.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeLayout swipeLayout, View markReadButton, View deleteButton,
      RowPushNotificationContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.markReadButton = markReadButton;
    this.deleteButton = deleteButton;
    this.content = content;
  }

  public abstract void setNotification(@Nullable CachedNotification notification);

  @Nullable
  public CachedNotification getNotification() {
    return mNotification;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }
}
