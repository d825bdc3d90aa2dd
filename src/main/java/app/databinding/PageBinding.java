/*
 * Declares the parameter page's view fields and its two bindable values, a ThemeColors object and
 * the Page model. The constructor stores the views once. The setters are abstract and
 * PageBindingImpl fills them in, while the getters return the protected fields. inflate builds the
 * page layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page;
import com.zennetec.sdk.ui.views.IconView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of one page of the parameter form (layout item_parameter_page): the note bar
 * (icon, text and action, filled by PageViewHolder) above the list of the page's sections.
 */
public abstract class PageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout notesContainer;

  @NonNull
  public final IconView noteIcon;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView barAction;

  @NonNull
  public final RecyclerView sectionList;

  /**
   * A plain ThemeColors rather than a LiveData, so it changes only when setThemeColors is called
   * again.
   */
  @Bindable
  protected ThemeColors themeColors;

  @Bindable
  protected Page page;

  /**
   * The Impl passes 0 for _localFieldCount, since neither value is observed.
   */
  protected PageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout notesContainer, IconView noteIcon, TextView noteText, TextView barAction,
      RecyclerView sectionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notesContainer = notesContainer;
    this.noteIcon = noteIcon;
    this.noteText = noteText;
    this.barAction = barAction;
    this.sectionList = sectionList;
  }

  public abstract void setThemeColors(@Nullable ThemeColors themeColors);

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  public abstract void setPage(@Nullable Page page);

  @Nullable
  public Page getPage() {
    return page;
  }

  @NonNull
  public static PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<PageBinding>inflateInternal(inflater, R.layout.item_parameter_page, root, attachToRoot, component);
  }
}
