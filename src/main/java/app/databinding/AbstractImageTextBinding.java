/*
 * Base binding for a layout with an icon, a divider, a container and a title, holding a
 * ThemeColors object and a ParameterCustomMapFloorSwitcherItem as bindable variables. The
 * constructor receives the views and stores them, and passes the local field count up to
 * ViewDataBinding. Each subclass implements the two setters and decides how the variables reach
 * the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import app.parametermap.ParameterCustomMapFloorSwitcherItem;
import theme.ThemeColors;

public abstract class AbstractImageTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView icon;
    public final View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    @Bindable
    protected ThemeColors mThemeModel;
    @Bindable
    protected ParameterCustomMapFloorSwitcherItem mReportItem;

    protected AbstractImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , View divider
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.zennetec.sdk.mam.ui.views.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.container = container;
        this.title = title;
    }

    public abstract void setThemeModel(ThemeColors ThemeModel);

    public abstract void setReportItem(ParameterCustomMapFloorSwitcherItem ReportItem);

}
