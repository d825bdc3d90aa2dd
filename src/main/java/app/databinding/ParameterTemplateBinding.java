/*
 * Declares the typed view references and bindable variables for the parameter template layout,
 * which a concrete subclass of this abstract binding fills in. Inflation goes through the static
 * inflate methods, which hand the layout id to ViewDataBinding.inflateInternal; the binding's
 * constructor receives each view or included binding and stores it in the final fields. The
 * protected m-prefixed fields hold the values passed to the abstract setters, which subclasses
 * implement.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.app.ParameterViewModel;
import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;

public abstract class ParameterTemplateBinding extends ViewDataBinding {
  @NonNull
  public final BannerMessageView banner;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Included layouts are exposed as their own binding objects rather than views, so their
   * variables can be set directly.
   */
  @NonNull
  public final DividerBinding topDivider;

  @NonNull
  public final DividerBinding bottomDivider;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DividerBinding middleDivider;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FooterButtonBinding footer;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ToolbarBinding3 toolbar;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout parameterScreenSgvHeaderContainer;

  @Bindable
  protected ParameterViewModel mViewModel;

  @Bindable
  protected LiveData<ThemeColors> mStatus;

  @Bindable
  protected ParameterTemplateModel mParameterTemplate;

  /**
   * A boxed Boolean, so null is a possible value distinct from false; the same holds for
   * mIsLoading.
   */
  @Bindable
  protected Boolean mOffline;

  @Bindable
  protected Boolean mIsLoading;

  protected ParameterTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView banner, RelativeLayout contentLayout, LinearLayout buttonRow,
      TextView titleText, ConstraintLayout mainLayout, DividerBinding topDivider,
      DividerBinding bottomDivider, FrameLayout contentFrame, DividerBinding middleDivider,
      ProgressView progress, RecyclerView list, FooterButtonBinding footer, LinearLayout emptyLayout,
      ToolbarBinding3 toolbar, CoordinatorLayout container, LinearLayout parameterScreenSgvHeaderContainer) {
    // _localFieldCount is passed through to ViewDataBinding, which sizes its observer slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.buttonRow = buttonRow;
    this.titleText = titleText;
    this.mainLayout = mainLayout;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.contentFrame = contentFrame;
    this.middleDivider = middleDivider;
    this.progress = progress;
    this.list = list;
    this.footer = footer;
    this.emptyLayout = emptyLayout;
    this.toolbar = toolbar;
    this.container = container;
    this.parameterScreenSgvHeaderContainer = parameterScreenSgvHeaderContainer;
  }

  public abstract void setViewModel(@Nullable ParameterViewModel viewModel);

  public abstract void setStatus(@Nullable LiveData<ThemeColors> status);

  public abstract void setParameterTemplate(@Nullable ParameterTemplateModel parameterTemplate);

  public abstract void setOffline(@Nullable Boolean offline);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @NonNull
  public static ParameterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParameterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the parameter_template layout into root, attaching it when
    // attachToRoot is true, and returns the binding created for it, typed as this class.
    return ViewDataBinding.<ParameterTemplateBinding>inflateInternal(inflater, ResourceIdsPrimary.parameter_template, root, attachToRoot, component);
  }
}
