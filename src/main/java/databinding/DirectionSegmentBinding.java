package databinding;

import android.view.View;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The route's segment selector: the arrows and the step buttons.
 * Base binding of layout direction_segment; no file inflates it, so it has no Impl.
 */
public abstract class DirectionSegmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftArrow;

    @NonNull
    public final ImageButton backwardButton;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final ImageView rightArrow;

    protected DirectionSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftArrow,
            ImageButton backwardButton,
            ImageButton forwardButton,
            ImageView rightArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftArrow = leftArrow;
        this.backwardButton = backwardButton;
        this.forwardButton = forwardButton;
        this.rightArrow = rightArrow;
    }
}
