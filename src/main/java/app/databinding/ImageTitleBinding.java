/*
 * Abstract binding for an icon-and-title row that keeps final references to the icon, container
 * and title views and a bindable LiveData of theme colors. No setter or getter for that value is
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public abstract class ImageTitleBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView titleView;

    @Bindable
    protected LiveData<ThemeColors> mState;

    protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ConstraintLayout container
        , TextView titleView
    ) {
        // The superclass gets the root and local field count first, and then the three views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
    }
}
