package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

/**
 * Base binding of a card with previous and next buttons (the download bar), themed by result.
 */
public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton previousButton;

  @Bindable
  protected LiveData<ThemeColors> result;

  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton nextButton, ImageButton previousButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
  }

  public abstract void setResult(@Nullable LiveData<ThemeColors> result);
}
