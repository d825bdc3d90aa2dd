/*
 * Turns a view click into a ClickHandler call that carries the position given at construction, so
 * one handler can serve several views.
 */
package listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
  final ClickHandler handler;
  final int position;

  public ClickListener(ClickHandler handler, int position) {
    this.handler = handler;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    handler.onItemClick(position, view);
  }

  public interface ClickHandler {
    void onItemClick(int position, View view);
  }
}
