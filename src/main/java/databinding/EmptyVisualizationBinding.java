/*
 * Declares the card and title views of the row_visualization_empty layout, plus bindable theme
 * colours and a dark flag that the subclass stores through its setters. The inflate methods use
 * the data binding library to build that subclass for the layout and return it typed as this
 * class.
 */
package databinding;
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
 * Base for the data visualization section's card of a visualization the app can't draw: its title. The holder binds the theme colours and whether the theme is dark, and colours and handles the card itself.
 */
public abstract class EmptyVisualizationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.card.MaterialCardView container;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    /**
     * Null until the subclass's setter runs; the getter returns the stored value as it is.
     */
    @Bindable
    protected theme.ThemeColors mThemeColors;
    @Bindable
    protected Boolean mIsDark;
    protected EmptyVisualizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.card.MaterialCardView container, com.zennetec.sdk.mam.ui.views.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }

    public abstract void setThemeColors(@Nullable theme.ThemeColors themeColors);

    @Nullable
    public theme.ThemeColors getThemeColors() {
        return mThemeColors;
    }

    public abstract void setIsDark(@Nullable Boolean isDark);

    @Nullable
    public Boolean getIsDark() {
        return mIsDark;
    }

    @NonNull
    public static EmptyVisualizationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyVisualizationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type of inflateInternal to this class.
        return ViewDataBinding.<EmptyVisualizationBinding>inflateInternal(inflater, R.layout.row_visualization_empty, root, attachToRoot, component);
    }
}
