package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding for the content card's header (ContentBinding's header include).
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    return new HeaderBinding(rootView);
  }
}
