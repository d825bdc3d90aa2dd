/*
 * An abstract data binding for a section header with two text views, header and title. It declares
 * four bindable inputs, whose setters a subclass implements: a ThemeColors item, a dimmed flag, an
 * AlpItemSectionModel and a title string. No getters or inflate helpers are defined here, so
 * callers reach the views through the public fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import theme.ThemeColors;

/**
 * Base binding of a section's header: its header text and title, for an item section model.
 */
public abstract class SectionHeaderBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ThemeColors item;

  /**
   * Boxed, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean dimmed;

  @Bindable
  protected AlpItemSectionModel section;

  @Bindable
  protected String title;

  protected SectionHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable ThemeColors item);

  public abstract void setDimmed(@Nullable Boolean dimmed);

  public abstract void setSection(@Nullable AlpItemSectionModel section);

  public abstract void setTitle(@Nullable String title);
}
