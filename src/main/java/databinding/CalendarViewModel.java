/*
 * Wraps the deep-link redirect layout in a ViewBinding: inflate creates the view tree, and bind
 * looks up the progress view and fails at once when the layout lacks it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowviews.ProgressView;

import app.resources2.R;

/**
 * Holds the views of R.layout.activity_deep_link_redirect (DeepLinkLaunchRedirectionActivity names
 * this binding CalendarViewModel): the progress indicator shown while a deep link is resolved.
 */
public final class CalendarViewModel implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressView progressBar;

  private CalendarViewModel(@NonNull FrameLayout rootView, @NonNull ProgressView progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewModel inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewModel inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params;
    // attaching, when asked, happens on the next line.
    View root = inflater.inflate(R.layout.activity_deep_link_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewModel bind(@NonNull View rootView) {
    int id = R.id.progressBar;
    // ViewBindings.findChildViewById searches the root's children for the id and yields null when
    // it is absent.
    ProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast expects the layout's root to be a FrameLayout; a root of another type throws
    // ClassCastException.
    return new CalendarViewModel((FrameLayout) rootView, progressBar);
  }
}
