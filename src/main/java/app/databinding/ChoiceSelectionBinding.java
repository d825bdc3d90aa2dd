/*
 * Declares the views and bindable values of the choice selection screen for a subclass to bind.
 * The constructor receives the included toolbar and footer button bindings and the three
 * RecyclerViews already found, and stores them. Each abstract setter is left to the subclass, and
 * each getter returns the field it sets. Both inflate overloads go through inflateInternal with
 * fragment_parameter_choice_modal; the shorter one uses the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of a choice input's full-screen list (layout fragment_parameter_choice_modal,
 * ChoiceSelectionFragment): the toolbar, the "all" and "selected" buttons, and the lists of all,
 * selected and image choices.
 */
public abstract class ChoiceSelectionBinding extends ViewDataBinding {
  /**
   * These are bindings of included layouts, so their own views are reached through these fields.
   */
  @NonNull
  public final ToolbarParameterModalBinding toolbarLayout;

  @NonNull
  public final FooterButtonBinding allButton;

  @NonNull
  public final FooterButtonBinding selectedButton;

  /**
   * Only the list views are held here; this class sets no adapters or layout managers on them.
   */
  @NonNull
  public final RecyclerView allChoicesList;

  @NonNull
  public final RecyclerView selectedChoicesList;

  @NonNull
  public final RecyclerView imageChoicesList;

  @Bindable
  protected Input mInput;

  @Bindable
  protected Boolean mMultiSelect;

  @Bindable
  protected Boolean mShowAll;

  @Bindable
  protected Integer mSelectedCount;

  /**
   * The only value held as LiveData; the other four are plain values.
   */
  @Bindable
  protected LiveData<ThemeColors> mThemeColors;

  protected ChoiceSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarParameterModalBinding toolbarLayout, FooterButtonBinding allButton,
      FooterButtonBinding selectedButton, RecyclerView allChoicesList,
      RecyclerView selectedChoicesList, RecyclerView imageChoicesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.allButton = allButton;
    this.selectedButton = selectedButton;
    this.allChoicesList = allChoicesList;
    this.selectedChoicesList = selectedChoicesList;
    this.imageChoicesList = imageChoicesList;
  }

  public abstract void setInput(@Nullable Input input);

  @Nullable
  public Input getInput() {
    return mInput;
  }

  public abstract void setMultiSelect(@Nullable Boolean multiSelect);

  @Nullable
  public Boolean getMultiSelect() {
    return mMultiSelect;
  }

  public abstract void setShowAll(@Nullable Boolean showAll);

  @Nullable
  public Boolean getShowAll() {
    return mShowAll;
  }

  public abstract void setSelectedCount(@Nullable Integer selectedCount);

  @Nullable
  public Integer getSelectedCount() {
    return mSelectedCount;
  }

  public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return mThemeColors;
  }

  @NonNull
  public static ChoiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChoiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to ChoiceSelectionBinding, so the layout must yield that binding type or
    // the call throws ClassCastException.
    return ViewDataBinding.<ChoiceSelectionBinding>inflateInternal(inflater, R.layout.fragment_parameter_choice_modal, root, attachToRoot, component);
  }
}
