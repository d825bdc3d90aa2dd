/*
 * Holds final references to an outbox row's views and included footer bindings, each set once by
 * the constructor. It also keeps the theme LiveData and the outbox item in protected fields. The
 * setters for both are abstract, so a subclass decides how each value is stored and which views it
 * updates.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.offline.OutboxItem;

import theme.ThemeColors;

/**
 * Base binding of an outbox row (row_outbox_action): the item's date and label, its sync error
 * (icon and message) and the two footer buttons in their container. FooterCardBinding binds it.
 */
public abstract class AbstractFooterCardBinding extends ViewDataBinding {
  /**
   * Binding of an included footer button layout rather than a view; footerSecondary is the second
   * one.
   */
  @NonNull
  public final FooterButtonBinding footerPrimary;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView label;

  @NonNull
  public final FooterButtonBinding footerSecondary;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final TextView errorMessage;

  @Bindable
  protected LiveData<ThemeColors> mThemeData;

  @Bindable
  protected OutboxItem mOutboxItem;

  /**
   * The two FooterButtonBinding arguments are bindings of included layouts, found by the subclass
   * together with the plain views.
   */
  protected AbstractFooterCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterButtonBinding footerPrimary, LinearLayout footerContainer, ConstraintLayout container,
      TextView date, TextView label, FooterButtonBinding footerSecondary,
      AppCompatImageView errorIcon, TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerPrimary = footerPrimary;
    this.footerContainer = footerContainer;
    this.container = container;
    this.date = date;
    this.label = label;
    this.footerSecondary = footerSecondary;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
  }

  /**
   * Declared only; storing the LiveData and reacting to its changes is left to the subclass.
   */
  public abstract void setThemeData(@Nullable LiveData<ThemeColors> themeData);

  public abstract void setOutboxItem(@Nullable OutboxItem outboxItem);
}
