/*
 * Exposes the legend button and the more-actions button of the more_actions_container layout. bind
 * attaches a binding to a view that is already inflated, such as one from an included layout,
 * instead of inflating a new one.
 */
package app.databinding;

import android.view.View;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.R;

/**
 * The map's legend and more-actions buttons (layout more_actions_container, included by the
 * reservation and wayfinding screens).
 */
public abstract class MoreActionsContainerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton legendButton;

    @NonNull
    public final ImageButton moreActionsButton;

    /**
     * _localFieldCount is the number of observable fields tracked; the implementing class passes
     * 0.
     */
    protected MoreActionsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton legendButton, ImageButton moreActionsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.legendButton = legendButton;
        this.moreActionsButton = moreActionsButton;
    }

    @NonNull
    public static MoreActionsContainerBinding bind(@NonNull View view) {
        // The layout id tells the binding mapper which implementing class to build for the view.
        // The default component is used, and the result is cast to this type.
        return (MoreActionsContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.more_actions_container);
    }
}
