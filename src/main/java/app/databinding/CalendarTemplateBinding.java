/*
 * Holds typed references to the calendar template's views and its two bindable inputs, a calendar
 * view model and a LiveData of theme colours. A caller gets an instance from inflate, which
 * inflates the calendar template layout through ViewDataBinding and returns the binding the
 * data-binding runtime builds for it. A concrete subclass supplies the setters and the binding
 * logic. The view fields are final and fixed at construction, while the two inputs change through
 * the abstract setters and are read back by the getters.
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
import calendar2.Calendar2ViewModel;
import theme.ThemeColors;

/**
 * Base for the calendar template (Calendar2TemplateFragment): the toolbar, the filter row, the date
 * picker's header and drawer, the agenda with its sticky date title, and the quick-action button.
 * The drawer's views are absent from some layout variants, so they may be null.
 */
public abstract class CalendarTemplateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout calendarDrawer;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView calendarHeader;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView calendarView;

    @NonNull
    public final android.widget.ImageButton clearFilterButton;

    @Nullable
    public final android.view.View drawerBackground;

    @Nullable
    public final android.widget.LinearLayout drawerContainer;

    @Nullable
    public final androidx.compose.ui.platform.ComposeView drawerHandle;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabQuickActions;

    @NonNull
    public final android.widget.TextView filterText;

    @NonNull
    public final android.widget.ProgressBar quickActionsProgress;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAgenda;

    /**
     * Binding of an included layout for the sticky date title, so its views are reached through
     * this object rather than as fields here.
     */
    @NonNull
    public final StickyDateTitleBinding stickyDateTitle;

    @NonNull
    public final com.zennetec.nowviews.ThemedToolbar toolbar;

    /**
     * Only a subclass can assign it, so it is null until then; getViewModel returns it unchanged.
     */
    @Bindable
    protected Calendar2ViewModel mViewModel;

    @Bindable
    protected LiveData<ThemeColors> mThemeColors;

    /**
     * Called by the concrete binding with the views it found in the inflated layout, in this
     * order; _localFieldCount tells the base class how many observable inputs it tracks. Each view
     * is stored once and never reassigned.
     */
    protected CalendarTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout calendarDrawer, androidx.compose.ui.platform.ComposeView calendarHeader,
        androidx.compose.ui.platform.ComposeView calendarView, android.widget.ImageButton clearFilterButton,
        android.view.View drawerBackground, android.widget.LinearLayout drawerContainer,
        androidx.compose.ui.platform.ComposeView drawerHandle,
        com.google.android.material.floatingactionbutton.FloatingActionButton fabQuickActions, android.widget.TextView filterText,
        android.widget.ProgressBar quickActionsProgress, androidx.recyclerview.widget.RecyclerView rvAgenda,
        StickyDateTitleBinding stickyDateTitle, com.zennetec.nowviews.ThemedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarDrawer = calendarDrawer;
        this.calendarHeader = calendarHeader;
        this.calendarView = calendarView;
        this.clearFilterButton = clearFilterButton;
        this.drawerBackground = drawerBackground;
        this.drawerContainer = drawerContainer;
        this.drawerHandle = drawerHandle;
        this.fabQuickActions = fabQuickActions;
        this.filterText = filterText;
        this.quickActionsProgress = quickActionsProgress;
        this.rvAgenda = rvAgenda;
        this.stickyDateTitle = stickyDateTitle;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so the way a new model reaches the views is left to the concrete binding.
     */
    public abstract void setViewModel(@Nullable Calendar2ViewModel viewModel);

    @Nullable
    public Calendar2ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setThemeColors(@Nullable LiveData<ThemeColors> themeColors);

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return mThemeColors;
    }

    /**
     * Shorthand that uses the default binding component; root and attachToRoot behave as for
     * LayoutInflater.inflate.
     */
    @NonNull
    public static CalendarTemplateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarTemplateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type to this class for the binding
        // inflateInternal creates.
        return ViewDataBinding.<CalendarTemplateBinding>inflateInternal(inflater, R.layout.fragment_calendar_2_template, root, attachToRoot, component);
    }
}
