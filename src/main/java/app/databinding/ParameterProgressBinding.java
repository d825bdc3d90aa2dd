package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base binding of a custom map input alone on its page (layout parameter_progress): the container
 * the reservation map is shown in and the progress shown while it loads.
 * ParameterProgressBindingImpl supplies the setter and the bindings.
 */
public abstract class ParameterProgressBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mapLayoutContainer;

    @NonNull
    public final ProgressBar progressView;

    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    protected ParameterProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout mapLayoutContainer, ProgressBar progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapLayoutContainer = mapLayoutContainer;
        this.progressView = progressView;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static ParameterProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ParameterProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ParameterProgressBinding>inflateInternal(inflater, R.layout.parameter_progress, root, attachToRoot, component);
    }
}
