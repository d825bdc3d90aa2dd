/*
 * Keeps the card view of a plain navigation entry and five bindable inputs: theme colours, a
 * disabled flag, count and title strings, and a background colour. The static inflate methods
 * return a concrete subclass. In BasicNavigationBindingImpl each setter stores its value, sets one
 * dirty bit and requests a rebind, so the views change on the next binding pass, not at once. Only
 * the card has a public field; the title and count views are held privately by the subclass.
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
 * Base for a navigation entry drawn as a plain card, without icon (BasicNavigationViewHolder): the card with the entry's title and count. The holder binds the theme colours, the title, the count, the card's background colour and whether the entry is disabled (unavailable offline).
 */
public abstract class BasicNavigationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @Bindable
    protected theme.ThemeColors mThemeColors;
    /**
     * Boxed, so it can be null; BasicNavigationBindingImpl treats null as not disabled.
     */
    @Bindable
    protected Boolean mIsDisabled;
    @Bindable
    protected String mCount;
    @Bindable
    protected String mTitle;
    /**
     * A boxed colour int; when it is null, BasicNavigationBindingImpl leaves the card's current
     * background in place.
     */
    @Bindable
    protected Integer mBackgroundColor;
    protected BasicNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView cardView) {
        // Passes the component, root and count of observed local fields up, then stores the card
        // reference once.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    /**
     * Abstract, like the other setters: storing the value and scheduling the rebind are left to
     * the subclass.
     */
    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public abstract void setIsDisabled(@Nullable Boolean isDisabled);

    @Nullable
    public Boolean getIsDisabled() {
        return mIsDisabled;
    }

    public abstract void setCount(@Nullable String count);

    @Nullable
    public String getCount() {
        return mCount;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Null is accepted; it means no background change rather than a reset.
     */
    public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

    @Nullable
    public Integer getBackgroundColor() {
        return mBackgroundColor;
    }

    @NonNull
    public static BasicNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BasicNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_alp_navigation_basic; with attachToRoot false the parent only supplies
        // layout parameters.
        return ViewDataBinding.<BasicNavigationBinding>inflateInternal(inflater, R.layout.item_alp_navigation_basic, root, attachToRoot, component);
    }
}
