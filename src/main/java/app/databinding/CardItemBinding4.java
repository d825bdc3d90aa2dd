/*
 * Declares the data-binding contract for a card item. A concrete subclass passes in seven child
 * views, which are held here as final fields. Four bindable values are kept for it: title,
 * subtitle, selected flag and a ThemeColors model. Each value has an abstract setter, and the
 * subclass decides how the setter pushes the value into those views on a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;
import theme.ThemeColors;

public abstract class CardItemBinding4 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final CardView card;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final NowImageView image;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @Bindable
    protected String mTitle;

    @Bindable
    protected String mSubtitle;

    @Bindable
    protected Boolean mSelected;

    @Bindable
    protected ThemeColors model;

    protected CardItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView avatar, CardView card, View divider, LinearLayout actions,
            NowImageView image, TextView primaryText, TextView secondaryText) {
        // The super call must come first; the local field count tells the base class how many
        // observable fields this binding may register listeners on.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.card = card;
        this.divider = divider;
        this.actions = actions;
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setModel(@Nullable ThemeColors model);

    public abstract void setSubtitle(@Nullable String subtitle);
}
