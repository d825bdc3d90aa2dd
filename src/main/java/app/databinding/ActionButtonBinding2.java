/*
 * Abstract binding base that exposes an image button and the binding of an included action bar,
 * and holds a LiveData of theme colors as its one bindable variable; subclasses implement setState
 * to store it and apply the colors.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import theme.ThemeColors;

public abstract class ActionButtonBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton button;
    @NonNull
    public final app.databinding.ActionBarBinding actionBar;

    @Bindable
    protected LiveData<ThemeColors> mState;

    /**
     * The views arrive already located and are only stored, while the root and local field count
     * go straight to ViewDataBinding.
     */
    protected ActionButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageButton button, app.databinding.ActionBarBinding actionBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.actionBar = actionBar;
    }
    public abstract void setState(@Nullable LiveData<ThemeColors> state);

}
