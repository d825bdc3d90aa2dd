/*
 * Abstract data binding for fragment_calendar_list with seven view references, two of them
 * included child bindings, and two bindable variables. A subclass passes the mapped views to the
 * constructor and implements the two setters. The getters return the protected fields that those
 * setters write, and the static inflate methods create the concrete binding through
 * inflateInternal.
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

import app.calendar.selection.CalendarViewModel;
import app.resources2.R;
import theme.ThemeColors;

/**
 * Base for the calendar list (CalendarListFragment): the toolbar, the calendar with its mode
 * button, the selected day's items under a swipe layout, and the load error with its retry button.
 */
public abstract class FragmentCalendarListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout calendarContainer;

    @NonNull
    public final android.widget.ImageButton calendarModeButton;

    @NonNull
    public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;

    /**
     * errorLayout and toolbarLayout are bindings of included layouts, not views; their views are
     * reached through them.
     */
    @NonNull
    public final IncludeErrorStateBinding errorLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;

    /**
     * Stored as given; the getter returns it unchanged, and it is null before the first set.
     */
    @Bindable
    protected CalendarViewModel mViewModel;

    /**
     * A LiveData, so a subclass can observe it; getThemeColors returns the LiveData, not the
     * current colours.
     */
    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * The views are stored as passed; _localFieldCount is the number of observable slots the
     * subclass uses.
     */
    protected FragmentCalendarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout calendarContainer, android.widget.ImageButton calendarModeButton,
        com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView, IncludeErrorStateBinding errorLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
        ToolbarSimpleBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarContainer = calendarContainer;
        this.calendarModeButton = calendarModeButton;
        this.calendarView = calendarView;
        this.errorLayout = errorLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

    @Nullable
    public CalendarViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    @NonNull
    public static FragmentCalendarListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the application set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalendarListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding class mapped to fragment_calendar_list; the type argument only
        // casts.
        return ViewDataBinding.<FragmentCalendarListBinding>inflateInternal(inflater, R.layout.fragment_calendar_list, root, attachToRoot, component);
    }
}
