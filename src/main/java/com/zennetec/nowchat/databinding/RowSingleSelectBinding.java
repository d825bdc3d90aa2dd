/*
 * Binds a row whose ConstraintLayout root holds an AppCompatImageView checkmark, a TextView title
 * and a separator view. The inflate overloads build the view from the row_single_select layout and
 * hand it to bind. bind resolves the three children in order and throws with the first missing
 * child's resource name.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class RowSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkmark;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final View separator;

  private RowSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkmark, @NonNull TextView rowTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.rowTitle = rowTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row rather than the parent. Any
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSingleSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.checkmark;
      AppCompatImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.ViewIds.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a view of another type passes the lookups and
      // then throws ClassCastException.
      return new RowSingleSelectBinding((ConstraintLayout) rootView, checkmark, rowTitle,
          separator);
    }
    // If checkmark and rowTitle exist but separator does not, id still holds the separator's id,
    // so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
