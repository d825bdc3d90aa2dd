/*
 * Wraps the chart_header_time_series layout, holding its root LinearLayout and six children: four
 * TextViews, a plain legend View and the navigation ImageView. inflate inflates detached, adds the
 * view to parent on request and hands the root to bind. bind looks up each child by id in a fixed
 * order and builds the holder only when all six are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Holds the views of R.layout.chart_header_time_series: the chart report's header (title, selected value,
 * placeholder subtitle, x description, legend and the drill-down arrow); the header is the layout's root.
 */
public final class ChartHeaderTimeSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description1;

  @NonNull
  public final View legend;

  @NonNull
  public final ImageView navigationArrow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ChartHeaderTimeSeriesBinding(@NonNull LinearLayout rootView, @NonNull TextView description1,
      @NonNull View legend, @NonNull ImageView navigationArrow, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.description1 = description1;
    this.legend = legend;
    this.navigationArrow = navigationArrow;
    this.subtitle = subtitle;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartHeaderTimeSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always receives this
    // layout's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chart_header_time_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartHeaderTimeSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and the first absent child breaks out with id still naming
    // it. For example, if description1 is found but legend is not, id holds R.id.legend, the
    // thrown message names that resource, and the last four lookups never run.
    missingId: {
      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.legend;
      View legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.navigationArrow;
      ImageView navigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (navigationArrow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, and the cast throws
      // ClassCastException for any other root type.
      return new ChartHeaderTimeSeriesBinding((LinearLayout) rootView, description1, legend, navigationArrow,
          subtitle, title, value);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
