/*
 * Declares the header layout's views and four bindable values for a subclass to bind: theme
 * colours as LiveData, the title, the activity type and the participant. The setters are abstract,
 * so storing a value, marking it dirty and scheduling the rebind are left to the implementation.
 * The getters just return the protected fields. The two static inflate methods reach the layout
 * through ResourceIdsPrimary rather than R, and the shorter one fills in the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the participant header of an activity at the largest font scales, its lines stacked: the title dot, and the title, activity type and date (layout_participant_accessibility).
 */
public abstract class ParticipantDataBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @NonNull
    public final com.zennetec.sdk.ui.views.NowImageView activityStreamTitleDot;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView activityTypeTextView;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView dateTextView;

    /**
     * Held as LiveData rather than a plain value, so an implementation can observe it and recolour
     * the header when a new ThemeColors is posted. It is null until set.
     */
    @Bindable
    protected androidx.lifecycle.LiveData<theme.ThemeColors> mThemeColors;

    @Bindable
    protected java.lang.String mTitle;

    @Bindable
    protected java.lang.String mActivityType;

    @Bindable
    protected com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel mParticipant;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to allocate. The view
     * arguments are stored once in final fields and never reassigned.
     */
    protected ParticipantDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout rootLayout,
        com.zennetec.sdk.ui.views.NowImageView activityStreamTitleDot,
        com.zennetec.sdk.mam.ui.views.TextView titleTextView,
        com.zennetec.sdk.mam.ui.views.TextView activityTypeTextView,
        com.zennetec.sdk.mam.ui.views.TextView dateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.activityStreamTitleDot = activityStreamTitleDot;
        this.titleTextView = titleTextView;
        this.activityTypeTextView = activityTypeTextView;
        this.dateTextView = dateTextView;
    }

    public abstract void setThemeColors(@Nullable androidx.lifecycle.LiveData<theme.ThemeColors> themeColors);

    @Nullable
    public androidx.lifecycle.LiveData<theme.ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    public abstract void setActivityType(@Nullable java.lang.String activityType);

    @Nullable
    public java.lang.String getActivityType() {
        return mActivityType;
    }

    public abstract void setParticipant(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel participant);

    @Nullable
    public com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel getParticipant() {
        return mParticipant;
    }

    /**
     * Same as the four-argument form, passing DataBindingUtil.getDefaultComponent(), which is null
     * unless the app has installed a default component.
     */
    @NonNull
    public static ParticipantDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ParticipantDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_participant_accessibility through DataBindingUtil and
        // returns the binding created for it, cast to this type. With attachToRoot true and a
        // non-null root, the inflated view is added to root.
        return ViewDataBinding.<ParticipantDataBinding>inflateInternal(inflater, app.resources2.ResourceIdsPrimary.layout_participant_accessibility, root, attachToRoot, component);
    }
}
