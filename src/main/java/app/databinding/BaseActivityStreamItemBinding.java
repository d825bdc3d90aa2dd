/*
 * Holds the activity stream layout's list, its five composer buttons and four bindable inputs: the
 * stream's view model, a LiveData of theme colours, the current user and a Boolean flag. The
 * static inflate methods build the layout and return a concrete subclass, which implements the
 * four abstract setters. The getters only return the fields as last set, and each is null until
 * its setter runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel;
import com.zennetec.sdk.rest.models.general.UserModel;

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Base for the activity stream screen (layout base_activity_stream_item): the stream's list and the
 * composer's buttons (work note, comment, gallery, capture, close), with the screen's view model,
 * theme, current user and whether external users see attachments.
 */
public abstract class BaseActivityStreamItemBinding extends ViewDataBinding {
  /**
   * Only the list view is held; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The composer buttons are plain ImageViews held as final references; nothing in this class
   * attaches click handling to them.
   */
  @NonNull
  public final ImageView workNoteButton;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView closeButton;

  @Bindable
  protected ActivityStreamViewModel viewModel;

  /**
   * A LiveData, so theme colours can change later without calling setThemeData again.
   */
  @Bindable
  protected LiveData<ThemeColors> themeData;

  @Bindable
  protected UserModel currentUser;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and code reading it must handle
   * null.
   */
  @Bindable
  protected Boolean showUserExtContent;

  protected BaseActivityStreamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView workNoteButton, ImageView commentButton,
      ImageView galleryButton, ImageView captureButton, ImageView closeButton) {
    // Passes the component, root and count of observed local fields up, then stores each view
    // reference once.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.workNoteButton = workNoteButton;
    this.commentButton = commentButton;
    this.galleryButton = galleryButton;
    this.captureButton = captureButton;
    this.closeButton = closeButton;
  }

  /**
   * Abstract: the implementing binding stores the value and applies it; null is accepted here as
   * for every setter.
   */
  public abstract void setViewModel(@Nullable ActivityStreamViewModel viewModel);

  @Nullable
  public ActivityStreamViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setThemeData(@Nullable LiveData<ThemeColors> themeData);

  @Nullable
  public LiveData<ThemeColors> getThemeData() {
    return themeData;
  }

  /**
   * Takes the user model as a plain value; the field is null until this is called.
   */
  public abstract void setCurrentUser(@Nullable UserModel currentUser);

  @Nullable
  public UserModel getCurrentUser() {
    return currentUser;
  }

  /**
   * Null is allowed, so getShowUserExtContent can return null even after a call.
   */
  public abstract void setShowUserExtContent(@Nullable Boolean showUserExtContent);

  @Nullable
  public Boolean getShowUserExtContent() {
    return showUserExtContent;
  }

  @NonNull
  public static BaseActivityStreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityStreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id; with attachToRoot false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<BaseActivityStreamItemBinding>inflateInternal(inflater, ResourceIdsPrimary.base_activity_stream_item, root, attachToRoot, component);
  }
}
