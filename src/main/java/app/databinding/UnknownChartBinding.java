/*
 * Declares the four views of the unknown_chart layout with no bindable variables. The static
 * inflate methods build the layout together with the binding that data binding registers for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;
import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Base for the card of a chart of a kind the app does not draw: its title and an error text. It
 * binds no variables.
 */
public abstract class UnknownChartBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    /**
     * In the Impl this container is slot 0, the layout's root. The card therefore sits inside it,
     * so cardView is not the root.
     */
    @NonNull
    public final FrameLayout chartContainer;

    /**
     * No expression writes to these texts: callers set them through the fields.
     */
    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final TextView titleView;

    protected UnknownChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView cardView, FrameLayout chartContainer, TextView errorTextView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.chartContainer = chartContainer;
        this.errorTextView = errorTextView;
        this.titleView = titleView;
    }

    @NonNull
    public static UnknownChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This passes the default component, which stays null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnknownChartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies the layout parameters.
        return ViewDataBinding.<UnknownChartBinding>inflateInternal(inflater, R.layout.unknown_chart, root, attachToRoot, component);
    }
}
