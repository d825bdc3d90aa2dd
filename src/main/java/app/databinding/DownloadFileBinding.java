/*
 * Wraps a card layout that holds one required child view and gives typed access to both. inflate
 * always inflates without attaching, optionally adds the result to the parent itself, and then
 * hands the root to bind. bind looks up the child by id and throws a NullPointerException naming
 * the id if the child is absent. bind casts the given view to CardView, so it must be the layout's
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIdsPrimary;
import app.resources2.ViewIds;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;

public final class DownloadFileBinding implements ViewBinding {
  private final CardView rootView;

  public final DownloadFileView downloadFileView;

  private DownloadFileBinding(CardView rootView,
      DownloadFileView downloadFileView) {
    this.rootView = rootView;
    this.downloadFileView = downloadFileView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DownloadFileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view as the
    // layout root rather than the parent, which bind needs.
    View root = inflater.inflate(ResourceIdsPrimary.downloadFile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownloadFileBinding bind(View rootView) {
    int id;
    // A found child returns from inside this labeled block. A missing child breaks out to the
    // error path below, where id still holds the id whose lookup failed.
    missingId: {
      id = ViewIds.downloadFileView;
      DownloadFileView downloadFileView = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileView == null) {
        break missingId;
      }

      return new DownloadFileBinding((CardView) rootView, downloadFileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
