/*
 * Holds the views of the mention_item layout and its one theme-colours variable. Inflation goes
 * through ViewDataBinding.inflateInternal, which creates the implementing subclass and passes the
 * views in. getThemeColors reads back the field that the subclass setter stores, and that setter
 * queues the rebind that applies the colours.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;
import theme.ThemeColors;

/**
 * Base for a row of the @mention search: avatar, name and email. The implementing class supplies
 * setThemeColors and the bindings.
 */
public abstract class MentionItemBinding extends ViewDataBinding {

    @NonNull
    public final NowImageView avatar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView nameText;

    /**
     * Null until setThemeColors runs; getThemeColors returns it unchanged.
     */
    @Bindable
    protected ThemeColors mThemeColors;

    /**
     * Views arrive in the order avatar, container, email, name. The implementing class takes them
     * from slots 3, 0, 2 and 1.
     */
    protected MentionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NowImageView avatar, LinearLayout container, TextView emailText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.emailText = emailText;
        this.nameText = nameText;
    }

    /**
     * The view colours change on the next binding pass, not during this call.
     */
    public abstract void setThemeColors(@Nullable ThemeColors themeColors);

    @Nullable
    public ThemeColors getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static MentionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MentionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<MentionItemBinding>inflateInternal(inflater, R.layout.mention_item, root, attachToRoot, component);
    }
}
