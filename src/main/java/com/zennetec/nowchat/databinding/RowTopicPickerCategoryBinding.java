/*
 * Binds a row with a LinearLayout root and two TextViews, held as headerTextView and
 * seeAllTextView. Both inflate overloads pass the new view to bind, which can also be used on an
 * existing view. bind looks up the header first, then seeAllTextView, and throws naming whichever
 * it failed to find first.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.nowchat.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class RowTopicPickerCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView seeAllTextView;

  private RowTopicPickerCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTextView, @NonNull TextView seeAllTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.seeAllTextView = seeAllTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTopicPickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTopicPickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new row. The parent, if any, supplies layout
    // parameters, and addView below needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_topic_picker_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTopicPickerCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.ViewIds.seeAllTextView;
      TextView seeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTextView == null) {
        break missingId;
      }

      return new RowTopicPickerCategoryBinding((LinearLayout) rootView, headerTextView,
          seeAllTextView);
    }
    // If the header is missing, its id is reported and seeAllTextView is never searched, so only
    // one missing view is named per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
