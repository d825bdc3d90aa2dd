/*
 * Wraps a layout with a LinearLayout root and three TextViews, exposing each as a final field once
 * bind has found it. The inflate overloads create the view and pass it to bind, and bind can also
 * be used on an existing view. The root is exposed twice, through getRoot and through
 * multiLinkItem, and both point at the same object.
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

public final class RowMultiLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contextTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView labelTextView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout multiLinkItem;

  private RowMultiLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contextTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView labelTextView, @NonNull LinearLayout multiLinkItem) {
    this.rootView = rootView;
    this.contextTextView = contextTextView;
    this.descriptionTextView = descriptionTextView;
    this.labelTextView = labelTextView;
    this.multiLinkItem = multiLinkItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new row itself. The parent, when given,
    // only supplies layout parameters, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.row_multi_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiLinkItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.contextTextView;
      TextView contextTextView = ViewBindings.findChildViewById(rootView, id);
      if (contextTextView == null) {
        break missingId;
      }

      id = R.ViewIds.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.ViewIds.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // This view is taken from the root by a cast rather than looked up, so no missing-id check
      // applies to it. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout multiLinkItem = (LinearLayout) rootView;

      return new RowMultiLinkItemBinding((LinearLayout) rootView, contextTextView,
          descriptionTextView, labelTextView, multiLinkItem);
    }
    // Reports the first absent child in lookup order. With contextTextView present and
    // descriptionTextView missing, the message names descriptionTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
