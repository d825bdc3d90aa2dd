/*
 * Holds the six views of a favorite row's content as public fields, filled once by the subclass
 * constructor from the inflated layout; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

/**
 * Base for a favorite row's content (row_favorite_content), included by favorite_item: the row's
 * clickable container, its icon and its title over its saved time.
 */
public abstract class RowFavoriteContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final LinearLayout favoriteItemLinearLayout;

    @NonNull
    public final IconView icon;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Only stores the views; the subclass passes zero local fields, since it observes nothing.
     */
    protected RowFavoriteContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout itemContainer, LinearLayout favoriteItemLinearLayout, IconView icon,
        LinearLayout textLayout, TextView primaryText, TextView secondaryText) {
        // The binding component and root go to ViewDataBinding, which keeps the root for getRoot.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.favoriteItemLinearLayout = favoriteItemLinearLayout;
        this.icon = icon;
        this.textLayout = textLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
