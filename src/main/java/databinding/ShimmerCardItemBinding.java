package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a loading placeholder row: two cards in a layout that the shimmer colours.
 */
public abstract class ShimmerCardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final LinearLayout shimmerLayout;

  protected ShimmerCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCard, CardView secondCard, LinearLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.shimmerLayout = shimmerLayout;
  }
}
