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
 * Base for a navigation entry drawn as an icon tile of a grid (IconCardViewHolder): the card with the icon, the entry's name and its count. The holder binds the theme colours as item, the name as subtitle, the count as title and, as isEnabled, whether the entry is unavailable offline.
 */
public abstract class IconTilesNavigationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final com.zennetec.sdk.ui.views.IconView icon;
    @Bindable
    protected theme.ThemeColors mItem;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected Boolean mIsEnabled;
    protected IconTilesNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView cardView, com.zennetec.sdk.ui.views.IconView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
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
    public static IconTilesNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IconTilesNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IconTilesNavigationBinding>inflateInternal(inflater, R.layout.item_alp_navigation_icon_tiles, root, attachToRoot, component);
    }
}
