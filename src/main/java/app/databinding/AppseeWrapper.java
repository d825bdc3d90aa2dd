/*
 * Gives the lock screen's message and unlock button as fields and inflates activity_lock_screen
 * into a binding of this type; the theme LiveData is the only variable, with an abstract setter
 * and a plain getter.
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

import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

/**
 * Base for the lock screen (activity_lock_screen, LockScreenActivity): the message naming the user
 * and the unlock button.
 */
public abstract class AppseeWrapper extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView unlockButton;

    /**
     * Null until setThemeData has run; getThemeData returns it as stored.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeData;

    protected AppseeWrapper(Object _bindingComponent, View _root, int _localFieldCount,
        TextView messageText, TextView unlockButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.unlockButton = unlockButton;
    }

    public abstract void setThemeData(@Nullable LiveData<ThemeColors> themeData);

    @Nullable
    public LiveData<ThemeColors> getThemeData() {
        return mThemeData;
    }

    /**
     * Uses the app-wide default binding component, which is null unless one was installed.
     */
    @NonNull
    public static AppseeWrapper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppseeWrapper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this type; with
        // attachToRoot true the view is also added to root, as with LayoutInflater.
        return ViewDataBinding.<AppseeWrapper>inflateInternal(inflater, app.resources2.R.layout.activity_lock_screen, root, attachToRoot, component);
    }
}
