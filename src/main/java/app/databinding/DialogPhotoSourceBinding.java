/*
 * Holds the photo source sheet's NavigationView and two bindable variables, a theme and a LiveData
 * flag. It builds the binding by inflating dialog_photo_source through
 * ViewDataBinding.inflateInternal. Both setters are abstract and there are no getters, so how the
 * theme and the flag reach the menu rests with the implementing class.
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

import com.google.android.material.navigation.NavigationView;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the photo source's bottom sheet: its take-photo/gallery menu. The implementing class
 * supplies setViewState, setIsEnabled and the bindings.
 */
public abstract class DialogPhotoSourceBinding extends ViewDataBinding {

    @NonNull
    public final NavigationView navigationView;

    @Bindable
    protected ThemeColors mViewState;

    /**
     * mIsEnabled holds the LiveData itself, not its current value.
     */
    @Bindable
    protected LiveData<Boolean> mIsEnabled;

    protected DialogPhotoSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationView = navigationView;
    }

    public abstract void setViewState(@Nullable ThemeColors viewState);

    public abstract void setIsEnabled(@Nullable LiveData<Boolean> isEnabled);

    @NonNull
    public static DialogPhotoSourceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument form takes an explicit
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPhotoSourceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPhotoSourceBinding>inflateInternal(inflater, R.layout.dialog_photo_source, root, attachToRoot, component);
    }
}
