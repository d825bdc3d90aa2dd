package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base of the latest score's header (pa_score_header), an include of the chart report's layout (PaScoreChart):
 * the score's title, date, value, change and its description, the target line's description in its container, and
 * the text shown while the header is cleared. No variables.
 */
public abstract class PaScoreHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView changeDescription;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView subtitle;

  @Nullable
  public final LinearLayout targetContainer;

  @NonNull
  public final TextView targetDescription;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClearHeader;

  protected PaScoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView change, TextView changeDescription, TextView score, TextView subtitle,
      LinearLayout targetContainer, TextView targetDescription, TextView title, TextView tvClearHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.change = change;
    this.changeDescription = changeDescription;
    this.score = score;
    this.subtitle = subtitle;
    this.targetContainer = targetContainer;
    this.targetDescription = targetDescription;
    this.title = title;
    this.tvClearHeader = tvClearHeader;
  }
}
