/*
 * Binds inline_control_picture_carousel, which places a dots view, a nested container, three text
 * views, a MaterialButton and a RecyclerView under a LinearLayout root. Each inflate overload
 * builds the tree and passes it to bind, which looks up the seven children one by one in a fixed
 * order. Only when all seven are found does bind cast the root and build the instance. The first
 * missing child stops the lookups and produces a NullPointerException naming its resource. The
 * class only holds references and never changes the views' contents.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zennetec.nowchat.R;
import com.zennetec.nowchat.ui.views.DotsView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Holds the views of R.layout.inline_control_picture_carousel.
 */
public final class InlineControlPictureCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsView carouselDotsView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final MaterialButton imageCarouselMaterialButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, and reached only from bind after all seven lookups succeed, so every field is
   * non-null.
   */
  private InlineControlPictureCarouselBinding(@NonNull LinearLayout rootView, @NonNull DotsView carouselDotsView, @NonNull LinearLayout container, @NonNull TextView descriptionTextView, @NonNull MaterialButton imageCarouselMaterialButton, @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.carouselDotsView = carouselDotsView;
    this.container = container;
    this.descriptionTextView = descriptionTextView;
    this.imageCarouselMaterialButton = imageCarouselMaterialButton;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineControlPictureCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineControlPictureCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation produces fitting layout parameters. Attachment
    // is done by the addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.inline_control_picture_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineControlPictureCarouselBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which ID is reported, because id is reassigned before
    // each search and a break leaves it on the first missing view. For example, if
    // carouselDotsView and container are found but descriptionTextView is not, the message names
    // descriptionTextView and the last four children are never searched.
    missingId: {
      id = R.ViewIds.carouselDotsView;
      DotsView carouselDotsView = ViewBindings.findChildViewById(rootView, id);
      if (carouselDotsView == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.ViewIds.imageCarouselMaterialButton;
      MaterialButton imageCarouselMaterialButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselMaterialButton == null) {
        break missingId;
      }

      id = R.ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.ViewIds.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new InlineControlPictureCarouselBinding((LinearLayout) rootView, carouselDotsView, container, descriptionTextView, imageCarouselMaterialButton, recyclerView, textView, titleTextView);
    }
    // Converts the numeric id into its resource name for the message. If the ID is unknown to
    // these resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
