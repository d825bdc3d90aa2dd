/*
 * Declares the views of a trace row and four variables, with an abstract setter for each that a
 * subclass fills in. The views are two text views and the binding of an included label-and-value
 * layout. The variables are title, body, footer and theme colours wrapped in LiveData. There are
 * no getters or inflate helpers.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base binding of a network metrics history row (row_network_metrics_history, TraceDrawerBinding):
 * the trace's title and body texts and the included label and value layout.
 */
public abstract class TraceBinding extends ViewDataBinding {

  @NonNull
  public final TextView traceTitleText;

  @NonNull
  public final TextView traceBodyText;

  /**
   * The included layout has its own binding object, so its views are reached through this field.
   */
  @NonNull
  public final DebugDrawerTraceTitleLabelValueLayoutBinding traceValueLayout;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mBody;

  /**
   * Because the colours are wrapped in LiveData, getValue can be null until a value is set.
   */
  @Bindable
  protected LiveData<ThemeColors> mViewState;

  @Bindable
  protected String mFooter;

  protected TraceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView traceTitleText, TextView traceBodyText,
      DebugDrawerTraceTitleLabelValueLayoutBinding traceValueLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.traceTitleText = traceTitleText;
    this.traceBodyText = traceBodyText;
    this.traceValueLayout = traceValueLayout;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setBody(@Nullable String body);

  public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);

  public abstract void setFooter(@Nullable String footer);
}
