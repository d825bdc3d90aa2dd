package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base binding of a row that is a single text (a report folder's name, layout folder_item).
 */
public abstract class TextItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
