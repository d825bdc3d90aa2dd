/*
 * Declares the views of a vertical navigation row and four bindable inputs. Each getter returns
 * whatever was last set, or null before that. Static inflate helpers create the binding for the
 * item_alp_navigation_icon_vertical layout. The concrete subclass stores each input, marks it
 * dirty and applies it on the next rebind; this base only holds the fields.
 */
package app.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources2.R;
/**
 * Base for a navigation entry drawn as a row of a vertical list (TileViewHolder): the icon, the entry's name, its count and a divider. The holder binds the theme colours as item, the entry's name as subtitle, the count as title and, as isEnabled, whether the entry is unavailable offline.
 */
public abstract class VerticalNavigationBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.zennetec.sdk.ui.views.IconView icon;
    /**
     * Despite the name, the subclass puts the subtitle into this view and the title into the
     * separate count view.
     */
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    @Bindable
    protected theme.ThemeColors mItem;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    /**
     * Boxed so it can be null; the subclass reads it through safeUnbox, so null counts as false
     * and the row stays undimmed.
     */
    @Bindable
    protected Boolean mIsEnabled;
    protected VerticalNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout container, android.view.View divider, com.zennetec.sdk.ui.views.IconView icon, com.zennetec.sdk.mam.ui.views.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable theme.ThemeColors item);

    @Nullable
    public theme.ThemeColors getItem() {
        return mItem;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setIsEnabled(@Nullable Boolean isEnabled);

    @Nullable
    public Boolean getIsEnabled() {
        return mIsEnabled;
    }

    @NonNull
    public static VerticalNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerticalNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding generated for it; the cast
        // holds only if that binding is this type or a subclass of it.
        return ViewDataBinding.<VerticalNavigationBinding>inflateInternal(inflater, R.layout.item_alp_navigation_icon_vertical, root, attachToRoot, component);
    }
}
