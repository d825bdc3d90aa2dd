/*
 * Abstract data-binding base for an action button layout. A subclass passes the root view and two
 * bound child views, a container FrameLayout and a label TextView, to the constructor. It also
 * implements the two abstract setters for the ActionButtonModel and ThemeColors variables behind
 * the bindable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;

import theme.ThemeColors;

abstract public class ActionButtonBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView label;
    @Bindable
    protected ThemeColors mItem;
    @Bindable
    protected ActionButtonModel mButton;

    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    public abstract void setActionButton(@Nullable ActionButtonModel ActionButton);
    public abstract void setItem(@Nullable ThemeColors Item);
}
