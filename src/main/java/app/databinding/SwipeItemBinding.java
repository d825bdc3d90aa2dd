/*
 * Abstract holder for a swipeable item layout. It keeps references to the swipe layout, its action
 * container, the title, icon, background, divider and a nested list, plus a bindable LiveData of
 * theme colors. A concrete subclass creates instances and implements setResult. There are no
 * inflate helpers here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import theme.ThemeColors;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SwipeItemBinding extends ViewDataBinding {

    public final View divider;

    public final RecyclerView recyclerView;

    public final SwipeLayout swipeLayout;

    public final FrameLayout actionContainer;

    public final TextView titleText;

    public final View background;

    public final AppCompatImageView iconImage;

    /**
     * Protected and without a getter, so only subclasses can read it.
     */
    @Bindable
    protected LiveData<ThemeColors> result;

    /**
     * Only stores the already-mapped views, and localFieldCount goes unchanged to ViewDataBinding.
     */
    protected SwipeItemBinding(Object bindingComponent, View root, int localFieldCount
            , View divider
            , RecyclerView recyclerView
            , SwipeLayout swipeLayout
            , FrameLayout actionContainer
            , TextView titleText
            , View background
            , AppCompatImageView iconImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.actionContainer = actionContainer;
        this.titleText = titleText;
        this.background = background;
        this.iconImage = iconImage;
    }

    public abstract void setResult(LiveData<ThemeColors> Result);
}
