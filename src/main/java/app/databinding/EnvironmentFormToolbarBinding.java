/*
 * Finds the toolbar's two buttons under a given root and keeps them together with that root.
 * inflate creates the root from toolbar_environment_form and passes it to bind. bind looks up each
 * button by id and either returns the binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

/**
 * Holds the views of R.layout.toolbar_environment_form: the back button and the advanced
 * settings button of the add-instance form.
 */
public final class EnvironmentFormToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button advancedButton;

  private EnvironmentFormToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull Button advancedButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.advancedButton = advancedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnvironmentFormToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself when asked, so the root handed to bind
    // is always the toolbar's own layout rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_environment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnvironmentFormToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id pointing at
    // the missing view. For example, a found backButton and a missing advancedButton end here with
    // id equal to R.id.advancedButton.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.advancedButton;
      Button advancedButton = ViewBindings.findChildViewById(rootView, id);
      if (advancedButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws a ClassCastException for a root of any
      // other type.
      return new EnvironmentFormToolbarBinding((LinearLayout) rootView, backButton, advancedButton);
    }
    // Turns the id into its resource name for the message; the NullPointerException reports only
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
