/*
 * Abstract base of the data binding for list_layout: it holds the view references found in that
 * layout, two included FooterButtonBinding objects among them, and the bindable variables that a
 * concrete subclass fills through the abstract setters. Getters only read the protected fields
 * back. The static inflate methods inflate the layout through ViewDataBinding and cast the result
 * to this type, using the default DataBindingComponent unless one is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeColors;
import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.injection.app.ParameterListener;
import app.resources2.ResourceIdsPrimary;
import report.choice.ChoiceCollector;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ListLayoutBinding extends ViewDataBinding {
  /**
   * Bindable variables stay null until a value is assigned, and the getters below return them
   * unchanged.
   */
  @Bindable
  protected ParameterListener mItemModel;

  @Bindable
  protected ChoiceCollector mItemSource;

  @Bindable
  protected Boolean mEnabled;

  @Bindable
  protected LiveData<ThemeColors> mStatusData;

  @Bindable
  protected Input mInput;

  @Bindable
  protected Boolean mExpanded;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ClientScriptAffectedInputViewHolder mListener;

  /**
   * Binding of an included layout rather than a plain view; its own views are reached through it.
   */
  @NonNull
  public final FooterButtonBinding toolbarBinding;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FooterButtonBinding footerBinding;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final View shimmerView;

  /**
   * Stores the view references in final fields; _localFieldCount goes to the superclass as the
   * number of observed fields that subclass code will register.
   */
  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FooterButtonBinding toolbarBinding, RecyclerView itemList, LinearLayout emptyContainer,
      LinearLayout bottomBar, RecyclerView secondList, ConstraintLayout rootLayout,
      FooterButtonBinding footerBinding, RecyclerView thirdList, View divider, TextView label,
      View shimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.itemList = itemList;
    this.emptyContainer = emptyContainer;
    this.bottomBar = bottomBar;
    this.secondList = secondList;
    this.rootLayout = rootLayout;
    this.footerBinding = footerBinding;
    this.thirdList = thirdList;
    this.divider = divider;
    this.label = label;
    this.shimmerView = shimmerView;
  }

  /**
   * Setters are abstract so the concrete subclass decides how each value is stored and bound.
   */
  public abstract void setItemModel(@Nullable ParameterListener itemModel);

  @Nullable
  public ParameterListener getItemModel() {
    return mItemModel;
  }

  public abstract void setItemSource(@Nullable ChoiceCollector itemSource);

  @Nullable
  public ChoiceCollector getItemSource() {
    return mItemSource;
  }

  /**
   * No setter for mEnabled is declared here, so any value comes from subclass code.
   */
  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setStatusData(@Nullable LiveData<ThemeColors> statusData);

  @Nullable
  public LiveData<ThemeColors> getStatusData() {
    return mStatusData;
  }

  public abstract void setInput(@Nullable Input input);

  @Nullable
  public Input getInput() {
    return mInput;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  /**
   * Boolean getters return the boxed value, so null is possible while unset.
   */
  @Nullable
  public Boolean isExpanded() {
    return mExpanded;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean isSelected() {
    return mSelected;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable ClientScriptAffectedInputViewHolder listener);

  @Nullable
  public ClientScriptAffectedInputViewHolder getListener() {
    return mListener;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app has set a
   * default component.
   */
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates list_layout into parent, attaching only when attachToParent is
    // true, and returns the binding built for it; the cast assumes that layout produces a
    // ListLayoutBinding.
    return ((ListLayoutBinding) ViewDataBinding.<ListLayoutBinding>inflateInternal(inflater, ResourceIdsPrimary.list_layout, parent, attachToParent, component));
  }
}
