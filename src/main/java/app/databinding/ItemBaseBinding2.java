/*
 * Declares the twelve views of a swipeable instance row and two bindable variables, the theme
 * colours and the environment model. Both setters are abstract and left to a subclass. Both
 * inflate overloads reach inflateInternal with item_environment_custom, so the object returned is
 * whichever subclass the data binding runtime maps to that layout. The getters read protected
 * fields that stay null until a setter runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for an added (shared) instance row of the instance list (item_environment_custom,
 * EnvironmentItemBinding2): a swipe layout whose surface holds the icon, name and URL between two
 * dividers, over the three actions a swipe reveals.
 */
public abstract class ItemBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View environmentAnchor;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ConstraintLayout actionsLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final TextView primaryActionView;

    @NonNull
    public final TextView secondaryActionView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView urlView;

    @NonNull
    public final TextView tertiaryActionView;

    /**
     * A plain ThemeColors value, not a LiveData, so the row only picks up new colours when
     * setStatus is called again.
     */
    @Bindable
    protected ThemeColors status;

    /**
     * Read back by getEnvironment; null until setEnvironment has run.
     */
    @Bindable
    protected EnvironmentModel environment;

    /**
     * Five TextViews and two ConstraintLayouts sit in this parameter list, so swapping two
     * arguments of the same type compiles but binds the wrong views. For example, passing urlView
     * in nameView's place puts the URL where the name belongs. Keep the order in step with the
     * subclass.
     */
    protected ItemBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, View topDivider, View environmentAnchor, View bottomDivider,
        ConstraintLayout actionsLayout, AppCompatImageView iconView, SwipeLayout swipeLayout,
        TextView primaryActionView, TextView secondaryActionView, TextView nameView, TextView urlView,
        TextView tertiaryActionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.environmentAnchor = environmentAnchor;
        this.bottomDivider = bottomDivider;
        this.actionsLayout = actionsLayout;
        this.iconView = iconView;
        this.swipeLayout = swipeLayout;
        this.primaryActionView = primaryActionView;
        this.secondaryActionView = secondaryActionView;
        this.nameView = nameView;
        this.urlView = urlView;
        this.tertiaryActionView = tertiaryActionView;
    }

    public abstract void setStatus(@Nullable ThemeColors status);

    @Nullable
    public ThemeColors getStatus() {
        return status;
    }

    public abstract void setEnvironment(@Nullable EnvironmentModel environment);

    @Nullable
    public EnvironmentModel getEnvironment() {
        return environment;
    }

    @NonNull
    public static ItemBaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default binding component and delegates; the deprecated overload only
        // differs by taking that component as Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params and the caller adds the row, as a
        // RecyclerView adapter must. True adds the row to root at once.
        return ViewDataBinding.<ItemBaseBinding2>inflateInternal(inflater, app.resources2.R.layout.item_environment_custom, root, attachToRoot, component);
    }
}
