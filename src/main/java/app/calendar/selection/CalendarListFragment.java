/*
 * Shows a document's items as a calendar above a list. Picking a day in the MaterialCalendarView
 * sends the date to CalendarViewModel, and the view model's LiveData for selected-date state, days
 * with items, title and template flows back through observers that redraw the calendar and fill
 * the ResultsAdapter list. onCreateView builds the list, swipe refresh, calendar, decorators and
 * mode toggle, and relies on setupArguments having created the view model first. A shared list of
 * five decorators is re-fed the selected day and the visible month page each time either changes,
 * and every such change ends with invalidateDecorators so the widget redraws. Item, sheet and
 * redirection actions go to the view model or are handled as attachments, with analytics events
 * sent when a tracker is available.
 */
package app.calendar.selection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility4.DrawableUtils;
import app.accessibility4.NetworkSecurityUtils;
import app.accessibility4.VideoPlaybackRegistry;
import app.databinding.FragmentCalendarListBinding;
import app.filters.ui.BaseItemStreamFragment;
import app.resources2.DrawableIds;
import app.resources2.IdResIds;
import app.resources2.ResourceIds;
import app.resources2.ResourceIdsPrimary;
import app.resources2.ResourceIdsSecondary;
import app.resources2.StyleIds;
import app.resources2.ViewIds;
import app.settings.props.CompactModeSettings;
import app.ui.DimensionUtils2;
import adapters.ActionHandler;
import jaldanix.ActionsBottomSheetFragment;
import theme.ThemeColors;
import sgv.viewholder.ResultsAdapter;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBarViewModel;
import com.zennetec.mobilesky.utils.DateTimeUtils;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import org.parceler.Parcels;
import timber.log.Timber;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class CalendarListFragment extends BaseItemStreamFragment<ListTemplateItem> implements
        ActionHandler, ResultsAdapter.ItemActionCallback<ListTemplateItem> {

    /**
     * Argument key for the item id to auto-redirect to; the other keys written by the full
     * newInstance are plain string literals.
     */
    private static final String ARG_AUTO_REDIRECTION_ITEM_ID = "AUTO_REDIRECTION_ITEM_ID";
    /**
     * Saved-state keys for the calendarMode field and the selected LocalDate; both are written in
     * onSaveInstanceState and read back in onViewStateRestored.
     */
    private static final String ARG_CALENDAR_MODE = "calendar_mode";
    private static final String ARG_SELECTED_DATE = "selected_date";


    /**
     * Set in onCreateView and nulled in onDestroyView, so every helper that reaches views through
     * it may only run while the view exists.
     */
    private FragmentCalendarListBinding binding;
    /**
     * Kept as a field so refreshTheme can retint the divider when the theme changes.
     */
    private DividerItemDecoration dividerDecoration;
    ViewModelProvider.Factory viewModelFactory;
    LiveData<Boolean> polarisEnabled;
    javax.inject.Provider<AnalyticsEventTracker> analyticsTrackerProvider;
    /**
     * Holds the decorators in the order setupDecorators adds them to the widget; each date or page
     * change loops over this list to give every decorator the new days before a single redraw.
     */
    private List<BaseDecorator> decorators = new ArrayList<>();
    CompactModeSettings compactModeSettings;
    TabBarViewModel tabBarViewModel;
    private ResultsAdapter adapter;
    /**
     * Holds the days that have items; filled by onHeaderItemsLoaded and also read by
     * formatDayDescription.
     */
    private DatesDecorator datesDecorator;
    /**
     * Created in setupArguments and returned by createViewModel, so the base class and this
     * fragment work on the same instance.
     */
    private CalendarViewModel viewModel;
    /**
     * The mode that is saved to and restored from instance state. setCalendarMode only updates it
     * on tablets, while setupCalendar assigns it directly on every device.
     */
    private CalendarMode calendarMode;
    // The mode shown (material-calendarview 1.4.3 doesn't tell it).
    private CalendarMode displayedMode;

    /**
     * Wraps a ready-made argument bundle, such as one built by the other newInstance.
     */
    public static CalendarListFragment newInstance(Bundle args) {
        CalendarListFragment calendarListFragment = new CalendarListFragment();
        calendarListFragment.setSafeArguments(args);
        return calendarListFragment;
    }

    
    /**
     * Falls back to an empty title while the view model has none.
     */
    private void applyToolbarTitle() {
        String toolbarTitle = viewModel.getTitle();
        setToolbarTitle(toolbarTitle != null ? toolbarTitle : "");
    }

    /**
     * Gives one decorator the chosen day together with the month page now shown; the LocalDate is
     * first converted to the widget's zero-based month.
     */
    private void applyDate(final LocalDate localDate, BaseDecorator dayDecorator) {
        dayDecorator.setDays(toCalendarDay(localDate), binding.calendarView.getCurrentDate());
    }

    /**
     * Static because both dates are read from the passed widget rather than from binding.
     */
    private static void applySelectedDate(MaterialCalendarView calendarView, BaseDecorator dayDecorator) {
        dayDecorator.setDays(calendarView.getSelectedDate(), calendarView.getCurrentDate());
    }

    private void applyTheme(BaseDecorator decorator) {
        decorator.applyTheme(themeProvider.get());
    }

    private void applyTodayDate(BaseDecorator dayDecorator) {
        dayDecorator.setDays(SelectedDay.getSelectedDayOrToday(), binding.calendarView.getCurrentDate());
    }

    /**
     * Styles the weekday labels, the month title and both arrow buttons from the current theme.
     * The last three are looked up by the library's own view ids, and a missing view is only
     * logged, so the remaining parts are still themed.
     */
    private void applyCalendarTheme() {
        if (!polarisEnabled.getValue()) {
            binding.calendarView.setWeekDayTextAppearance(StyleIds.CalendarWeekDayText);
        } else {
            binding.calendarView.setWeekDayTextAppearance(StyleIds.CalendarWeekDayTextPolaris);
        }

        TextView titleView = (TextView) binding.calendarView.findViewById(com.prolificinteractive.materialcalendarview.R.id.month_name);
        if (titleView != null) {
            titleView.setTextColor(themeProvider.get().getSecondaryTextColor());
        } else {
            Timber.e("Calendar header not polaris themed");
        }

        AppCompatImageButton prevButton = binding.calendarView.findViewById(com.prolificinteractive.materialcalendarview.R.id.previous);
        if (prevButton != null) {
            prevButton.setColorFilter(themeProvider.get().getIconColor());
        } else {
            Timber.e("previous button in calendar not polaris themed");
        }

        AppCompatImageButton nextButton = binding.calendarView.findViewById(com.prolificinteractive.materialcalendarview.R.id.next);
        if (nextButton != null) {
            nextButton.setColorFilter(themeProvider.get().getIconColor());
        } else {
            Timber.e("next button in calendar not polaris themed");
        }
    }

    /**
     * A null state is ignored; otherwise the calendar moves to the state's date and the list shows
     * that day's items with the focused item.
     */
    private void onDateStateChanged(CalendarViewModel.SelectedDateState selectedDateState) {

        if (selectedDateState == null) return;
        selectDate(selectedDateState.getDate());
        adapter.setItems(selectedDateState.getItems(), selectedDateState.getFocusedItem());
    }

    /**
     * A custom action view receives the click itself, so the click is routed here into the normal
     * menu handling, which ends in selectToday.
     */
    private void onTodayMenuClicked(MenuItem menuItem, View view) {
        onMenuItemSelected(menuItem);
    }

    /**
     * Flips the shown mode: MONTHS gives WEEKS, and WEEKS gives MONTHS. A null displayedMode also
     * gives MONTHS. The delayed transition animates the container as the calendar changes height.
     */
    private void onCalendarModeToggle(View view) {
        TransitionManager.beginDelayedTransition(binding.calendarContainer);
        CalendarMode newMode = displayedMode == CalendarMode.MONTHS ? CalendarMode.WEEKS : CalendarMode.MONTHS;
        setCalendarMode(newMode);
    }

    private void onRefreshClicked(View view) {
        loadItems();
    }

    private void onThemeChanged(ThemeColors themeColors) {
        refreshTheme();
    }

    /**
     * Runs when the user picks a day. The decorators get the new day and redraw first, then the
     * view model receives the date; its selected-date state is what drives onDateStateChanged and
     * the list.
     */
    private void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        decorators.forEach((decorator) -> applyDay(date, decorator));
        binding.calendarView.invalidateDecorators();
        viewModel.setSelectedDate(toLocalDate(date));
    }

    private void applyDay(final CalendarDay calendarDay, BaseDecorator dayDecorator) {
        dayDecorator.setDays(calendarDay, binding.calendarView.getCurrentDate());
    }

    /**
     * Builds a spoken day label: the date formatted with today-awareness, a comma, then the
     * has-items or no-items string, chosen by whether datesDecorator holds that day.
     */
    private String formatDayDescription(CalendarDay day) {
        StringBuilder description = new StringBuilder();
        LocalDate date = toLocalDate(day);
        description.append(DateTimeUtils.formatDateWithToday(date, getResources())).append(", ");

        boolean hasRecords = datesDecorator.containsDate(day);
        description.append(getResources().getString(hasRecords ? ResourceIds.calendar_day_has_items : ResourceIds.calendar_day_no_items));

        return description.toString();
    }

    /**
     * Paging keeps the selected day but changes the current page, so each decorator is re-fed both
     * dates from the widget before the redraw.
     */
    private void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        decorators.forEach((decorator) -> applySelectedDate(widget, decorator));
        binding.calendarView.invalidateDecorators();
    }

    /**
     * Marks the days that have items and redraws; setupDayFormatter runs afterwards so day
     * descriptions could use the new dates.
     */
    private void onHeaderItemsLoaded(List calendarHeaderItems) {
        datesDecorator.setDates(calendarHeaderItems);
        binding.calendarView.invalidateDecorators();

        setupDayFormatter();
    }

    /**
     * Builds the five decorators from theme colors and dimension resources. The widget's
     * decorators are removed and the list cleared first, so a repeated call replaces them instead
     * of stacking duplicates.
     */
    private void setupDecorators() {

        int indicatorColor = themeProvider.get().getAccentColor();
        float radius = getResources().getDimension(IdResIds.calendar_dot_radius);
        datesDecorator = new DatesDecorator(indicatorColor, radius);


        int todayTextColor = themeProvider.get().getAccentColor();
        int selectorBorderThickness = getResources().getDimensionPixelSize(IdResIds.calendar_selector_stroke_width);
        int animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Today's text uses the accent color, the same color as the item dots and the selection
        // ring.
        TodayDecorator todayDecorator = new TodayDecorator(todayTextColor);

        Drawable selectorDrawable = createSelectorDrawable(todayTextColor, selectorBorderThickness, animationDuration);
        SelectedDecorator selectedDecorator = new SelectedDecorator(selectorDrawable, new ForegroundColorSpan(themeProvider.get().getSelectedTextColor()));


        InMonthDecorator inMonthDecorator = new InMonthDecorator(new ForegroundColorSpan(themeProvider.get().getPrimaryTextColor()));

        int otherMonthTextColor = themeProvider.get().getSecondaryTextColor();
        OtherMonthDecorator otherMonthDecorator = new OtherMonthDecorator(new ForegroundColorSpan(otherMonthTextColor));

        // The add order below is kept both in decorators and on the widget.
        binding.calendarView.removeDecorators();
        decorators.clear();
        decorators.add(datesDecorator);
        decorators.add(todayDecorator);
        decorators.add(selectedDecorator);
        decorators.add(inMonthDecorator);
        decorators.add(otherMonthDecorator);
        decorators.forEach(decorator -> applyDecorator(decorator));
    }

    private void applyDecorator(BaseDecorator decorator) {
        binding.calendarView.addDecorator(decorator);
    }

    // Day background for the checked, pressed and default states.
    private Drawable createSelectorDrawable(int todayTextColor, int selectorBorderThickness, int animationDuration) {

        Context context = requireContext();
        // StateListDrawable uses the first state set that matches, so the checked and pressed
        // states must be added before the catch-all. The exit fade smooths leaving a state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.setExitFadeDuration(animationDuration);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked},
                DrawableUtils.createCircleDrawable(context, todayTextColor, selectorBorderThickness));
        // The ripple is drawn in the accent color, and the white circle serves as its mask so the
        // ripple stays round and ring-sized.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                new RippleDrawable(ColorStateList.valueOf(todayTextColor), null,
                        DrawableUtils.createCircleDrawable(context, Color.WHITE, selectorBorderThickness)));

        // An empty state set matches any state, so days that are neither checked nor pressed get a
        // transparent circle of the same size.
        stateListDrawable.addState(new int[0],
                DrawableUtils.createCircleDrawable(context, Color.TRANSPARENT, selectorBorderThickness));
        return stateListDrawable;
    }

    /**
     * The adapter gets this fragment as item, action and list callback and can scroll the list
     * through scrollToPosition. It must exist before any observer reaches adapter.
     */
    private void setupList() {

        adapter = new ResultsAdapter(themeProvider, compactModeSettings, polarisEnabled.getValue(), analyticsTrackerProvider);
        adapter.setItemActionCallback(this);
        adapter.setActionHandler(this);
        adapter.setListFragment(this);
        adapter.setOnScrollToPosition(this::scrollToPosition);

        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayout);
        Context context = requireContext();
        dividerDecoration = new DividerItemDecoration(context, linearLayout.getOrientation());
        dividerDecoration.getDrawable().setTint(themeProvider.get().getDividerColor());
        dividerDecoration.setDrawable(getResources().getDrawable(DrawableIds.list_divider, null));

        binding.recyclerView.addItemDecoration(dividerDecoration);
        binding.recyclerView.setAdapter(adapter);
        // With splitting off, a touch goes to one row only, so two rows cannot be pressed at once.
        binding.recyclerView.setMotionEventSplittingEnabled(false);
        // Any change of scroll state, including the start of a drag, pauses every registered
        // video.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                VideoPlaybackRegistry.INSTANCE.pauseAll();
            }
        });
    }

    private void scrollToPosition(int position) {
        binding.recyclerView.scrollToPosition(position);
    }

    private void setupSwipeRefresh() {
        // Pull to refresh uses the same loadItems as the retry button, including the connection
        // check.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadItems);
    }

    /**
     * Listeners are set before the mode so later picks and page changes reach the handlers.
     * Landscape starts in weeks and portrait in months, and the mode is stored in calendarMode
     * even on phones, where setCalendarMode would not store it. The decorators are created here,
     * so the date helpers depend on this having run.
     */
    private void setupCalendar() {
        binding.calendarView.setOnDateChangedListener((widget, date, selected) -> onDateChanged(widget, date, selected));
        binding.calendarView.setOnMonthChangedListener((widget, date) -> onMonthChanged(widget, date));
        calendarMode = DimensionUtils2.isLandscape(requireContext()) ? CalendarMode.WEEKS : CalendarMode.MONTHS;
        setCalendarMode(calendarMode);
        setupDecorators();
    }

    private void setupDayFormatter() {
        // material-calendarview 1.4.3 has no day content-description formatter
        // (setDayFormatterContentDescription, 2.x): the days keep their plain descriptions and
        // formatDayDescription waits for it.
    }


    private void setupModeToggle() {
        binding.calendarModeButton.setOnClickListener(v -> onCalendarModeToggle(v));
    }

    /**
     * Reapplies every theme-dependent part: widget colors, divider tint, a full rebind of all list
     * rows, and each decorator's colors, followed by one redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void refreshTheme() {
        applyCalendarTheme();
        dividerDecoration.getDrawable().setTint(themeProvider.get().getDividerColor());
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        decorators.forEach(decorator -> applyTheme(decorator));
        binding.calendarView.invalidateDecorators();
    }

    /**
     * Installs the binding's toolbar as the support action bar on each call, sets the title text,
     * and passes the action bar with the title view to setupToolbar when one exists.
     */
    private void setToolbarTitle(String title) {
        final AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbarTitle.setText(title);
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) setupToolbar(actionBar, binding.toolbarLayout.toolbarTitle);
    }


    /**
     * Packs the document arguments under fixed string keys. Params and parameter data are wrapped
     * as Parcelables before they go into the bundle.
     */
    public static CalendarListFragment newInstance(String documentId, List<ParamValue<?>> documentParams, ParameterData documentParamsData, String documentContext, boolean hasHomeAsUp, String idToAutoRedirect, final String favoritedItemId, String offlineDataSourceDocumentCacheKey) {
        CalendarListFragment fragment = new CalendarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DOCUMENT_ID", documentId);
        bundle.putString("FAVORITE_ID", favoritedItemId);
        bundle.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(documentParams));
        bundle.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(documentParamsData));
        bundle.putString("DOCUMENT_CONTEXT", documentContext);
        bundle.putString(ARG_AUTO_REDIRECTION_ITEM_ID, idToAutoRedirect);
        bundle.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", hasHomeAsUp);
        bundle.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);
        fragment.setSafeArguments(bundle);
        return fragment;
    }

    /**
     * Feeds every decorator the date, then selects it and pages the widget to it before one
     * redraw. It does not notify the view model itself.
     */
    private void selectDate(final LocalDate localDate) {
        decorators.forEach((decorator) -> applyDate(localDate, decorator));
        binding.calendarView.setSelectedDate(toCalendarDay(localDate));
        binding.calendarView.setCurrentDate(toCalendarDay(localDate));
        binding.calendarView.invalidateDecorators();
    }


    /**
     * A null mode is ignored. The widget's state builder applies the mode and displayedMode
     * records it. The toggle button then offers the other mode: MONTHS shows the week-view icon
     * and description, and WEEKS shows the month-view ones.
     */
    private void setCalendarMode(CalendarMode type) {
        if (type == null) return;

        // Only remembered where the mode may be restored later.
        if (DimensionUtils2.isTablet(requireContext())) {
            calendarMode = type;
        }
        binding.calendarView.state().edit().setCalendarDisplayMode(type).commit();
        displayedMode = type;


        switch (type) {
            case MONTHS:
                binding.calendarModeButton.setImageResource(DrawableIds.ic_calendar_week_view);
                binding.calendarModeButton.setContentDescription(getString(ResourceIds.show_week_view));
                break;
            case WEEKS:
                binding.calendarModeButton.setImageResource(DrawableIds.ic_calendar_month_view);
                binding.calendarModeButton.setContentDescription(getString(ResourceIds.show_month_view));
                break;
        }
    }

    /**
     * Pages with animation to the SelectedDay date, selects it, passes it to the view model and
     * the decorators, and redraws. SelectedDay is read again at each step rather than held in one
     * value.
     */
    private void selectToday() {

        binding.calendarView.setCurrentDate(SelectedDay.getSelectedDayOrToday(), true);
        binding.calendarView.setSelectedDate(SelectedDay.getSelectedDayOrToday());


        LocalDate today = toLocalDate(SelectedDay.getSelectedDayOrToday());
        viewModel.setSelectedDate(today);


        decorators.forEach((decorator) -> applyTodayDate(decorator));


        binding.calendarView.invalidateDecorators();
    }


    /**
     * Nothing is logged when no tracker is available or the sheet action came without a button.
     */
    private void logCalendarAction(ActionButtonModel actionButtonModel) {
        final AnalyticsEventTracker eventTracker = getAnalyticsTracker();
        if (eventTracker != null && actionButtonModel != null)
            eventTracker.trackActionSheetTap(AnalyticsEventTracker.ScreenType.CALENDAR, actionButtonModel, viewModel.getDocumentName(), connectivityState.isOffline());
    }


    @Override
    public void onSheetDismissed() {

    }

    @Override
    public UrlModel createUrlModel(String urlString) {
        return null;
    }

    @Override
    public void resetSession() {
        super.resetSession();
    }

    /**
     * Returns the instance built in setupArguments instead of creating a new one.
     */
    @Override
    public CalendarViewModel createViewModel() {
        return viewModel;
    }

    @Override
    public boolean isItemClickable(ListTemplateItem listTemplateItem) {
        return true;
    }

    public String getViewType() {
        return AnalyticsEventTracker.ScreenType.CALENDAR.getValue();
    }

    @Override
    public void onRedirect(Redirection redirection) {

    }

    /**
     * Records a confirmed write-back with the offline flag and the calendar screen type, but only
     * when a tracker exists.
     */
    @Override
    public void onWriteBackTriggered(String fieldName, String formScreenName, String fieldValue) {
        AnalyticsEventTracker eventTracker = getAnalyticsTracker();
        if (eventTracker != null) {
            eventTracker.trackActionConfirmation(fieldName, formScreenName,
                    fieldValue, connectivityState.isOffline(), AnalyticsEventTracker.ScreenType.CALENDAR);
        }

    }

    /**
     * Adds the calendar observers to the base ones: title, days with items and selected-date state
     * follow the view lifecycle, while the template observer is tied to the fragment itself.
     */
    @Override
    protected void observeFavoriteState() {
        super.observeFavoriteState();

        viewModel.getTitleLiveData().observe(getViewLifecycleOwner(), toolbarTitle -> setToolbarTitle(toolbarTitle));

        viewModel.getDatesWithItems().observe(getViewLifecycleOwner(), calendarHeaderItems -> onHeaderItemsLoaded(calendarHeaderItems));

        viewModel.getSelectedDateState().observe(getViewLifecycleOwner(), selectedDateState -> onDateStateChanged(selectedDateState));
        viewModel.getTemplateLiveData().observe(this, calendarTemplate -> onTemplateChanged(calendarTemplate));
    }

    /**
     * A template that is not a calendar template is not applied, but onTemplateLoaded is still
     * called for it.
     */
    private void onTemplateChanged(TemplateModel template) {
        if (template instanceof CalendarTemplateModel) {
            CalendarTemplateModel calendarTemplate = (CalendarTemplateModel) template;
            // The list's rows are drawn by the template's item views.
            adapter.setItemViews(calendarTemplate.getItemViews());
            // The date range is limited only when both bounds are positive. Zero or a negative
            // value on either side leaves the widget's range as it was.
            if (calendarTemplate.getStartDate() > 0 && calendarTemplate.getEndDate() > 0) {
                binding.calendarView.state()
                        .edit()
                        .setMinimumDate(toCalendarDay(DateTimeUtils.toLocalDate(calendarTemplate.getStartDate())))
                        .setMaximumDate(toCalendarDay(DateTimeUtils.toLocalDate(calendarTemplate.getEndDate())))
                        .commit();
            }
        }

        viewModel.onTemplateLoaded();
    }

    @Override
    public void onStatusChanged(int onTabNavigationStatusUpdated) {

    }

    /**
     * When the device is neither offline nor restricted by NetworkSecurityUtils, the spinner is
     * stopped and a warning shown instead of loading. Otherwise, a favorite id selects the
     * favorite load over the document load.
     */
    @Override
    protected void loadItems() {
        Context context = requireContext();
        // Without offline mode a connection is needed to load anything.
        if (!connectivityState.isOffline() && !NetworkSecurityUtils.isRestricted(context)) {
            binding.swipeRefreshLayout.setRefreshing(false);
            showConnectionWarning();
            return;
        }

        if (getFavoriteId() == null) {
            viewModel.loadDocument();
        } else {
            viewModel.loadFavorite(true);
        }
    }

    public void onListEmpty() {

    }

    /**
     * This screen never reports a filter as active.
     */
    @Override
    protected boolean isFilterActive() {
        return false;
    }

    @Override
    public void onEvent(String eventName, Map<String, Object> eventData) {

    }


    /**
     * Only redirection actions are acted on here, and only by logging them. The cast depends on
     * the REDIRECTION type always coming with a RedirectionActionModel.
     */
    @Override
    public void onAction(ActionModel action, String recordId, String recordLabel) {
        if (action.getType() == ActionType.REDIRECTION) {
            RedirectionActionModel redirectAction = (RedirectionActionModel) action;

            AnalyticsEventTracker analyticsTracker = getAnalyticsTracker();
            if (analyticsTracker != null) {
                analyticsTracker.trackRedirectionAction(redirectAction, recordId, connectivityState.isOffline());
            }
        }
    }

    /**
     * A null action does nothing. Attachments are handled by the fragment. Any other action first
     * marks the item as selected in the view model, so the action applies to it, and is then
     * passed on. Only single-select redirections are logged as card taps.
     */
    @Override
    public void onItemAction(ListTemplateItem item, ActionModel action, boolean isMultiSelect) {
        if (action == null) return;
        if (action.getType() == ActionType.ATTACHMENT) {
            AttachmentActionModel attachmentAction = (AttachmentActionModel) action;
            handleAttachmentAction(attachmentAction);
        } else {
            if (item != null) {
                viewModel.setSelectedItem(item.getId(), item.getViewId());
            }
            viewModel.handleAction(action);

            AnalyticsEventTracker analyticsTracker = getAnalyticsTracker();
            if (!isMultiSelect && analyticsTracker != null && action instanceof RedirectionActionModel) {
                RedirectionActionModel redirect = (RedirectionActionModel) action;

                analyticsTracker.trackCardFunctionTap(redirect, connectivityState.isOffline());
            }
        }

    }

    @Override
    public void onItemClick(ListTemplateItem item) {
        onItemClicked(item);
    }

    /**
     * Opens the actions in a bottom sheet under the child fragment manager with the tag actions;
     * the item itself is not passed to the sheet.
     */
    @Override
    public void showActionsSheet(ListTemplateItem item, List<ActionButtonModel> actions) {
        ActionsBottomSheetFragment sheet = ActionsBottomSheetFragment.newInstance(actions);
        sheet.show(getChildFragmentManager(), "actions");
    }

    @Override
    public boolean isEmbedded() {
        return false;
    }

    /**
     * A null action does nothing. Otherwise the tap is logged first, then an attachment is handled
     * locally and any other action goes to the view model.
     */
    @Override
    public void onActionSelected(ActionModel action, ActionButtonModel originatingButton) {
        if (action == null) return;

        logCalendarAction(originatingButton);

        if (action.getType() == ActionType.ATTACHMENT) {
            AttachmentActionModel attachmentAction = (AttachmentActionModel) action;
            handleAttachmentAction(attachmentAction);
        } else {
            viewModel.handleAction(action);
        }
    }

    /**
     * Feeds the view model the document arguments before starting it, then switches pagination
     * off.
     */
    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel.initialize(getDocumentId(), getDocumentParams(), getDocumentParameterData(), getDocumentContext(), getFavoriteId());
        viewModel.start();
        viewModel.paginationEnabled = false;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateMenu(menu, menuInflater);
        menuInflater.inflate(ResourceIdsSecondary.calendar_menu, menu);
    }

    /**
     * The view model must already exist here, because it is bound and asked for the title. The
     * theme observer is registered last, after the divider, decorators and adapter it touches have
     * been created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIdsPrimary.fragment_calendar_list, container, false);
        binding.setViewModel(viewModel);
        binding.setThemeColors(screenStyleData);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        applyToolbarTitle();
        setupList();
        setupSwipeRefresh();
        setupCalendar();
        setupModeToggle();
        binding.errorLayout.retryButton.setOnClickListener(view -> onRefreshClicked(view));
        screenStyleData.observe(getViewLifecycleOwner(), themeColors -> onThemeChanged(themeColors));
        return binding.getRoot();
    }

    /**
     * After the base cleanup the binding is unbound and nulled, so no binding-based helper may run
     * after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public boolean isTopLevel() {
        return false;
    }

    @Override
    public void onMenuClosed(Menu menu) {
        super.onMenuClosed(menu);
    }

    /**
     * The today item jumps to today and reports the event as handled; every other item goes to the
     * base class.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_today) {
            selectToday();
            return true;
        }
        return super.onMenuItemSelected(item);
    }

    /**
     * Writes today's day of month from the device calendar into the today action view and forwards
     * the view's clicks to onTodayMenuClicked.
     */
    @Override
    public void onPrepareMenu(Menu menu) {
        super.onPrepareMenu(menu);
        MenuItem menuItem = menu.findItem(ViewIds.action_today);
        FrameLayout todayLayout = (FrameLayout) menuItem.getActionView();

        TextView todayText = todayLayout.findViewById(ViewIds.today_day_number);
        todayText.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));

        todayLayout.setOnClickListener(v -> onTodayMenuClicked(menuItem, v));

    }

    /**
     * Saves the mode. When a view and a selected date exist, it also saves that date and whether
     * it falls on the SelectedDay date, comparing the two at start of day.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(ARG_CALENDAR_MODE, calendarMode);
        View view = getView();
        if (view != null) {
            CalendarViewModel.SelectedDateState state = viewModel.getSelectedDateState().getValue();
            if (state != null) {
                outState.putSerializable(ARG_SELECTED_DATE, state.getDate());
                LocalDate selectedDate = state.getDate();
                boolean isToday = toLocalDate(SelectedDay.getSelectedDayOrToday()).atStartOfDay().equals(selectedDate.atStartOfDay());
                outState.putBoolean("is_today_selected", isToday);
            }
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Loads only on a fresh creation without a favorite id.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean shouldLoadItems = savedInstanceState == null && getFavoriteId() == null;
        if (shouldLoadItems) {
            loadItems();
        }
    }

    /**
     * Tablets get the saved mode back, and phones always go to WEEKS. A null saved mode leaves a
     * tablet's display unchanged, because setCalendarMode ignores null. Any saved date goes to the
     * view model. The calendar then shows the view model's date or, without one, the SelectedDay
     * date, even when nothing was saved.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            calendarMode = (CalendarMode) savedInstanceState.getSerializable(ARG_CALENDAR_MODE);
            if (DimensionUtils2.isTablet(requireContext())) {
                setCalendarMode(calendarMode);
            } else {
                setCalendarMode(CalendarMode.WEEKS);
            }

            Serializable savedDateValue = savedInstanceState.getSerializable(ARG_SELECTED_DATE);
            if (savedDateValue != null) {
                viewModel.setSelectedDate((LocalDate) savedDateValue);
            }
        }
        final CalendarViewModel.SelectedDateState date = viewModel.getSelectedDateState().getValue();
        if (date != null) {
            selectDate(date.getDate());
        } else {
            CalendarDay today = SelectedDay.getSelectedDayOrToday();
            selectDate(toLocalDate(today));
        }
    }

    /**
     * Builds the view model through the factory, scoped to this fragment, so it survives
     * configuration changes.
     */
    @Override
    protected void setupArguments() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);
        viewModel = viewModelProvider.get(CalendarViewModel.class);
    }


    // material-calendarview 1.4.3 counts months from 0 and has no LocalDate calls.
    private static CalendarDay toCalendarDay(LocalDate date) {
        // For example, a day in March has getMonthValue 3 and becomes month 2; toLocalDate adds
        // the 1 back.
        return CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    private static LocalDate toLocalDate(CalendarDay day) {
        // The reverse of toCalendarDay: month 2 from the widget becomes month 3 for LocalDate.
        return LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay());
    }

}
