/*
 * Abstract binding base for a card layout. It keeps final references to the card, its constraint
 * container, a frame, an icon and two text views, and declares four bindable values: title,
 * subtitle, an enabled flag and theme colors. Subclasses implement the four setters that store
 * these values for their own binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import theme.ThemeColors;

public abstract class CardDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final com.zennetec.sdk.ui.views.IconView icon;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView primaryText;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView secondaryText;

    /**
     * The bindable fields are protected so a subclass can store them in its setters and read them
     * when it binds.
     */
    @Bindable
    protected String mTitle;

    @Bindable
    protected String mSubtitle;
    /**
     * A boxed Boolean, so null is possible alongside true and false.
     */
    @Bindable
    protected Boolean mEnabled;
    @Bindable
    protected ThemeColors mItem;

    /**
     * Each view argument is stored as-is in a final public field, which is how callers reach the
     * views.
     */
    protected CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView card, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.FrameLayout frame, com.zennetec.sdk.ui.views.IconView icon, com.zennetec.sdk.mam.ui.views.TextView primaryText, com.zennetec.sdk.mam.ui.views.TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.container = container;
        this.frame = frame;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setItem(@Nullable ThemeColors item);
}
