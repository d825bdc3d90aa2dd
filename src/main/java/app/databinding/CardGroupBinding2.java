/*
 * Holds direct references to a frame container, a linear container and four card views, so callers
 * reach them without id lookups. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding, then stores each view it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardGroupBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final CardView fourthCard;

  protected CardGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout linearContainer, CardView firstCard,
      CardView secondCard, CardView thirdCard, CardView fourthCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.linearContainer = linearContainer;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
  }
}
