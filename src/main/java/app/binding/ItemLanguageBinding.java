/*
 * Wraps one inflated language row, whose root LinearLayout is also the container, and finds its
 * flag and name texts and its icon by id. The inflate overloads inflate R.layout.item_language and
 * hand the root to bind. bind builds the binding only once all three children are found, so each
 * field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

/**
 * Holds the views of R.layout.item_language: a language row with its flag, its name and the
 * check mark of the selected language.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView icon;

  /**
   * Private, so rows are built only through bind, which passes the root LinearLayout twice.
   */
  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView flag, @NonNull TextView name, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.flag = flag;
    this.name = name;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only when attachToParent is true, so bind
    // always receives the row's own root.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The views are looked up in the order flag, name, icon. The first one missing stops the
    // search, so the error names only that view even when later ones are missing too.
    missingId: {
      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;
      return new ItemLanguageBinding(container, container, flag, name, icon);
    }
    // Reports the missing view by its resource name, taken from the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
