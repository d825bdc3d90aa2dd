/*
 * Abstract binding base for a report card. It holds final references to an icon, the card, an
 * image, a title text, a content layout and a footer layout. Its one bindable report model is set
 * by subclasses through setReport.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.application.report.ReportModel;

public abstract class ReportItemBinding extends ViewDataBinding {
    @NonNull
    public final com.zennetec.sdk.ui.views.IconView icon;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final android.widget.RelativeLayout footer;

    /**
     * Protected so a subclass can store the report in its setter and read it when it binds.
     */
    @Bindable
    protected ReportModel mReport;

    /**
     * The views arrive already located and are only stored; none is checked for null here.
     */
    protected ReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zennetec.sdk.ui.views.IconView icon, androidx.cardview.widget.CardView card, androidx.appcompat.widget.AppCompatImageView image, com.zennetec.sdk.mam.ui.views.TextView title, android.widget.LinearLayout content, android.widget.RelativeLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.image = image;
        this.title = title;
        this.content = content;
        this.footer = footer;
    }
    public abstract void setReport(@Nullable ReportModel report);
}
