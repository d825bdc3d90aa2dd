/*
 * Base binding for a layout with a guideline, an image, a title and dividers at the start and end.
 * Its one bindable variable is the theme colors. The constructor stores the views it receives, and
 * each subclass implements setThemeModel to apply the colors.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import theme.ThemeColors;

public abstract class GuidelineIconBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final com.zennetec.sdk.ui.views.NowImageView icon;
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    public final View startDivider;
    public final View endDivider;
    @Bindable
    protected ThemeColors mThemeModel;

    protected GuidelineIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , com.zennetec.sdk.ui.views.NowImageView icon
        , com.zennetec.sdk.mam.ui.views.TextView title
        , View startDivider
        , View endDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.icon = icon;
        this.title = title;
        this.startDivider = startDivider;
        this.endDivider = endDivider;
    }

    public abstract void setThemeModel(ThemeColors ThemeModel);

}
