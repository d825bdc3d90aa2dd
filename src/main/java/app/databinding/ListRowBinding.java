/*
 * Binds a list row with a label, an icon, a value text and a layout guideline, and exposes one
 * bindable LiveData of theme colours whose abstract setter a concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import theme.ThemeColors;

public abstract class ListRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView value;

    @NonNull
    public final Guideline guideline;

    /**
     * Holds the LiveData holder rather than its current value, so the colours inside may change
     * after setLiveData runs.
     */
    @Bindable
    protected LiveData<ThemeColors> liveData;

    protected ListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView label, ImageView icon, TextView value, Guideline guideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.icon = icon;
        this.value = value;
        this.guideline = guideline;
    }

    public abstract void setLiveData(@Nullable LiveData<ThemeColors> liveData);
}
