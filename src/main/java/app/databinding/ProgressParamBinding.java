/*
 * Abstract binding for a parameter row with a progress bar. It keeps final references to eight
 * views (title, subtitle, icon, image, container, progress bar, footer layout and footer text) and
 * two bindable values, a Param and a LiveData of theme colors. The constructor only stores the
 * views; subclasses implement the two setters, and no getters are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public abstract class ProgressParamBinding extends ViewDataBinding {

    public final TextView titleView;
    public final AppCompatImageView iconView;
    public final ImageView imageView;
    public final ConstraintLayout container;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final ConstraintLayout footerLayout;
    public final TextView footerTextView;

    @Bindable
    protected Param mParam;
    @Bindable
    protected LiveData<ThemeColors> mViewState;

    protected ProgressParamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , AppCompatImageView iconView
        , ImageView imageView
        , ConstraintLayout container
        , TextView subtitleView
        , ProgressBar progressBar
        , ConstraintLayout footerLayout
        , TextView footerTextView
    ) {
        // The superclass is set up with the root and local field count before any view reference
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.container = container;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.footerTextView = footerTextView;
    }

    public abstract void setParam(Param param);

    public abstract void setViewState(LiveData<ThemeColors> viewState);
}
