/*
 * Adapts the data-binding after-text-changed callback to a TextChangeHandler. It passes along the
 * position fixed when the listener was built, so one handler can tell its listeners apart.
 */
package listeners;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
  final TextChangeHandler handler;
  final int position;

  public AfterTextChangedListener(TextChangeHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Forwards the Editable as received, with no copy or null check.
    handler.onTextChanged(position, editable);
  }

  public interface TextChangeHandler {
    void onTextChanged(int position, Editable editable);
  }
}
