/*
 * Holds the title view of a redirection row and two bindable variables: a Redirection and a
 * LiveData of ThemeColors. The setters are abstract and left to an implementing binding, while the
 * getters here return the protected fields as stored. The static inflate methods build the row
 * from R.layout.row_redirection_list, and the shorter one passes the default binding component.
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
import androidx.lifecycle.LiveData;

import app.resources2.R;
import com.zennetec.sdk.rest.models.general.Redirection;
import theme.ThemeColors;

/**
 * Base of the row_redirection_list layout's binding (a row of the redirections screen): title;
 * its variables are redirection and theme.
 */
public abstract class ItemRedirectionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView title;

    @Bindable
    protected Redirection mRedirection;

    /**
     * A LiveData rather than a plain value, so a reader calls getValue and gets null until it
     * holds colours.
     */
    @Bindable
    protected LiveData<ThemeColors> mTheme;

    protected ItemRedirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setRedirection(@Nullable Redirection redirection);

    @Nullable
    public Redirection getRedirection() {
        return mRedirection;
    }

    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);

    @Nullable
    public LiveData<ThemeColors> getTheme() {
        return mTheme;
    }

    @NonNull
    public static ItemRedirectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, which
        // is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRedirectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding that the data binding mapper
        // creates for it, cast to this base type.
        return ViewDataBinding.<ItemRedirectionBinding>inflateInternal(inflater, R.layout.row_redirection_list, root, attachToRoot, component);
    }
}
