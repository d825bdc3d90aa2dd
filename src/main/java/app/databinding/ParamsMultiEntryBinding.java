/*
 * Declares the views and included bindings of the multi-entry screen, and three bindable variables
 * whose setters a subclass provides. The constructor stores what it is given, and the getters
 * return the protected fields those setters fill.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.mobilesky.ui.params.ParamLayoutType;
import com.zennetec.mobilesky.ui.params.ParamsViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the binding of R.layout.params_multi_entry_layout (ParamsMultiEntryFragment): the entry rows, the scanner's container, the submit and review bars, the toolbar.
 */
public abstract class ParamsMultiEntryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The submit bar, review bar and toolbar are nested bindings, not views. Their views are reached
   * through each binding's own fields and root.
   */
  @NonNull
  public final SignatureFooterBinding submitBar;

  @NonNull
  public final ParamsReviewBarBinding reviewBar;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final ParamsToolbarBinding toolbarLayout;

  /**
   * A separate TextView from the toolbar binding, kept from slot 3 of the layout.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView scanIcon;

  /**
   * The back control is held as a plain View, so only View methods such as click listeners apply
   * to it.
   */
  @NonNull
  public final View backButton;

  /**
   * The three variables start as null and are written only by the subclass setters.
   */
  @Bindable
  protected ParamLayoutType mLayoutType;

  @Bindable
  protected ParamsViewModel mViewModel;

  @Bindable
  protected LiveData<ThemeColors> mThemeLiveData;

  /**
   * The nested bindings come in already built, and this constructor keeps the references without
   * checking them.
   */
  protected ParamsMultiEntryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SignatureFooterBinding submitBar, ParamsReviewBarBinding reviewBar, FrameLayout cameraContainer, ParamsToolbarBinding toolbarLayout, TextView titleView, ImageView scanIcon, View backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.submitBar = submitBar;
    this.reviewBar = reviewBar;
    this.cameraContainer = cameraContainer;
    this.toolbarLayout = toolbarLayout;
    this.titleView = titleView;
    this.scanIcon = scanIcon;
    this.backButton = backButton;
  }

  public abstract void setLayoutType(@Nullable ParamLayoutType layoutType);

  @Nullable
  public ParamLayoutType getLayoutType() {
    // Returns the value last stored by setLayoutType, or null before any call.
    return mLayoutType;
  }

  public abstract void setViewModel(@Nullable ParamsViewModel viewModel);

  @Nullable
  public ParamsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setThemeLiveData(@Nullable LiveData<ThemeColors> themeLiveData);

  @Nullable
  public LiveData<ThemeColors> getThemeLiveData() {
    return mThemeLiveData;
  }

}
