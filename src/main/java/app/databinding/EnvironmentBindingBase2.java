/*
 * Exposes the views of a predefined instance row and two bound values: the theme colours, held as
 * item, and the instance's model, held as environment. Subclass setters store each value in the
 * protected field that the getters read back. inflate builds the row from
 * item_environment_predefined.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for a predefined (owned) instance row of the instance list (item_environment_predefined,
 * EnvironmentItemBinding3): the icon, the name and URL between two dividers.
 */
public abstract class EnvironmentBindingBase2 extends ViewDataBinding {

    @NonNull
    public final View topDivider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView urlText;

    /**
     * Despite its name, this field holds the theme colours, not the list entry; the instance
     * itself is kept in mEnvironment.
     */
    @Bindable
    protected ThemeColors mItem;

    @Bindable
    protected EnvironmentModel mEnvironment;

    /**
     * The six views are stored once, in the order the constructor receives them. _localFieldCount
     * is passed to ViewDataBinding unchanged.
     */
    protected EnvironmentBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
        View topDivider, ImageView icon, ConstraintLayout rootLayout, View bottomDivider,
        TextView nameText, TextView urlText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.bottomDivider = bottomDivider;
        this.nameText = nameText;
        this.urlText = urlText;
    }

    public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return mItem;
    }

    public abstract void setEnvironment(@Nullable EnvironmentModel environment);

    @Nullable
    public EnvironmentModel getEnvironment() {
        return mEnvironment;
    }

    /**
     * Delegates to the four-argument overload with the default binding component, so both entry
     * points inflate the same layout.
     */
    @NonNull
    public static EnvironmentBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EnvironmentBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EnvironmentBindingBase2>inflateInternal(inflater, app.resources2.R.layout.item_environment_predefined, root, attachToRoot, component);
    }
}
