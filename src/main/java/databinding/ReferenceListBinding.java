/*
 * Declares the binding for a reference-list input: final references to its views and included
 * bindings, stored once by the constructor, plus one protected field per layout variable. Each
 * variable has an abstract setter, which a subclass implements to record the change and schedule a
 * rebind, and a plain getter that returns the last value stored. The static inflate methods are
 * the entry point: they inflate the layout through the data binding library and return the result
 * typed as this base class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.form.parameter.ClientScriptAffectedInputViewHolder;
import app.injection.app.ParameterListener;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import referencelist.ReferenceListActionHandler;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.item_parameter_inline_reference_list: a reference-list input
 * with its search view, the "select all" and "selected" labels, the summary of the selection,
 * the list of all items and the list of the selected ones, the loading shimmer and progress.
 */
public abstract class ReferenceListBinding extends ViewDataBinding {
  @NonNull
  public final ParamsSearchView searchView;

  /**
   * selectAllLayout and selectedLayout are two instances of the same label binding; which one is
   * which depends only on the order of the constructor's arguments.
   */
  @NonNull
  public final ReferenceListLabelBinding selectAllLayout;

  @NonNull
  public final ReferenceListLabelBinding selectedLayout;

  /**
   * An included binding rather than a view, so its views are reached through getRoot() or its own
   * fields.
   */
  @NonNull
  public final ReferenceListSummaryBinding selectionSummary;

  @NonNull
  public final RecyclerView allReferenceListRecycler;

  @NonNull
  public final RecyclerView selectedReferenceListRecycler;

  @NonNull
  public final View gradient;

  @NonNull
  public final View shimmerView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Written only by the subclass setters; a getter returns the last value set even while the
   * rebind that applies it to the views is still pending.
   */
  @Bindable
  protected Input mInput;

  @Bindable
  protected ParameterListener mParameterListener;

  @Bindable
  protected ReferenceListActionHandler mActionHandler;

  @Bindable
  protected ClientScriptAffectedInputViewHolder mShimmerAdapter;

  @Bindable
  protected LiveData<ThemeColors> mThemeColorsLiveData;

  /**
   * A boxed Boolean, so unlike the primitive flags below it can also be null, and getAvailable
   * returns that null as is.
   */
  @Bindable
  protected Boolean mAvailable;

  @Bindable
  protected boolean mMultiSelect;

  @Bindable
  protected boolean mSelectAllChecked;

  @Bindable
  protected boolean mSearchActive;

  @Bindable
  protected boolean mSearchEnabled;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mEmptyState;

  @Bindable
  protected boolean mError;

  @Bindable
  protected boolean mEnabledState;

  /**
   * Starts at 0, the int default, until setSelectedCount runs.
   */
  @Bindable
  protected int mSelectedCount;

  /**
   * The subclass passes the views already cast from its mapped bindings array; this base only
   * stores them, and _localFieldCount sizes the base class's table of observed fields.
   */
  protected ReferenceListBinding(Object _bindingComponent, View _root, int _localFieldCount, ParamsSearchView searchView, ReferenceListLabelBinding selectAllLayout, ReferenceListLabelBinding selectedLayout, ReferenceListSummaryBinding selectionSummary, RecyclerView allReferenceListRecycler, RecyclerView selectedReferenceListRecycler, View gradient, View shimmerView, ProgressBar progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.selectAllLayout = selectAllLayout;
    this.selectedLayout = selectedLayout;
    this.selectionSummary = selectionSummary;
    this.allReferenceListRecycler = allReferenceListRecycler;
    this.selectedReferenceListRecycler = selectedReferenceListRecycler;
    this.gradient = gradient;
    this.shimmerView = shimmerView;
    this.progressView = progressView;
  }

  /**
   * Abstract so the subclass can mark which dirty bit the change sets; the getter below only reads
   * the stored field.
   */
  public abstract void setInput(@Nullable Input input);

  @Nullable
  public Input getInput() {
    return mInput;
  }

  public abstract void setParameterListener(@Nullable ParameterListener parameterListener);

  @Nullable
  public ParameterListener getParameterListener() {
    return mParameterListener;
  }

  public abstract void setActionHandler(@Nullable ReferenceListActionHandler actionHandler);

  @Nullable
  public ReferenceListActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setShimmerAdapter(@Nullable ClientScriptAffectedInputViewHolder shimmerAdapter);

  @Nullable
  public ClientScriptAffectedInputViewHolder getShimmerAdapter() {
    return mShimmerAdapter;
  }

  public abstract void setThemeColorsLiveData(@Nullable LiveData<ThemeColors> themeColorsLiveData);

  @Nullable
  public LiveData<ThemeColors> getThemeColorsLiveData() {
    return mThemeColorsLiveData;
  }

  public abstract void setAvailable(@Nullable Boolean available);

  @Nullable
  public Boolean getAvailable() {
    return mAvailable;
  }

  public abstract void setMultiSelect(boolean multiSelect);

  public boolean getMultiSelect() {
    return mMultiSelect;
  }

  public abstract void setSelectAllChecked(boolean selectAllChecked);

  public boolean getSelectAllChecked() {
    return mSelectAllChecked;
  }

  public abstract void setSearchActive(boolean searchActive);

  public boolean getSearchActive() {
    return mSearchActive;
  }

  public abstract void setSearchEnabled(boolean searchEnabled);

  public boolean getSearchEnabled() {
    return mSearchEnabled;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setEmptyState(boolean emptyState);

  public boolean getEmptyState() {
    return mEmptyState;
  }

  public abstract void setError(boolean error);

  public boolean getError() {
    return mError;
  }

  public abstract void setEnabledState(boolean enabledState);

  public boolean getEnabledState() {
    return mEnabledState;
  }

  public abstract void setSelectedCount(int selectedCount);

  public int getSelectedCount() {
    return mSelectedCount;
  }

  /**
   * Uses the default binding component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static ReferenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferenceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id comes from LayoutIds.referenceInputAlone; inflateInternal inflates it into
    // root, attaching only when attachToRoot is true, and returns the binding created for that
    // layout.
    return ViewDataBinding.<ReferenceListBinding>inflateInternal(inflater, app.resources2.LayoutIds.referenceInputAlone, root, attachToRoot, component);
  }
}
