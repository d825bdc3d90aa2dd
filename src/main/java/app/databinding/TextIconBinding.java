/*
 * Base binding for a layout with a title, an icon and a container, whose one bindable variable is
 * the theme colors. The constructor stores the views it receives and forwards the local field
 * count, and subclasses apply the colors in setThemeModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import theme.ThemeColors;

public abstract class TextIconBinding extends androidx.databinding.ViewDataBinding {
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @Bindable
    protected ThemeColors mThemeModel;

    protected TextIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.sdk.mam.ui.views.TextView title
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.container = container;
    }

    public abstract void setThemeModel(ThemeColors ThemeModel);

}
