/*
 * Abstract binding for a title and subtitle pair. It stores both text views, holds a bindable
 * ThemeColors LiveData set through the abstract setLiveData, and offers inflate methods that build
 * the title_subtitle layout.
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

import app.resources2.ResourceIdsPrimary;
import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @Bindable
    protected LiveData<ThemeColors> liveData;

    protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setLiveData(LiveData<ThemeColors> liveData);

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null when none is registered, to the
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding the library creates for title_subtitle. When attachToRoot is false,
        // the view is inflated against root but not added to it.
        return ViewDataBinding.<TitleSubtitleBinding>inflateInternal(inflater, ResourceIdsPrimary.title_subtitle, root, attachToRoot, component);
    }
}
