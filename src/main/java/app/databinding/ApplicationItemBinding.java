/*
 * Holds the icon, name and switch of an application row as public final fields, so an adapter can
 * reach them without lookups; a subclass finds the views and passes them up through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.ui.views.IconView;

/**
 * Base binding of an application's row (application_item): its icon, name and switch.
 */
public abstract class ApplicationItemBinding extends ViewDataBinding {
    @NonNull
    public final IconView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final SwitchCompat toggle;

    /**
     * Takes the views already found by the subclass; _localFieldCount sizes the base's observer
     * slots.
     */
    protected ApplicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IconView iconView, TextView nameText, SwitchCompat toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.toggle = toggle;
    }
}
