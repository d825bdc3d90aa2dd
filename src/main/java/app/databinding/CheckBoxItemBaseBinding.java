package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;

import theme.ThemeColors;

/**
 * Base for a reference list row with a checkbox: the row, its checkbox tinted by the theme's
 * accent colour, its label and the container the row's content view goes in.
 * CheckBoxItemBinding supplies the setter and the bindings.
 */
public abstract class CheckBoxItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final LinearLayout labelContainer;

    @NonNull
    public final FrameLayout sgvContainer;

    @NonNull
    public final View restrictedAccessControlView;

    @Bindable
    protected ThemeColors item;

    protected CheckBoxItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBox, ConstraintLayout itemLayout, TextView labelView,
        LinearLayout labelContainer, FrameLayout sgvContainer, View restrictedAccessControlView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.itemLayout = itemLayout;
        this.labelView = labelView;
        this.labelContainer = labelContainer;
        this.sgvContainer = sgvContainer;
        this.restrictedAccessControlView = restrictedAccessControlView;
    }

    public abstract void setItem(@Nullable ThemeColors item);

    @Nullable
    public ThemeColors getItem() {
        return item;
    }
}
