/*
 * Declares the favorite row's views, including the nested binding of its content, and the two
 * bindable variables a generated subclass applies. Code holding the binding reaches the swipe
 * layout and the two click areas through these fields and sets disabled and theme. The getters
 * return the last values set, or null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.daimajia.swipe.SwipeLayout;
import theme.ThemeColors;

/**
 * Base for a favorite row (favorite_item): the swipe layout with its remove and more (rename)
 * areas under the row's content (the included row_favorite_content).
 */
public abstract class FavoriteItemBinding extends ViewDataBinding {
    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final View removeClickArea;

    @NonNull
    public final View moreClickArea;

    /**
     * A binding of its own, so the row's content has variables and bindings separate from this
     * row's.
     */
    @NonNull
    public final RowFavoriteContentBinding favoriteContent;

    /**
     * Boxed, so it can be null; the subclass treats null as not disabled.
     */
    @Bindable
    protected Boolean mDisabled;

    @Bindable
    protected LiveData<ThemeColors> mTheme;

    protected FavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwipeLayout swipeLayout, View removeClickArea, View moreClickArea,
        RowFavoriteContentBinding favoriteContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeLayout = swipeLayout;
        this.removeClickArea = removeClickArea;
        this.moreClickArea = moreClickArea;
        this.favoriteContent = favoriteContent;
    }

    public abstract void setDisabled(@Nullable Boolean disabled);

    @Nullable
    public Boolean getDisabled() {
        return mDisabled;
    }

    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return mTheme;
    }
}
