/*
 * Exposes the day header's seven views as public fields and one bindable value, a LiveData of
 * theme colors, which getThemeColors reads back. The static inflate and bind methods go through
 * the data binding library with the default component and name R.layout.row_calendar_date_title. A
 * header can therefore be inflated fresh or wrapped around a view already inflated from that
 * layout.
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
import androidx.lifecycle.LiveData;

import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the calendar agenda's day header (DayViewHolder), also pinned over the list as its
 * sticky title: the date, the "Today" mark with its dot, and the day's item count with its dot.
 * The implementing class supplies setThemeColors and the bindings.
 */
public abstract class StickyDateTitleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivDot;

    @NonNull
    public final android.widget.ImageView ivTodayDot;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView tvDate;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView tvEventCount;

    @NonNull
    public final android.widget.LinearLayout title;

    @NonNull
    public final android.widget.FrameLayout titleLayout;

    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView tvToday;

    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * The subclass passes the views in this parameter order from its mapped slots. The three text
     * views share a type, so a swap would compile but fill the wrong fields.
     */
    protected StickyDateTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView ivDot, android.widget.ImageView ivTodayDot, com.zennetec.sdk.mam.ui.views.TextView tvDate, com.zennetec.sdk.mam.ui.views.TextView tvEventCount, android.widget.LinearLayout title, android.widget.FrameLayout titleLayout, com.zennetec.sdk.mam.ui.views.TextView tvToday) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDot = ivDot;
        this.ivTodayDot = ivTodayDot;
        this.tvDate = tvDate;
        this.tvEventCount = tvEventCount;
        this.title = title;
        this.titleLayout = titleLayout;
        this.tvToday = tvToday;
    }

    /**
     * Implemented by the subclass. getThemeColors only returns mThemeColors, so it reflects a new
     * value only if the implementation stores it there.
     */
    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static StickyDateTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers without a binding component use this variant; both inflate paths end in the
        // deprecated one below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StickyDateTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding registered for row_calendar_date_title and casts it
        // to this base type.
        return ViewDataBinding.<StickyDateTitleBinding>inflateInternal(inflater, R.layout.row_calendar_date_title, root, attachToRoot, component);
    }

    @NonNull
    public static StickyDateTitleBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StickyDateTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from row_calendar_date_title, since the layout id passed here decides
        // which binding class wraps it.
        return (StickyDateTitleBinding) bind(component, view, R.layout.row_calendar_date_title);
    }
}
