/*
 * Declares the view fields of a page header (layout, title, subtitle, icon) and of the list under
 * it, plus two bindable values, a ThemeColors model and a Page. A subclass implements the setters;
 * this base offers no getters or inflate methods.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page;
import com.zennetec.sdk.ui.views.IconView;

import theme.ThemeColors;

/**
 * Base binding of a page's header (icon, title, subtitle) above its list, coloured from a
 * ThemeColors model (PageHeaderBinding).
 */
public abstract class PageHeaderBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Theme colours for the header; the Page is kept in its own field.
   */
  @Bindable
  protected ThemeColors model;

  @Bindable
  protected Page page;

  /**
   * A subclass passes the views once, and they are never reassigned because the fields are final.
   */
  protected PageHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, TextView subtitleText, TextView titleText, IconView iconView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable ThemeColors model);

  public abstract void setPage(@Nullable Page page);
}
