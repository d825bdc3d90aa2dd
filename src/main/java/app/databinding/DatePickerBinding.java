/*
 * Holds the seven views of the date picker layout and three bindable variables, and builds the
 * binding by inflating layout_date_picker. The static inflate calls go through
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the generated binding
 * typed as this class. The setters are abstract, so the views react to isRange, showActions and
 * themeColors only as the implementing class applies them. Each getter reads its protected field
 * and returns null until the matching setter has stored a value.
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

import app.resources2.ResourceIdsPrimary;
import theme.ThemeColors;

/**
 * Base for the date filter's picker dialog (MaterialDatePickerFragment): the filter's title, the
 * picked year and days, the month grid and the today, cancel and confirm buttons. The implementing
 * class supplies setIsRange, setShowActions, setThemeColors and the bindings.
 */
public abstract class DatePickerBinding extends ViewDataBinding {

    /**
     * calendarView is the MaterialCalendarView month grid. These view fields are final and
     * non-null, fixed once by the constructor.
     */
    @NonNull
    public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;

    @NonNull
    public final android.widget.Button cancelButton;

    @NonNull
    public final android.widget.Button confirmButton;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView dateText;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView summaryText;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;

    @NonNull
    public final android.widget.Button todayButton;

    @Bindable
    protected Boolean mIsRange;

    @Bindable
    protected Boolean mShowActions;

    @Bindable
    protected ThemeColors mThemeColors;

    protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView, android.widget.Button cancelButton, android.widget.Button confirmButton, com.zennetec.sdk.mam.ui.views.TextView dateText, com.zennetec.sdk.mam.ui.views.TextView summaryText, com.zennetec.sdk.mam.ui.views.TextView titleText, android.widget.Button todayButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.dateText = dateText;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.todayButton = todayButton;
    }

    public abstract void setIsRange(@Nullable Boolean isRange);

    @Nullable
    public Boolean getIsRange() {
        return mIsRange;
    }

    public abstract void setShowActions(@Nullable Boolean showActions);

    @Nullable
    public Boolean getShowActions() {
        return mShowActions;
    }

    public abstract void setThemeColors(@Nullable ThemeColors themeColors);

    @Nullable
    public ThemeColors getThemeColors() {
        return mThemeColors;
    }

    /**
     * Uses the default DataBindingComponent, so any adapters set with
     * DataBindingUtil.setDefaultComponent apply to this binding.
     */
    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root. When root is null,
        // nothing is attached.
        return ViewDataBinding.<DatePickerBinding>inflateInternal(inflater, ResourceIdsPrimary.layout_date_picker, root, attachToRoot, component);
    }
}
