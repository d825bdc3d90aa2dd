/*
 * Exposes the options sheet's single NavigationView plus two bindable values: a ThemeColors kept
 * in mPresenter and a LiveData<Boolean> loading state, each with a getter that returns its
 * protected field. Static inflate methods build the binding from
 * R.layout.fragment_phone_number_options, the shorter one using the default binding component.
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
 * Base for the phone number's bottom sheet: its dial/text menu. The implementing class supplies
 * setPresenter, setLoadingState and the bindings.
 */
public abstract class PhoneOptionsBinding extends ViewDataBinding {

    @NonNull
    public final NavigationView navigationView;

    @Bindable
    protected ThemeColors mPresenter;

    /**
     * A LiveData rather than a Boolean, so a subclass can observe it and rebind when the loading
     * value changes. The getter returns the LiveData itself, not its current value.
     */
    @Bindable
    protected LiveData<Boolean> mLoadingState;

    protected PhoneOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationView = navigationView;
    }

    public abstract void setPresenter(@Nullable ThemeColors presenter);

    public abstract void setLoadingState(@Nullable LiveData<Boolean> loadingState);

    @Nullable
    public ThemeColors getPresenter() {
        return mPresenter;
    }

    @Nullable
    public LiveData<Boolean> getLoadingState() {
        return mLoadingState;
    }

    @NonNull
    public static PhoneOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null when no default component is
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneOptionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PhoneOptionsBinding>inflateInternal(inflater, R.layout.fragment_phone_number_options, root, attachToRoot, component);
    }
}
